package com.valbetra.linesofcredit.shared.model;

/**
 * The targets of line of credit operations.
 */
public enum LineOfCreditOperationTarget {
    /**
     * Operations performed on the {@link LineOfCredit}
     */
    LINE_OF_CREDIT,

    /**
     * Operations performed on the {@link IsPartOfLineOfCredit} consumable accounts.
     */
    ACCOUNT
}
