package com.valbetra.core.shared.data;

import com.valbetra.core.shared.helper.DataPaginationInfo;

import java.io.Serializable;

/**
 * Represents the information needed by a web service to retrieve the data and sort it properly It describes: - what is
 * the sorted column - what is the sorting order (ascending or descending) - what is the offset that should be used, -
 * how many objects per page should be returned The information described in the class can be used to correctly sort the
 * needed data and display it in the result table
 */
public class ListFetchingInfo implements Serializable {

    private static final long serialVersionUID = 8663213070574237299L;

    private DataField sortedColumn;
    private SortingOrder sortingOrder;
    private DataPaginationInfo dataPagination;
    private String sortedColumnCustomDataFieldKey;


    public ListFetchingInfo() {
        // This means no sorting and offset 0. A count of -1 switches pagination to retrieve all
        // items.
        this(null, null, 0, -1);
    }

    /**
     * The given object is kept as it is. The offset and count accessors write into it, so it must
     * not be null.
     */
    public ListFetchingInfo(DataPaginationInfo dataPagination) {
        this.dataPagination = dataPagination;
    }
    public ListFetchingInfo(DataField sortedColumn, SortingOrder sortingOrder, int offset, int numObjectToRetrieve) {
        this.sortedColumn = sortedColumn;
        this.sortingOrder = sortingOrder;

        // The pagination object must exist before the two setters below, which write into it.
        dataPagination = new DataPaginationInfo();
        this.setNumObjectsToRetrieve(numObjectToRetrieve);
        this.setOffset(offset);
    }

    public void setSortedColumn(DataField sortedColumn) {
        this.sortedColumn = sortedColumn;
    }

    public DataField getSortedColumn() {
        return sortedColumn;
    }

    public void setSortingOrder(SortingOrder sortingOrder) {
        this.sortingOrder = sortingOrder;
    }

    public SortingOrder getSortingOrder() {
        return sortingOrder;
    }

    public void setOffset(int offset) {
        dataPagination.setOffset(offset);
    }

    public int getOffset() {
        return dataPagination.getOffset();
    }

    public void setNumObjectsToRetrieve(int numObjectToRetrieve) {
        dataPagination.setNumObjectToRetrieve(numObjectToRetrieve);
        // A negative count means retrieve all items. Zero or more limits the page, e.g. -1 gives
        // all rows and 20 gives 20 rows.
        if(numObjectToRetrieve < 0) {
            dataPagination.setRetrieveAllItems(true);
        } else {
            dataPagination.setRetrieveAllItems(false);
        }
    }

    public int getNumObjectsToRetrieve() {
        return dataPagination.getNumObjectsToRetrieve();
    }

    /**
     * Replacing the object does not re-derive retrieveAllItems, so the new object's own flag is
     * used.
     */
    public void setDataPagination(DataPaginationInfo dataPagination) {
        this.dataPagination = dataPagination;
    }

    public DataPaginationInfo getDataPagination() {
        return dataPagination;
    }

    public String getSortedColumnCustomDataFieldKey() {
        return sortedColumnCustomDataFieldKey;
    }

    public void setSortedColumnCustomDataFieldKey(String sortedColumnCustomDataFieldKey) {
        this.sortedColumnCustomDataFieldKey = sortedColumnCustomDataFieldKey;
    }
}
