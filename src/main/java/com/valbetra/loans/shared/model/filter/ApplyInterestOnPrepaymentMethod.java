package com.valbetra.loans.shared.model.filter;

/**
 * When the interest accrued until a prepayment is applied to the loan account.
 */
public enum ApplyInterestOnPrepaymentMethod {
}
