package com.valbetra.loans.shared.model;

/**
 * Enum for late payments recalculation method
 *
 */
public enum LatePaymentRecalculationMethod {


    /**
     * Increase overdue installments
     */
    INCREASE_OVERDUE_INSTALLMENTS,
    
    /**
     * Increase last installment
     */
    INCREASE_LAST_INSTALLMENT;
    
}
