package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.HasCountableDays;

public enum ArrearsNonWorkingDaysMethod implements HasCountableDays {
    /**
     * Defines that non working days should include in arrears, so the arrears is calculated using the actual days of
     * arrears.
     */
    INCLUDED,

    /**
     * Defines that non working days should not include in arrears, so arrears is calculated using only working days.
     */
    EXCLUDED;

    @Override
    public boolean isActualDaysMethod() {
        // INCLUDED counts every calendar day of arrears, so only it is the actual-days method.
        // EXCLUDED counts working days only.
        return this == INCLUDED;
    }
}
