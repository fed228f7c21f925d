package com.valbetra.accounting.shared.model;

/**
 * Enumeration to transmit accounting methods
 */
public enum AccountingMethod {
    NONE, CASH, ACCRUAL;

    /**
     * @return whether the account is active, so not with the method NONE
     */
    public boolean isActivated() {
        // NONE is the only method that is not activated; CASH and ACCRUAL both count as activated.
        return this != NONE;
    }

    public boolean isAccrual() {
        return this == ACCRUAL;
    }

}
