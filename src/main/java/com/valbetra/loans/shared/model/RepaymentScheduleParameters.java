package com.valbetra.loans.shared.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The parameters that place the due dates of a repayment schedule: either fixed days of the month (with the handling
 * of short months), or a period count and unit.
 */
public class RepaymentScheduleParameters implements Serializable {

    private static final long serialVersionUID = -3044120885313437066L;

    private ArrayList<Integer> fixedDaysOfMonth;

    private ShortMonthHandlingMethod shortMonthHandlingMethod;

    private Integer periodCount;

    private LoanAccount.RepaymentPeriodUnit periodUnit;

    /**
     * Parameters for due dates on fixed days of the month
     */
    public RepaymentScheduleParameters(ArrayList<Integer> fixedDaysOfMonth, ShortMonthHandlingMethod shortMonthHandlingMethod) {
        this.fixedDaysOfMonth = fixedDaysOfMonth;
        this.shortMonthHandlingMethod = shortMonthHandlingMethod;
    }

    /**
     * Parameters for due dates at an interval
     */
    public RepaymentScheduleParameters(Integer periodCount, LoanAccount.RepaymentPeriodUnit periodUnit) {
        this.periodCount = periodCount;
        this.periodUnit = periodUnit;
    }
}
