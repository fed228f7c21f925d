package com.valbetra.accounting.shared.model;

/**
 * The side of a journal entry
 */
public enum EntryType {
    DEBIT, CREDIT;

    /**
     * @return the opposite side: CREDIT for DEBIT and DEBIT for CREDIT
     */
    public EntryType switchType() {
        return this == DEBIT ? CREDIT : DEBIT;
    }
}
