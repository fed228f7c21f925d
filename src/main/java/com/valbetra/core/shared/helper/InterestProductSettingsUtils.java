/*
 * Null-tolerant accessors that each read one interest value from account, product or base interest
 * settings: rate, spread, default, minimum and maximum rate, floor and ceiling, review unit and
 * count, rate source, index source key, charge frequency and count, and rate tiers. Every accessor
 * returns null when the settings object is null and otherwise returns the getter's value
 * unchanged. The accessors share no state and can be called in any order. The public string
 * constants hold field names as plain text, and no method in this class reads them.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.accounts.shared.model.InterestAccountSettings;
import com.valbetra.accounts.shared.model.InterestBaseSettings;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.InterestRateTier;
import com.valbetra.admin.shared.model.InterestProductSettings;

import java.math.BigDecimal;
import java.util.List;

/**
 * Utility methods for working with interest product settings.
 * Use this class when need to extract specific information for given object ex: getInterestRate()
 * from given productSettings or accountSettings.
 * 
 */
public class InterestProductSettingsUtils {

    // InterestDependentProductSettings - common
    public static final String FIELD_OVERDRAFT_INTEREST_RATE_SETTINGS = "overdraftInterestRateSettings";
    /**
     * Holds the field name as a plain string; callers use it to refer to the regular interest
     * settings, while the previous constant refers to the overdraft ones.
     */
    public static final String FIELD_INTEREST_RATE_SETTINGS = "interestRateSettings";

    // InterestProductSettings
    public static final String FIELD_MAX_INTEREST_RATE = "maxInterestRate";
    /**
     * The value matches the name of the settings property that getMinInterestRate below reads.
     */
    public static final String FIELD_MIN_INTEREST_RATE = "minInterestRate";
    public static final String FIELD_DEFAULT_INTEREST_RATE = "defaultInterestRate";

    // InterestBaseSettings
    public static final String FIELD_INTEREST_RATE = "interestRate";

    /**
     * These three names match the properties read by getInterestRateSource,
     * getInterestRateReviewUnit and getInterestRateReviewCount.
     */
    public static final String FIELD_INTEREST_RATE_SOURCE = "interestRateSource";
    public static final String FIELD_INTEREST_RATE_REVIEW_UNIT = "interestRateReviewUnit";
    public static final String FIELD_INTEREST_RATE_REVIEW_COUNT = "interestRateReviewCount";

    /**
     * The floor and ceiling names match the properties read by getInterestRateFloorValue and
     * getInterestRateCeilingValue.
     */
    public static final String FIELD_INTEREST_RATE_FLOOR_VALUE = "interestRateFloorValue";
    public static final String FIELD_INTEREST_RATE_CEILING_VALUE = "interestRateCeilingValue";

    /**
     * The value matches the property that getIndexSourceKey reads from product settings.
     */
    public static final String FIELD_INDEX_SOURCE_KEY = "indexSourceKey";

    // OverdraftInterestProductSettings
    public static final String FIELD_MAX_OVERDRAFT_INTEREST_RATE = "maxOverdraftInterestRate";
    /**
     * Overdraft bounds are named here, but no accessor in this class reads them.
     */
    public static final String FIELD_MIN_OVERDRAFT_INTEREST_RATE = "minOverdraftInterestRate";

    // utility class
    private InterestProductSettingsUtils() {
    	// hide default constructor
    }

    /**
     * Returns null both for null settings and for an unset rate, so a null result does not tell
     * the caller which case occurred.
     */
    public static BigDecimal getInterestRate(InterestAccountSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRate() : null;
    }
    
    /**
     * Spread is read only from account-level settings; product settings have no accessor for it
     * here.
     */
    public static BigDecimal getInterestSpread(InterestAccountSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestSpread() : null;
    }

    /**
     * Takes product-level settings, unlike the account-level getters above.
     */
    public static BigDecimal getDefaultInterestRate(InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getDefaultInterestRate() : null;
    }

    /**
     * Returns the stored maximum as is; nothing here checks it against the minimum or the default.
     */
    public static BigDecimal getMaxInterestRate(InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getMaxInterestRate() : null;
    }

    public static BigDecimal getMinInterestRate(InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getMinInterestRate() : null;
    }

    /**
     * The ceiling and the floor below are returned as stored; this class applies no clamping of a
     * rate to them.
     */
    public static BigDecimal getInterestRateCeilingValue(InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateCeilingValue() : null;
    }

    public static BigDecimal getInterestRateFloorValue(InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateFloorValue() : null;
    }

    /**
     * The accessors from here on take the base settings type rather than the account or product
     * type.
     */
    public static InterestRateReviewUnit getInterestRateReviewUnit(InterestBaseSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateReviewUnit() : null;
    }

    public static Integer getInterestRateReviewCount(InterestBaseSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateReviewCount() : null;
    }

    public static InterestRateSource getInterestRateSource(InterestBaseSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateSource() : null;
    }

    /**
     * The index key is read from product settings only; a null result can mean either null
     * settings or no key.
     */
    public static String getIndexSourceKey(InterestProductSettings interestSettings) {
        return interestSettings != null ? interestSettings.getIndexSourceKey() : null;
    }

    public static InterestChargeFrequencyMethod getInterestChargeFrequency(InterestBaseSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestChargeFrequency() : null;
    }

    /**
     * The count is returned as a boxed Integer, so callers must handle null before unboxing.
     */
    public static Integer getInterestChargeFrequencyCount(InterestBaseSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestChargeFrequencyCount() : null;
    }

    /**
     * Returns whatever list the getter provides, and null rather than an empty list when the
     * settings object is null.
     */
    public static List<InterestRateTier> getInterestRateTiers(InterestBaseSettings interestSettings) {
        return interestSettings != null ? interestSettings.getInterestRateTiers() : null;
    }
}
