package com.valbetra.accounts.shared.model;

import com.google.common.collect.Lists;

import java.util.EnumSet;
import java.util.List;

/**
 * Represents the interest charge frequency method used by loan and savings products and loan and savings accounts
 */
public enum InterestChargeFrequencyMethod {

    /**
     * Default, interest rate applied on an annual basis
     */
    ANNUALIZED,
    /**
     * Interest rate applied each month, but calculated an annual basis 
     */
    EVERY_MONTH,
    /**
     * Interest rate applied every 4 weeks, but calculated an annual basis 
     */
    EVERY_FOUR_WEEKS,
    /**
     * Interest rate applied every week, but calculated an annual basis 
     */
    EVERY_WEEK,
    /**
     * Interest rate applied every day, but calculated an annual basis - for loans only 
     */
    EVERY_DAY,
    /**
     * Interest rate applied every X days, but calculated an annual basis - for savings only
     */
    EVERY_X_DAYS;

    /**
     * Returns the default method for interest charge calculation
     */
    public static InterestChargeFrequencyMethod getDefaultInterestChargeFrequency() {
        // ANNUALIZED is the default because it is valid for both loans and savings.
        return ANNUALIZED;
    }

    /**
     * Returns the charge methods possible for loan products
     */
    public static List<InterestChargeFrequencyMethod> getLoanMethods() {
        // Each call returns a new list in declaration order, since EnumSet iterates by ordinal;
        // EVERY_X_DAYS is not offered for loans.
        return Lists.newArrayList(EnumSet.of(ANNUALIZED, EVERY_MONTH, EVERY_FOUR_WEEKS, EVERY_WEEK, EVERY_DAY));
    }

    /**
     * Returns the interest methods possible for savings products
     */
    public static List<InterestChargeFrequencyMethod> getSavingsMethods() {
        // Same as the loan list, but EVERY_X_DAYS takes the place of EVERY_DAY.
        return Lists.newArrayList(EnumSet.of(ANNUALIZED, EVERY_MONTH, EVERY_FOUR_WEEKS, EVERY_WEEK, EVERY_X_DAYS));
    }

    /**
     * Utility method to decide if this method allows entering of a number of units 
     *  
     * @return <code>true</code> if this time period is expressed in fixed units and needs to be combined with the number of 
     * units to have a specific meaning
     */
    public boolean canHaveNumberOfUnits() {
        // Only EVERY_X_DAYS needs a count; for example, a count of 10 means interest is charged
        // every 10 days.
        return this == EVERY_X_DAYS;
    }
}
