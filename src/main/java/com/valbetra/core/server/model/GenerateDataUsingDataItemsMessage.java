/*
 * Immutable wrapper carrying one DataItemsResult of any item type; the result is fixed at
 * construction and has no setter.
 */
package com.valbetra.core.server.model;

import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;

/**
 * Message carrying a {@link DataItemsResult}
 * 
 */
public class GenerateDataUsingDataItemsMessage {

    private final DataItemsResult<?> itemResult;

    public GenerateDataUsingDataItemsMessage(final DataItemsResult<?> itemResult) {
        this.itemResult = itemResult;
    }

    public DataItemsResult<?> getItemResult() {
        return itemResult;
    }

}
