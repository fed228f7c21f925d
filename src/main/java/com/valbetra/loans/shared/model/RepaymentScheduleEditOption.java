package com.valbetra.loans.shared.model;

/**
 * The parts of a repayment schedule that a loan product allows to be edited.
 */
public enum RepaymentScheduleEditOption {
    ADJUST_PAYMENT_DATES,
    ADJUST_PRINCIPAL_PAYMENT_SCHEDULE,
    ADJUST_INTEREST_PAYMENT_SCHEDULE,
    ADJUST_NUMBER_OF_INSTALLMENTS
}
