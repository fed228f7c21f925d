package com.valbetra.organization.shared.model;

import com.valbetra.accounts.shared.model.IsPlaceholder;
import com.valbetra.core.shared.data.DataType;

/** Contain placeholders for EndOfDay */
public enum EndOfDayPlaceholder implements IsPlaceholder {

    /** Start Date */
    START_DATE(DataType.DATE),

    /** End Date */
    END_DATE(DataType.DATE),

    /** State of the end of day processing */
    STATE(DataType.ENUM),

    /** The organization's current date time */
    CURRENT_DATE_TIME(DataType.DATE),

    /** The organization's encoded key */
    ENCODED_KEY(DataType.KEY);

    /**
     * The type of the data that the placeholder can hold
     */
    private DataType dataType;

    /**
     * Creates a placeholder
     * 
     * @param dataType The type of the data that the placeholder can hold
     */
    EndOfDayPlaceholder(DataType dataType) {
        // Each constant fixes its type here and the getter returns it unchanged, so STATE is typed
        // ENUM and CURRENT_DATE_TIME is typed plain DATE.
        this.dataType = dataType;
    }

    /* @see com.valbetra.accounts.shared.model.IsPlaceholder#getPlaceholderDataType() */
    @Override
    public DataType getPlaceholderDataType() {
        return dataType;
    }
}
