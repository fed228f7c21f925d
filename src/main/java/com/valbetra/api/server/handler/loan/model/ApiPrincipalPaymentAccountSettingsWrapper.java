/*
 * Checks whether the principal payment settings sent through the API for an account match those of
 * the loan product. The account settings are fixed at construction. isValidAgainst compares them
 * field by field with the product settings, using equality that tolerates nulls.
 */
package com.valbetra.api.server.handler.loan.model;

import com.google.common.base.Objects;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings;

/**
 * Wrapper to get the full control over validation of settings passed from API.
 */
public class ApiPrincipalPaymentAccountSettingsWrapper {

    private final PrincipalPaymentAccountSettings accountSettings;

    public ApiPrincipalPaymentAccountSettingsWrapper(
            final PrincipalPaymentAccountSettings accountSettings) {
        this.accountSettings = accountSettings;
    }

    /**
     * Valid when both settings are absent, or when both are present and the payment method,
     * ceiling value, floor value and the include-interest-in-floor flag are identical.
     */
    public boolean isValidAgainst(final PrincipalPaymentProductSettings productSettings) {
        if (accountSettings == null && productSettings == null) {
            return true;
        } else if (accountSettings != null && productSettings != null) {
            // Guava's Objects.equal counts two nulls as equal, so a method missing on both sides
            // still matches.
            final boolean sameMethod = Objects.equal(productSettings.getPrincipalPaymentMethod(),
                    accountSettings.getPrincipalPaymentMethod());

            // Both ceiling values go through Money.from before the comparison, so equality is that
            // of the resulting Money objects, not of the raw values.
            final boolean sameCeilingValue = Objects.equal(
                    Money.from(productSettings.getPrincipalCeilingValue()),
                    Money.from(accountSettings.getPrincipalCeilingValue()));

            final boolean sameFloorValue = Objects.equal(
                    Money.from(productSettings.getPrincipalFloorValue()),
                    Money.from(accountSettings.getPrincipalFloorValue()));

            final boolean sameIncludeInterestInFloorAmountValue = Objects.equal(
                    productSettings.isIncludeInterestInFloorAmount(),
                    accountSettings.isIncludeInterestInFloorAmount());

            return sameMethod && sameCeilingValue && sameFloorValue
                    && sameIncludeInterestInFloorAmountValue;
        } else {
            // Reached when exactly one side is null, for example when account settings are given
            // for a product that has none.
            return false;
        }
    }

}
