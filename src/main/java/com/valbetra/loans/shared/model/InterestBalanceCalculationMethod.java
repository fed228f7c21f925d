package com.valbetra.loans.shared.model;

/**
 * Defines how balances may be effected by accrued interest.
 *
 */
public enum InterestBalanceCalculationMethod {
    /**
     * Only the principal effects non accrued interest.
     */
    PRINCIPAL_ONLY,

    /**
     * Both the principal and accrued interest effect accruing interest.
     */
    PRINCIPAL_AND_INTEREST;
    
    /**
     * For PRINCIPAL_ONLY this returns false.
     */
    public boolean isPrincipalAndInterest(){
        return this == PRINCIPAL_AND_INTEREST;
    }
}
