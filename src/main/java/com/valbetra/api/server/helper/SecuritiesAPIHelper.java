package com.valbetra.api.server.helper;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.DecimalIntervalConstraints;
import com.valbetra.accounts.shared.model.ProductSecuritySettings;
import com.valbetra.accountsecurity.shared.model.BaseSecurity;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.core.shared.helper.CollectionUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Helper for securities used by APis related classes
 * 
 *
 */
public class SecuritiesAPIHelper {

    private SecuritiesAPIHelper() {}

    /**
     * Updates the default values for the securities.
     * 
     * @param securities the list securities to be updated
     * @param productSecuritySettings the product settings for the security. If null, investor fund interest
     *            commissions are not updated
     */
    public static void updateDefaultValuesForSecurities(
            final List<? extends BaseSecurity> securities,
            final ProductSecuritySettings productSecuritySettings) {
        for (final BaseSecurity baseSecurity : CollectionUtils.emptyIfNull(securities)) { // iterate through list of
                                                                                         // guarantees/securities

            if (baseSecurity.getType() == Guaranty.GuarantyType.ASSET) { // skip if is of Asset type
                // Assets get neither the guarantor type default nor the investor commission
                // default.
                continue;
            }
            // This default applies to every non-asset security, investor funds included, and runs
            // before the commission check below.
            if (baseSecurity.getGuarantorType() == null) { // set client guarantor type if account holder type is
                                                           // missing
                baseSecurity.setGuarantorType(AccountHolderType.CLIENT);
            }

            if (baseSecurity instanceof InvestorFund && productSecuritySettings != null) {
                final DecimalIntervalConstraints funderInterestCommissionConstraints = productSecuritySettings
                        .getFunderInterestCommission();

                // Skips only the commission default. The guarantor type has already been set
                // above.
                if (funderInterestCommissionConstraints == null) { // We don't allow funds for this product, skip the
                    // rest of the loop
                    continue;
                }

                final InvestorFund investor = (InvestorFund) baseSecurity; // cast here only after can make sure there's
                                                                           // funding

                final BigDecimal defaultValue = funderInterestCommissionConstraints.getDefaultValue();
                final BigDecimal investorInterestCommission = investor.getInterestCommission();

                // A value sent in the request wins; otherwise the product default is used. For
                // example, an omitted commission with a product default of 2.5 becomes 2.5, while
                // a sent 3 stays 3. If both are null, the commission stays null.
                final BigDecimal finalInterestCommission = investorInterestCommission != null ? investorInterestCommission
                        : defaultValue;

                investor.setInterestCommission(finalInterestCommission);
            }
        }
    }

}
