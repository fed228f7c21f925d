package com.valbetra.accounts.shared.model;

/**
 * The kinds of transactions a user's transaction limits apply to.
 */
public enum TransactionLimitType {
    APPROVE_LOAN,
    DISBURSE_LOAN,
    DEPOSIT,
    WITHDRAWAL
}
