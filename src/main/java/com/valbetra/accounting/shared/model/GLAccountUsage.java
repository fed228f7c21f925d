package com.valbetra.accounting.shared.model;

/**
 * Shared: usage type of a ledger account
 */
public enum GLAccountUsage {
    /**
     * Only two usages, so isHeader and isDetail are always opposite.
     */
    DETAIL, HEADER;

    public boolean isHeader() {
        return this == HEADER;
    }

    public boolean isDetail() {
        return this == DETAIL;
    }
}
