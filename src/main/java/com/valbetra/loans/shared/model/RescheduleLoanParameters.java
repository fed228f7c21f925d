package com.valbetra.loans.shared.model;

import java.io.Serializable;

/**
 * The parameters of a restructuring of a loan account.
 */
public class RescheduleLoanParameters implements Serializable {

    private static final long serialVersionUID = -5893072270853264180L;

    /**
     * How the loan account is restructured
     */
    public enum RescheduleType {
    }
}
