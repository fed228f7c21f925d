package com.valbetra.accounting.shared.model;

/**
 * 
 * Indicates how Interest Accrual is accounted
 */
public enum InterestAccruedAccountingMethod {
    /**
     * No interest account is posted
     */
    NONE,
    /**
     * Daily accruals to ledger
     */
    DAILY,
    /**
     * End of month accruals to ledger
     */
    END_OF_MONTH;

    /**
     * @return true if the accrual method is daily
     */
    public boolean isDaily() {
        // NONE matches neither isDaily nor isEndOfMonth, so both must be tested to know whether
        // accruals are posted.
        return this == DAILY;
    }

    /**
     * @return true if the method is end of month
     */
    public boolean isEndOfMonth() {
        return this == END_OF_MONTH;
    }
}
