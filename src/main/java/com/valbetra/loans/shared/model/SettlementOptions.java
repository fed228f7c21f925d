package com.valbetra.loans.shared.model;

/**
 * What a linked deposit account settles automatically on the due dates of a loan.
 */
public enum SettlementOptions {
    /**
     * Only the full due amounts are transferred.
     */
    FULL_DUE_AMOUNTS
}
