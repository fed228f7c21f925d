/*
 * Lists the placeholders that receipt and notification templates may contain, each tied at
 * construction to the DataType of the value that replaces it. getPlaceholderDataType reports that
 * type through IsPlaceholder, so a caller can pick a formatting per placeholder (date, money,
 * enum, boolean or string) without a per-constant switch. LONG_PLACEHOLDERS picks out a subset by
 * constant and reuses the same enum values.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.data.DataType;

/**
 * The placeholders of transaction receipts and notification templates, each replaced by a value of its data type.
 */
public enum TransactionReceiptPlaceholder implements IsPlaceholder {

    /**
     * Date-typed constants such as this one and TRANSACTION_DATE carry DATE, so their values are
     * formatted as dates rather than as plain text.
     */
    CURRENT_DATE_TIME(DataType.DATE),
    RECIPIENT_ID(DataType.STRING),
    RECIPIENT_NAME(DataType.STRING),
    RECIPIENT_FIRST_NAMES(DataType.STRING),
    RECIPIENT_MIDDLE_NAMES(DataType.STRING),
    RECIPIENT_LAST_NAME(DataType.STRING),
    BRANCH_NAME(DataType.STRING),
    BRANCH_ADDRESS(DataType.STRING),
    USER_NAME(DataType.STRING),
    PASSWORD_URL(DataType.STRING),
    ACCOUNT_ID(DataType.STRING),
    ACCOUNT_NAME(DataType.STRING),
    /**
     * MONEY placeholders cover balances and amounts, so they are rendered with money formatting.
     */
    ACCOUNT_BALANCE(DataType.MONEY),
    ACCOUNT_OPENING_BALANCE(DataType.MONEY),
    /**
     * ENUM placeholders are filled from enumeration values, here the activity type and, below, the
     * transaction type.
     */
    ACTIVITY_TYPE(DataType.ENUM),
    TRANSACTION_ID(DataType.STRING),
    TRANSACTION_TYPE(DataType.ENUM),
    TRANSACTION_DATE(DataType.DATE),
    ENTRY_DATE(DataType.DATE),
    TRANSACTION_AMOUNT(DataType.MONEY),
    CREDIT_AMOUNT(DataType.MONEY),
    DEBIT_AMOUNT(DataType.MONEY),
    TRANSACTION_COMMENT(DataType.STRING),
    TRANSACTION_METHOD(DataType.STRING),
    TRANSACTION_ACCOUNT_NUMBER(DataType.STRING),
    TRANSACTION_BANK_NUMBER(DataType.STRING),
    TRANSACTION_CHECK_NUMBER(DataType.STRING),
    TRANSACTION_ROUTING_NUMBER(DataType.STRING),
    TRANSACTION_RECEIPT_NUMBER(DataType.STRING),
    CUSTOM_TRANSACTION_IDENTIFIER(DataType.STRING),
    CUSTOM_TRANSACTION_ACCOUNT_NAME(DataType.STRING),
    /**
     * The only BOOLEAN placeholder, so any yes/no rendering applies to this constant alone.
     */
    INTERNAL_TRANSFER(DataType.BOOLEAN),
    LINKED_TRANSACTION_ID(DataType.STRING),
    LINKED_TRANSACTION_DATE(DataType.DATE),
    PRINCIPAL_AMOUNT(DataType.MONEY),
    INTEREST_AMOUNT(DataType.MONEY),
    FEE_AMOUNT(DataType.MONEY),
    PENALTY_AMOUNT(DataType.MONEY),
    INTEREST_ACCRUED(DataType.MONEY),
    PRINCIPAL_BALANCE(DataType.MONEY),
    FEE_DUE(DataType.MONEY),
    PENALTY_DUE(DataType.MONEY),
    PAYMENT_DUE_DATE(DataType.DATE),
    REPAYMENT_PRINCIPAL_BALANCE(DataType.MONEY),
    REPAYMENT_INTEREST_BALANCE(DataType.MONEY),
    REPAYMENT_TOTAL_BALANCE(DataType.MONEY),
    /**
     * Typed as STRING like the short text placeholders, but it is the single member of
     * LONG_PLACEHOLDERS below.
     */
    REPAYMENT_SCHEDULE(DataType.STRING);

    /**
     * The placeholders whose values are too long for short messages: offered for email templates only.
     */
    public static final TransactionReceiptPlaceholder[] LONG_PLACEHOLDERS = { REPAYMENT_SCHEDULE };

    /**
     * Assigned only in the constructor, so each constant keeps the type given in its declaration.
     */
    private DataType dataType;

    /**
     * Enum constructors run once per constant when the enum loads, binding each listed DataType to
     * its constant.
     */
    private TransactionReceiptPlaceholder(DataType dataType) {
        this.dataType = dataType;
    }

    /**
     * Returns the type bound at declaration, for example MONEY for ACCOUNT_BALANCE and DATE for
     * PAYMENT_DUE_DATE.
     */
    @Override
    public DataType getPlaceholderDataType() {
        return this.dataType;
    }
}
