package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>
 * Enumeration that holds all possible actions within the system that need GL accounts attached to be executed.
 * </p>
 * 
 * 
 */
public enum FinancialAction {

    /**
     * Each constant lists the product types it is valid for; a constant given no type would apply
     * to none.
     */
    LOAN_DISBURSAL(ProductType.LOAN),

    PRINCIPAL_PAID(ProductType.LOAN),

    /**
     * Interest, taxes and fee payments are the only actions shared by loans and savings.
     */
    INTEREST_PAID(ProductType.LOAN, ProductType.SAVINGS),

    TAXES_PAID(ProductType.LOAN, ProductType.SAVINGS),

    /**
     * The action created when: repaying a loan from a savings product
     */
    LOAN_REPAID(ProductType.SAVINGS),

    /**
     * The action of funding a loan from a savings account.
     */
    LOAN_FUNDED(ProductType.SAVINGS),

    DEFERRED_INTEREST_PAID(ProductType.LOAN),

    DEFERRED_TAXES_PAID(ProductType.LOAN),

    FEE_PAID(ProductType.LOAN, ProductType.SAVINGS),

    DEFERRED_AMORTIZED_FEE_PAID(ProductType.LOAN),

    DEFERRED_AMORTIZED_FEE_APPLIED(ProductType.LOAN),

    PENALTY_PAID(ProductType.LOAN),

    PRINCIPAL_WRITE_OFF(ProductType.LOAN),

    INTEREST_WRITE_OFF(ProductType.LOAN),

    TAXES_WRITE_OFF(ProductType.LOAN),

    FEE_WRITE_OFF(ProductType.LOAN),

    PENALTY_WRITE_OFF(ProductType.LOAN),

    INTEREST_APPLIED(ProductType.LOAN),

    TAXES_APPLIED(ProductType.LOAN),

    TAXES_WITH_AMORTIZATION_APPLIED(ProductType.LOAN),

    DEFERRED_INTEREST_APPLIED(ProductType.LOAN),

    DEFERRED_TAXES_APPLIED(ProductType.LOAN),

    FEE_APPLIED(ProductType.LOAN),

    FEE_WITH_AMORTIZATION_APPLIED(ProductType.LOAN),

    PENALTY_APPLIED(ProductType.LOAN),

    /**
     * Savings-only actions start here; the overdraft actions below also belong to savings
     * products, not loans.
     */
    DEPOSIT(ProductType.SAVINGS),

    WITHDRAWAL(ProductType.SAVINGS),

    INTEREST_ACCRUED(ProductType.SAVINGS),

    /**
     * The action of Overdraft principal write off
     */
    OVERDRAFT_WRITE_OFF(ProductType.SAVINGS),

    /**
     * The action of overdraft withdrawals at transaction processing
     */
    OVERDRAFT_WITHDRAWAL(ProductType.SAVINGS),

    /**
     * The action of overdraft repayment
     */
    OVERDRAFT_PRINCIPAL_PAID(ProductType.SAVINGS),

    /**
     * The action of applying interest to the overdraft account
     */
    OVERDRAFT_INTEREST_APPLIED(ProductType.SAVINGS),

    /**
     * The action of interest income accrual accounting on overdraft
     */
    OVERDRAFT_INTEREST_ACCRUED(ProductType.SAVINGS),

    /**
     * The action of applying fee to the overdraft account
     */
    OVERDRAFT_FEE_APPLIED(ProductType.SAVINGS);

    /**
     * Package-visible and mutable; filled once by the constructor from the constants' arguments.
     */
    List<ProductType> productTypes = new ArrayList<ProductType>();

    /**
     * Creates a financial action. It can specify to which
     * {@link ProductType}s this {@link FinancialAction} is applicable to
     */
    FinancialAction(final ProductType... productTypes) {
        // Copies the varargs into the list in the order given; no arguments leave it empty.
        for (final ProductType productType : productTypes) {
            this.productTypes.add(productType);
        }
    }
}
