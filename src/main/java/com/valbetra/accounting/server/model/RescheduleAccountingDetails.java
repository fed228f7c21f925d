package com.valbetra.accounting.server.model;

/**
 * Accounting details related to the rescheduling flow.
 */
public class RescheduleAccountingDetails {

    /**
     * Whether the rescheduling is done to another product
     */
    private boolean isInterProductTransfer = false;

    /**
     * Defaults to false, so a details object never set counts as rescheduling within the same
     * product.
     */
    public boolean isInterProductTransfer() {

        return isInterProductTransfer;
    }

    public void setInterProductTransfer(boolean isInterProductTransfer) {

        this.isInterProductTransfer = isInterProductTransfer;
    }
}
