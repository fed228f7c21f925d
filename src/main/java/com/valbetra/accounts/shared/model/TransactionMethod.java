package com.valbetra.accounts.shared.model;

/**
 * How the funds of a transaction are moved.
 */
public enum TransactionMethod {
    /** Through a transaction channel */
    CHANNEL,
    /** From or to a linked savings account */
    ACCOUNT_LINK
}
