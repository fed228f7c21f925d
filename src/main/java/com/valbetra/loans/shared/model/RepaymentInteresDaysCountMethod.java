package com.valbetra.loans.shared.model;

/**
 * How the days of an installment are counted when its interest is computed.
 */
public enum RepaymentInteresDaysCountMethod {
}
