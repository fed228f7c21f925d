package com.valbetra.core.server.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.model.Language;

import java.util.List;

import javax.jdo.Transaction;

/**
 * A class holding parameters for the data items consumer
 *
 */
public class GenerateDataUsingDataItemsConsumerRequest {

    // a List of DataItem output data fields
    private final List<? extends DataField> columns;
    // the user key
    private final String userKey;
    // the view type
    private final DataViewType viewType;
    // the transaction associated with this query
    private final Transaction tx;
    // the total number of batches
    private final int numberOfBatches;
    // the digits after decimal point
    private final int digitsAfterDecimal;
    // flag that designates whether to include a timestamp in the formatting date options
    private final boolean includeTimestamp;
    // the organization language
    private final Language language;

    /**
     * Every field is final, but the columns list and the transaction are shared with the caller
     * rather than copied. No argument is validated.
     */
    public GenerateDataUsingDataItemsConsumerRequest(final List<? extends DataField> columns, final String userKey, final DataViewType viewType, final Transaction tx,
            final int numberOfBatches, final int digitsAfterDecimal, final boolean includeTimestamp, final Language language) {
        this.columns = columns;
        this.userKey = userKey;
        this.viewType = viewType;
        this.tx = tx;
        this.numberOfBatches = numberOfBatches;
        this.digitsAfterDecimal = digitsAfterDecimal;
        this.includeTimestamp = includeTimestamp;
        this.language = language;
    }

    public List<? extends DataField> getColumns() {
        return columns;
    }

    public String getUserKey() {
        return userKey;
    }

    public DataViewType getViewType() {
        return viewType;
    }

    /**
     * Returns the same transaction that was passed in. This class never commits, rolls back or
     * closes it.
     */
    public Transaction getTx() {
        return tx;
    }

    public int getNumberOfBatches() {
        return numberOfBatches;
    }

    public int getDigitsAfterDecimal() {
        return digitsAfterDecimal;
    }

    public boolean isIncludeTimestamp() {
        return includeTimestamp;
    }

    public Language getLanguage() {
        return language;
    }

}
