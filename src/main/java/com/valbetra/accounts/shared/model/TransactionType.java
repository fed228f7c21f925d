package com.valbetra.accounts.shared.model;

/**
 * The type of a transaction logged on an account.
 */
public interface TransactionType {

    /**
     * What a transaction type describes.
     */
    enum Scope {
        /** Values set on a transaction entity of the account */
        ACCOUNT_TRANSACTION,
        /** An amount accrued on the account */
        ACCRUED_AMOUNT
    }

    /**
     * @return the type of the product the transaction belongs to
     */
    ProductType getType();

    /**
     * @return true if this transaction type is an adjustment of another transaction
     */
    boolean isReversal();

    Scope getScope();
}
