package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.MoneyUtils;
import com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings;

/**
 * Stateless check of account principal payment settings against the product's limits.
 */
public class PrincipalPaymentUtils {

    /**
     * The principal payment settings on an {@link LoanAccount account} are based on the settings from
     * the {@link LoanProduct product}. When the product doesn't allow editing the principal payment
     * settings at account level, the product value will satisfy the product constraints.
     * 
     * In case the product allows editing on account level, the value set on the account may violate
     * constraints placed on it on product level which we need to check. For example if minimum amount
     * for principal payment on product is 100 and on account is set to a value of 10 it is evident
     * that there are some constraint violations that need to be considered.
     * 
     * This helper will check for such violations and will allow the caller to decide how to handle
     * them.
     * 
     * @param accountSettings the account payment settings
     * @param productSettings the product payment settings
     * 
     * @return <code>true</code> if the account settings satisfy the constraints from the product
     *         settings, <code>false</code> otherwise
     */
    public static boolean isPrincipalPaymentValueSatisfyingProductConstraints(PrincipalPaymentAccountSettings accountSettings, PrincipalPaymentProductSettings productSettings) {
        PrincipalPaymentMethod method = accountSettings.getPrincipalPaymentMethod();

        // Switching on a null method throws NullPointerException.
        switch (method) {
            case FLAT:
                // FLAT checks only the amount against the product min and max; the percentage
                // fields are not read.
                return MoneyUtils.isValueWithinConstraints(accountSettings.getAmount(), productSettings.getMinAmount(), productSettings.getMaxAmount());
            case OUTSTANDING_PRINCIPAL_PERCENTAGE:
                // The percentage method checks only the percentage against the product limits; the
                // amount is not read.
                return BigDecimalUtils.isValueWithinConstraints(accountSettings.getPercentage(), productSettings.getMinPercentage(), productSettings.getMaxPercentage());
            default:
                // Any other method fails loudly rather than passing validation.
                throw new RuntimeException("Unknown principal payment method " + method);
        }
    }
}
