/*
 * Picks the activity provider for an entity's target type. Guarantors and investor funds get the
 * security provider, while every other type, and a null type, get the common one. Both providers
 * are single instances created when the class loads, so any state they hold is shared by all
 * callers.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.core.shared.model.GenericTransactionTarget;

public class ActivityProviderFactory {

    private static final CommonActivityProvider COMMON_ACTIVITY_PROVIDER = new CommonActivityProvider();
    private static final BaseSecurityActivityProvider BASE_SECURITY_ACTIVITY_PROVIDER = new BaseSecurityActivityProvider();

    private ActivityProviderFactory() {
    }

    public static ActivityProvider createActivityProvider(GenericTransactionTarget.TargetType targetType) {
        // Checked before the switch, because switching on a null enum throws NullPointerException.
        if (targetType == null) {
            return COMMON_ACTIVITY_PROVIDER;
        }

        switch (targetType) {
            case GUARANTOR:
            case INVESTOR_FUND:
                return BASE_SECURITY_ACTIVITY_PROVIDER;

            default:
                return COMMON_ACTIVITY_PROVIDER;
        }
    }
}
