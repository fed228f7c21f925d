package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * The type of grace period of a loan account.
 */
public enum GracePeriodType {
    NONE,

    /**
     * The customer does not make any payment during the grace period installments but he is billed the interest for that period.
     */
    PAY_INTEREST_ONLY,
    
    /**
     * The customer does not make any payment during the grace period installments and he is not billed for interests either.
     */
    INTEREST_FORGIVENESS,

    @Deprecated
    ROLL_UP_INTEREST(FieldUsage.UNUSED);

    /**
     * The fields that are active and visible on UI.
     */
    private FieldUsage typeUsage;

    /**
     * Only ROLL_UP_INTEREST uses this constructor. That makes it the only constant excluded by
     * isActive.
     */
    GracePeriodType(FieldUsage typeUsage) {
        this.typeUsage = typeUsage;
    }
    
    /**
     * Constants declared without arguments default to ACTIVE, so a new constant is shown unless it
     * passes a usage.
     */
    GracePeriodType() {
        this.typeUsage = FieldUsage.ACTIVE;
    }

    /**
     * Throws NullPointerException if loanProductTypes is null. Builds a new list on each call, so
     * callers may change it.
     */
    public static List<GracePeriodType> getActiveValues(final LoanProductType loanProductTypes) {
        List<GracePeriodType> activeValues = new ArrayList<GracePeriodType>();

        // Results follow declaration order. A non payment plan gets [NONE, PAY_INTEREST_ONLY,
        // INTEREST_FORGIVENESS]; a payment plan gets [NONE, PAY_INTEREST_ONLY].
        for (GracePeriodType value : GracePeriodType.values()) {
            if (value.isActive()) {
                activeValues.add(value);
            }
        }
        
        if (loanProductTypes.isPaymentPlan()) {
            activeValues.remove(GracePeriodType.INTEREST_FORGIVENESS);
        }                
        
        return activeValues;
    }
    
    /**
     * Checks if this type should be current visible in UI.
     */
    public boolean isActive() {
        return (typeUsage == FieldUsage.ACTIVE);
    }
    
    /**
     * Checks if this type has both grace period and interest forgiveness.
     */
    public boolean isPureGrace() {
        return (this == GracePeriodType.INTEREST_FORGIVENESS);
    }
}
