package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.ProductCategory;

/**
 * The type of a loan product, which decides how the repayment schedule of its accounts is built.
 */
public enum LoanProductType implements ProductCategory {
    /**
     * Fixed schedule, computed once when the account is created.
     */
    FIXED_TERM_LOAN,

    /**
     * Schedule recomputed on every balance change; the loan can be disbursed in tranches.
     */
    DYNAMIC_TERM_LOAN,

    /**
     * Fixed schedule without interest.
     */
    PAYMENT_PLAN,

    /**
     * Dynamic schedule over a credit limit that can be disbursed several times.
     */
    REVOLVING_CREDIT;

    /**
     * @return true for the types with a fixed schedule
     */
    public boolean isFixed() {
        return this == FIXED_TERM_LOAN || this == PAYMENT_PLAN;
    }

    /**
     * @return true for the types with a dynamic schedule
     */
    public boolean isDynamic() {
        return this == DYNAMIC_TERM_LOAN || this == REVOLVING_CREDIT;
    }

    public boolean isFixedTermLoan() {
        return this == FIXED_TERM_LOAN;
    }

    public boolean isDynamicTermLoan() {
        return this == DYNAMIC_TERM_LOAN;
    }

    public boolean isPaymentPlan() {
        return this == PAYMENT_PLAN;
    }

    public boolean isRevolvingCredit() {
        return this == REVOLVING_CREDIT;
    }

    /**
     * @return true for the type whose accounts can be disbursed in several tranches
     */
    public boolean isTranchedLoan() {
        return this == DYNAMIC_TERM_LOAN;
    }
}
