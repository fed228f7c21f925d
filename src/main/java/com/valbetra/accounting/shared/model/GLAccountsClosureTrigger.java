package com.valbetra.accounting.shared.model;

/**
 * Enumeration to transmit the way the GL accounts closing should be initiated
 */
public enum GLAccountsClosureTrigger {

    /** manually initiated accounts closing */
    MANUAL,

    /**
     * automatically initiated accounts closing
     */
    AUTOMATED,

    /** Deprecated trigger */
    @Deprecated
    ACCOUNTING_METHODOLOGY_SWITCH;

    /**
     * Only AUTOMATED counts; the deprecated trigger reads as not automated, like MANUAL.
     */
    public boolean isAutomated() {
        return this == AUTOMATED;
    }
}
