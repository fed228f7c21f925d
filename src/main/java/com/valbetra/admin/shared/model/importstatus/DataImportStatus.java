package com.valbetra.admin.shared.model.importstatus;

import com.valbetra.admin.shared.model.ImportReturnCode;

import java.io.Serializable;

/**
 * Class containing data import status
 * 
 */
public class DataImportStatus implements Serializable {

    /**
     * Fixed at 1L; changing it breaks deserialization of instances written under the old value.
     */
    private static final long   serialVersionUID = 1L;

    protected ImportReturnCode  state;

    /**
     * No setter here, so only subclasses or classes in this package can fill it; otherwise it
     * stays null.
     */
    protected String            importException;

    /**
     * Boxed Long: null means no limit was set, and callers must check before unboxing.
     */
    private Long                maxFileSize;

    @SuppressWarnings("unused")
    DataImportStatus() {
    }

    /**
     * Constructor that sets the state to the parameter passed in. This is most useful when creating a state that
     * basically contains only the return code
     * 
     * @param state return code
     */
    public DataImportStatus(final ImportReturnCode state) {
        this.state = state;
    }

    /**
     * Getter for state
     * 
     * @return {@link ImportReturnCode}
     */
    public ImportReturnCode getState() {
        return state;
    }

    /**
     * Setter for state
     * 
     * @param state - this parameter contains information about success of the last operation<br/>
     *            see {@link ImportReturnCode}
     */
    public void setState(final ImportReturnCode state) {
        this.state = state;
    }

    /**
     * @return the maxFileSize
     */
    public Long getMaxFileSize() {
        return maxFileSize;
    }

    /**
     * @param maxFileSize the maxFileSize to set
     */
    public void setMaxFileSize(final Long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

}
