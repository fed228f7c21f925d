package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared: keys for the different resources used to store the financial information in the accounting module
 */
public enum GLFinancialResource {

    PORTFOLIO_CONTROL(ProductType.LOAN),
    FUND_SOURCE(ProductType.LOAN),
    WRITE_OFF_EXPENSE(ProductType.LOAN),
    INTEREST_INCOME(ProductType.LOAN),
    /**
     * Taxes payable, fee income and inter-branch transfer are the only resources valid for both
     * loans and savings.
     */
    TAXES_PAYABLE(ProductType.LOAN, ProductType.SAVINGS),
    FEE_INCOME(ProductType.LOAN, ProductType.SAVINGS),
    PENALTY_INCOME(ProductType.LOAN),
    INTEREST_RECEIVABLE(ProductType.LOAN),
    FEE_RECEIVABLE(ProductType.LOAN),
    PENALTY_RECEIVABLE(ProductType.LOAN),
    TAXES_RECEIVABLE(ProductType.LOAN),
    DEFERRED_INTERESTS_INCOME(ProductType.LOAN),
    /** deferred fees payable, used for deferred amortized fees */
    DEFERRED_FEE_INCOME(ProductType.LOAN),
    /** deferred taxes payable */
    DEFERRED_TAXES(ProductType.LOAN),
    DEPOSIT_REFERENCE(ProductType.SAVINGS),
    SAVINGS_CONTROL(ProductType.SAVINGS),
    INTEREST_EXPENSE(ProductType.SAVINGS),
    INTEREST_PAYABLE(ProductType.SAVINGS),
    /** overdraft portfolio control */
    OVERDRAFT_PORTFOLIO_CONTROL(ProductType.SAVINGS),
    /** overdraft interest income */
    OVERDRAFT_INTEREST_INCOME(ProductType.SAVINGS),
    /** overdraft write off expenses */
    OVERDRAFT_WRITE_OFF_EXPENSE(ProductType.SAVINGS),
    /** overdraft interests receivable */
    OVERDRAFT_INTEREST_RECEIVABLE(ProductType.SAVINGS),
    /** inter branch transfer */
    INTER_BRANCH_TRANSFER(ProductType.LOAN, ProductType.SAVINGS);

    // List of available Product Types for which GLFinancialResource is valid
    private List<ProductType> productTypes = new ArrayList<ProductType>();

    /**
     * Creates a GL financial resource. It can specify to which {@link ProductType}s this {@link GLFinancialResource} is
     * applicable to
     */
    GLFinancialResource(final ProductType... productTypes) {
        // Varargs is null only if null is passed explicitly; every constant here passes at least
        // one type.
        if(productTypes != null) {
            // Arrays.asList gives a fixed-size list backed by the array: entries can be replaced
            // but not added or removed.
            this.productTypes = Arrays.asList(productTypes);
        } else {
            this.productTypes = new ArrayList<ProductType>();
        }
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ProductType> getProductTypes() {
        return productTypes;
    }

    /**
     * @return whether the financial resource is used by an overdraft account
     */
    public boolean isOverdraftResource() {
        // Decided by membership in the list below, not by the name prefix, so a new overdraft
        // resource must be added there too.
        return getOverdraftResources().contains(this);
    }

    /**
     * @return a list containing all resources related to an overdraft account
     */
    public static List<GLFinancialResource> getOverdraftResources() {

        // A new list is built on each call, so changing one result does not affect later calls.
        return Arrays.asList(OVERDRAFT_INTEREST_RECEIVABLE, OVERDRAFT_INTEREST_INCOME, OVERDRAFT_PORTFOLIO_CONTROL,
                OVERDRAFT_WRITE_OFF_EXPENSE);
    }

    /**
     * @return list for the taxes types resources
     */
    public static List<GLFinancialResource> getTaxesResources() {
        // DEFERRED_TAXES is counted among the taxes resources; DEFERRED_FEE_INCOME is reached only
        // through its own getter.
        return Arrays.asList(TAXES_PAYABLE, TAXES_RECEIVABLE, DEFERRED_TAXES);
    }

    /**
     * @return list for the resources that are used for deferred payment
     */
    public static List<GLFinancialResource> getFuturePaymentsResources() {
        // DEFERRED_INTERESTS_INCOME is the only future-payment resource; deferred fees and taxes
        // are not included.
        return Arrays.asList(DEFERRED_INTERESTS_INCOME);
    }

    public static GLFinancialResource getDefferedTaxesResource() {
        return DEFERRED_TAXES;
    }

    public static GLFinancialResource getDefferedFeeIncomeResource() {
        return DEFERRED_FEE_INCOME;
    }

    /**
     * @return list for the interest types resources
     */
    public static List<GLFinancialResource> getInterestResources() {
        // Mixes loan and savings resources, as INTEREST_PAYABLE is savings-only; overdraft
        // interest resources are not included.
        return Arrays.asList(INTEREST_INCOME, INTEREST_RECEIVABLE, INTEREST_PAYABLE);
    }

    /**
     * @return true if current enum is an inter branches transfer resource
     */
    public boolean isInterBranchTransferResource() {
        return this == INTER_BRANCH_TRANSFER;
    }

    /**
     * @return list for the types of resources responsible with amounts that are not owned by the investor
     */
    public static List<GLFinancialResource> getNonInvestorFundsResources() {
        // Portfolio control and taxes payable are the only resources treated as not owned by the
        // investor.
        return Arrays.asList(PORTFOLIO_CONTROL, TAXES_PAYABLE);
    }
}
