/*
 * Three template kinds: account, transaction, and account combined with its transactions.
 */
package com.valbetra.accounts.shared.model;

public enum DocumentTemplateType {
    ACCOUNT, TRANSACTION, ACCOUNT_WITH_TRANSACTIONS
}
