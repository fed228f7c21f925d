/*
 * Lists the GL account types, each fixed to the entry side on which its balance normally grows:
 * assets and expenses on debit, and liabilities, equity and income on credit.
 */
package com.valbetra.accounting.shared.model;

/**
 * Represents the possible account types
 */
public enum GLAccountType {
    ASSET(EntryType.DEBIT), LIABILITY(EntryType.CREDIT), EQUITY(EntryType.CREDIT), INCOME(EntryType.CREDIT), EXPENSE(
            EntryType.DEBIT);

    private EntryType balanceType;

    private GLAccountType(final EntryType balanceType) {
        this.balanceType = balanceType;
    }

    public EntryType getBalanceType() {
        return balanceType;
    }

    public boolean isCredit() {
        return balanceType == EntryType.CREDIT;
    }

    public boolean isDebit() {
        return balanceType == EntryType.DEBIT;
    }
}
