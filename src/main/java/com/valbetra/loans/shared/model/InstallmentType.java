package com.valbetra.loans.shared.model;

/**
 * Describes how the interest and principal are charged to an installment.
 */
public enum InstallmentType {
    /**
     * Installments paid during this period should be structured so that they
     * have both interest and principal portions.
     */
    PRINCIPAL_AND_INTEREST,

    /**
     * Installments paid during this period should be structured so that they
     * have only interest and no principal.
     */
    INTEREST_ONLY,

    /**
     * Installments paid during this period should be structured so that they
     * have neither principal nor interest.
     */
    NO_PRINCIPAL_OR_INTEREST;

    /**
     * Check if this type of installment has principal defined
     * 
     * @return has principal or not
     */
    public boolean hasPrincipal() {
        // Only PRINCIPAL_AND_INTEREST carries principal; INTEREST_ONLY does not.
        return this == PRINCIPAL_AND_INTEREST;
    }

    /**
     * Check if this type of installment has interest defined
     * 
     * @return has interest or not
     */
    public boolean hasInterest() {
        // True for both PRINCIPAL_AND_INTEREST and INTEREST_ONLY.
        return this != NO_PRINCIPAL_OR_INTEREST;
    }

    /**
     * Get the installment type during the grace period of a loan account based
     * on the grace period type defined for that loan account.
     * 
     * @param gracePeriodType the grace period behaviour defined on an account;
     *            NOTE : can be null in which case, PRINCIPAL_AND_INTEREST
     *            is returned
     * @return the installment type respecting the behaviour
     */
    public static InstallmentType getGraceInstallmentType(GracePeriodType gracePeriodType) {

        if (gracePeriodType == null) {
            return PRINCIPAL_AND_INTEREST;
        }

        // A new GracePeriodType constant that is not listed here maps to PRINCIPAL_AND_INTEREST
        // without any error.
        switch (gracePeriodType) {
        case NONE:
            return PRINCIPAL_AND_INTEREST;
        case INTEREST_FORGIVENESS:
            return NO_PRINCIPAL_OR_INTEREST;
        case PAY_INTEREST_ONLY:
            return INTEREST_ONLY;
        // ROLL_UP_INTEREST is not listed above, so it reaches this branch.
        default:
            // it should not be possible, all values from GracePeriodType should
            // be handled above
            return PRINCIPAL_AND_INTEREST;
        }
    }
}
