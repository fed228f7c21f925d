package com.valbetra.accounts.shared.model;

/**
 * The types of products: loan or savings products.
 */
public enum ProductType {
    LOAN,
    SAVINGS;

    /**
     * @return the type of the accounts created from products of this type
     */
    public Account.Type getAccountType() {
        return this == LOAN ? Account.Type.LOAN : Account.Type.SAVINGS;
    }
}
