package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.Money;

/**
 * Money utilities
 * 
 */
public class MoneyUtils {

    public static boolean isPositive(final Money amount) {

        // Null is not positive.
        return amount != null && amount.isPositive() ? true : false;
    }

    public static Money moneyOrZero(final Money amount) {

        // Null becomes zero, so callers can do arithmetic without null checks.
        if (amount == null) {
            return Money.zero();
        }

        return amount;
    }

    /**
     * @param value the Money value to be checked
     * @param minValue the minValue
     * @param maxValue the maxValue
     * @return a boolean (true) if the value is within the maxValue and minValue constraints
     * otherwise false
     */
    public static boolean isValueWithinConstraints(Money value, Money minValue, Money maxValue) {

        // A null bound means no limit on that side. When either bound is set, value must not be
        // null.
        if (minValue != null && value.isLessThan(minValue)) {
            return false;
        }

        if (maxValue != null && value.isMoreThan(maxValue)) {
            return false;
        }

        return true;
    }

    public static boolean isEqual(final Money leftValue, final Money rightValue) {

        if (leftValue == rightValue) {
            // if references are the same or both are null
            return true;
        }

        // checking equality
        return (leftValue != null) && leftValue.isEqual(rightValue);
    }
}
