/*
 * Holds the progress and outcome of a data import: a return-code state, an error message as text,
 * a running count of processed rows against the expected total, and a maximum file size that stays
 * null until it is set.
 */
package com.valbetra.admin.shared.model;

import java.io.Serializable;

public class DataImportStatus implements Serializable {

	private static final long serialVersionUID = 1L;

    private ImportReturnCode state;
    private String importException;
    /**
     * Starts at zero and grows by one per incrementRowCount call, or is overwritten by
     * setRowCount.
     */
    private int rowCount = 0;
    private int numRows = 0;
    
    private Long maxFileSize;

    /**
     * Package-private, so code outside this package must supply a state when creating an instance.
     */
    DataImportStatus(){}
    public DataImportStatus(ImportReturnCode state) {
        this.state = state;
    }

    public ImportReturnCode getState() {
        return state;
    }

    public void setState(ImportReturnCode state) {
        this.state = state;
    }

    public String getImportException() {
        return importException;
    }

    public void setImportException(String importException) {
        this.importException = importException;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void incrementRowCount() {
        rowCount++;
    }
    
    public void setRowCount(int rowCount) {
    	this.rowCount = rowCount;
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
    }

    public int getNumRows() {
        return numRows;
    }
    public Long getMaxFileSize() {
        return maxFileSize;
    }
    public void setMaxFileSize(Long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }
}
