/*
 * Chooses how funder interest commission is allocated, with isFixed and isPercentage as exact
 * tests for each of the two constants.
 */
package com.valbetra.accounts.shared.model;

public enum FunderInterestCommissionAllocationType {
    PERCENTAGE_OF_LOAN_FUNDING,
    FIXED_INTEREST_COMMISSIONS;

    public boolean isFixed() {
        return this == FIXED_INTEREST_COMMISSIONS;
    }

    public boolean isPercentage() {
        return this == PERCENTAGE_OF_LOAN_FUNDING;
    }
}
