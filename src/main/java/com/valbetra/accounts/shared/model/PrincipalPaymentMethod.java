package com.valbetra.accounts.shared.model;

/**
 * How the principal paid with each repayment is determined.
 */
public enum PrincipalPaymentMethod {
    /** A flat amount */
    FLAT,
    /** A percentage of the outstanding principal */
    OUTSTANDING_PRINCIPAL_PERCENTAGE
}
