package com.valbetra.loans.shared.model;

/* * Method to assign user payments to the balances as it is preferred (horizontal) or as it is due
 * (vertical).*/
public enum PaymentMethod {
    HORIZONTAL,
    VERTICAL;

    /**
     * Each constant makes exactly one of isHorizontal and isVertical true.
     */
    public boolean isHorizontal() {
        return this == HORIZONTAL;
    }

    public boolean isVertical() {
        return this == VERTICAL;
    }
}
