package com.valbetra.savings.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.core.shared.model.Money;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException;
import com.valbetra.savings.shared.rpc.exception.SavingsException;

import java.math.BigDecimal;

/**
 * Validates the overdraft terms of a savings account (overdraft limit and overdraft interest settings) against its
 * savings product.
 */
@Singleton
public class ChangeOverdraftTermsService {

    @Inject
    public ChangeOverdraftTermsService() {
    }

    /**
     * Checks the overdraft limit of the account: the account must allow overdraft if the limit is set above zero, the
     * limit cannot be negative, and it cannot exceed the maximum overdraft limit of the product.
     * 
     * @throws InvalidSavingsParametersException when the limit is not valid
     */
    public void validateOverdraftLimit(SavingsAccount account, SavingsProduct product)
            throws InvalidSavingsParametersException {
        Money limit = account.getOverdraftLimitMoney();
        if (limit == null || limit.isZero()) {
            return;
        }
        if (limit.isNegative()) {
            throw new InvalidSavingsParametersException(InvalidSavingsParametersException.Reason.FIELD_CANNOT_BE_NEGATIVE);
        }
        if (!account.isAllowOverdraft() || !product.isAllowOverdraft()) {
            throw new InvalidSavingsParametersException(
                    InvalidSavingsParametersException.Reason.ACCOUNT_DOES_NOT_ALLOW_OVERDRAFT);
        }
        Money maxLimit = product.getMaxOverdraftLimitMoney();
        if (maxLimit != null && limit.isMoreThan(maxLimit)) {
            throw new InvalidSavingsParametersException(
                    InvalidSavingsParametersException.Reason.MAXIMUM_OVERDRAFT_LIMIT_EXCEEDED,
                    maxLimit.getAmount().stripTrailingZeros().toPlainString());
        }
    }

    /**
     * Checks the overdraft interest settings of the account against those of the product: the same interest rate
     * source, and a rate (fixed source) or spread (index source) within the product's minimum and maximum.
     * 
     * @throws InterestSettingsException when the settings do not match the product
     */
    public void validateAgainstSavingsProduct(SavingsAccount account, SavingsProduct product) throws SavingsException {
        InterestProductSettings productSettings = product.getOverdraftInterestRateSettings();
        if (!account.hasOverdraftInterestSettings() || productSettings == null) {
            if (account.hasOverdraftInterestSettings() != (productSettings != null)) {
                throw new InterestSettingsException(InterestSettingsException.Reason.INTEREST_SETTINGS_MISMATCH);
            }
            return;
        }
        InterestRateSource productSource = productSettings.getInterestRateSource();
        if (productSource != null && productSource != account.getOverdraftInterestRateSource()) {
            throw new InterestSettingsException(InterestSettingsException.Reason.INTEREST_SOURCE_TYPE_MISMATCH);
        }
        if (account.hasTieredOverdraftInterestRateTerms()) {
            return;
        }
        if (account.hasFixedOverdraftInterestSource()) {
            validateInRange(account.getOverdraftInterestRate(), productSettings,
                    InterestSettingsException.Reason.MISSING_INTEREST_RATE,
                    InterestSettingsException.Reason.INTEREST_RATE_OUTSIDE_CONSTRAINTS);
        } else {
            validateInRange(account.getOverdraftInterestSpread(), productSettings,
                    InterestSettingsException.Reason.MISSING_INTEREST_SPREAD,
                    InterestSettingsException.Reason.INTEREST_SPREAD_OUTSIDE_CONSTRAINTS);
        }
    }

    private static void validateInRange(BigDecimal value, InterestProductSettings productSettings,
            InterestSettingsException.Reason missingReason, InterestSettingsException.Reason outsideReason)
            throws InterestSettingsException {
        if (value == null) {
            throw new InterestSettingsException(missingReason);
        }
        BigDecimal min = productSettings.getMinInterestRate();
        BigDecimal max = productSettings.getMaxInterestRate();
        if (min != null && value.compareTo(min) < 0 || max != null && value.compareTo(max) > 0) {
            throw new InterestSettingsException(outsideReason, value.toPlainString());
        }
    }
}
