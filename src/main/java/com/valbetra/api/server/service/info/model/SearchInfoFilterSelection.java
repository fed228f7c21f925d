package com.valbetra.api.server.service.info.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataType;

/**
 * Represents a filter selection for every supported entity of Search Info.
 * Each filter selection wraps a {@link DataField} and the {@link DataType} that
 * it is used for
 * 
 * 
 * @see DataField
 * @see DataType
 */
public class SearchInfoFilterSelection {

    private DataField dataField;
    /**
     * This type is stored apart from dataField.getDataType(), so the two are not kept in step and
     * can differ.
     */
    private DataType  dataType;

    /**
     * Get the {@link DataField}
     * 
     * @return the {@link DataField}
     */
    public DataField getDataField() {
        return dataField;
    }

    /**
     * Set the {@link DataField}
     * 
     * @param dataField the {@link DataField} to set
     */
    public void setDataField(DataField dataField) {
        this.dataField = dataField;
    }

    /**
     * Get the {@link DataType}
     * 
     * @return the {@link DataType}
     */
    public DataType getDataType() {
        return dataType;
    }

    /**
     * Set the {@link DataType}
     * 
     * @param dataType the {@link DataType} to set
     */
    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }
}
