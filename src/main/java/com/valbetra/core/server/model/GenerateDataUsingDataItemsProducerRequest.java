package com.valbetra.core.server.model;

import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.helper.DataPaginationInfo;
import com.valbetra.core.shared.model.ListFilter;

/**
 * A class holding parameters for the data items producer
 *
 */
public class GenerateDataUsingDataItemsProducerRequest {

    // a set of DataItems field lists
    private final DataItemsInfo dataItemsInfo;
    // the fetching info of the lists of the DataItems
    private final ListFetchingInfo dataFetchingInfo;
    // the pagination info - the page size and the offset
    private final DataPaginationInfo dataPaginationInfo;
    // the view type
    private final DataViewType viewType;
    // special filter for fetching a DataItems list
    private final ListFilter listFilter;
    // the total number of records
    private int totalNumberOfRecords;
    // the transaction which was used for retrieving the data
    private final TransactionInfo transactionInfo;

    /**
     * Stores each argument as given, with no null checks or copying. totalNumberOfRecords counts
     * records across all pages, while dataPaginationInfo picks one page by size and offset.
     */
    public GenerateDataUsingDataItemsProducerRequest(final DataItemsInfo dataItemsInfo, final ListFetchingInfo dataFetchingInfo,
            final DataPaginationInfo dataPaginationInfo, final DataViewType viewType, final ListFilter listFilter, final int totalNumberOfRecords,
            final TransactionInfo transactionInfo) {
        this.dataItemsInfo = dataItemsInfo;
        this.dataFetchingInfo = dataFetchingInfo;
        this.dataPaginationInfo = dataPaginationInfo;
        this.viewType = viewType;
        this.listFilter = listFilter;
        this.totalNumberOfRecords = totalNumberOfRecords;
        this.transactionInfo = transactionInfo;
    }

    public DataItemsInfo getDataItemsInfo() {
        return dataItemsInfo;
    }

    public ListFetchingInfo getDataFetchingInfo() {
        return dataFetchingInfo;
    }

    public DataPaginationInfo getDataPaginationInfo() {
        return dataPaginationInfo;
    }

    public DataViewType getViewType() {
        return viewType;
    }

    public ListFilter getListFilter() {
        return listFilter;
    }

    public int getTotalNumberOfRecords() {
        return totalNumberOfRecords;
    }

    /**
     * Returned unchanged. This class never commits, rolls back or replaces the transaction that
     * was used for the read.
     */
    public TransactionInfo getTransactionInfo() {
        return transactionInfo;
    }

}
