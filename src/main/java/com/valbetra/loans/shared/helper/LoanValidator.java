package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LoanProduct;

public class LoanValidator {

    /**
     * Utility method in order to make sure that if loan product has rounding enabled that the amount has
     * no decimals
     * 
     * @param loanProduct The loan product associated with the loan account in question
     * @param loanAmount The loan amount for which validation is required
     * 
     * @return true if loan amount is valid according to loan product, false otherwise
     */
    public static Boolean loanAmountDecimalsWithRoundingIsValid(LoanProduct loanProduct, Money loanAmount) {
        // Decimals fail only when the product has rounding enabled. For example, with rounding on,
        // 100.50 fails and 100 passes.
        if (loanProduct.isRoundingEnabled() && loanAmount.hasDecimals()) {
            return false;
        }
        return true;
    }

    /**
     * Utility method in order to make sure that if loan product has rounding enabled that the amount has
     * no decimals
     * 
     * @param loanProduct The loan product associated with the loan account in question
     * @param amount The amount for which validation is required
     * 
     * @return true if loan amount is valid according to loan product, false otherwise
     */
    public static Boolean amountDecimalsWithRoundingIsValid(LoanProduct loanProduct, Money amount) {
        // Whole amounts always pass, whatever the product settings.
        if (!amount.hasDecimals()) {
            return true;
        }

        // DECLINING_BALANCE_DISCOUNTED interest rounded up to the nearest whole unit is the one
        // case that accepts decimals even with rounding enabled.
        boolean equalInstallmentsWithPMTRounding = loanProduct.getInterestCalculationMethod() == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED && loanProduct.getRepaymentCurrencyRounding() == RepaymentCurrencyRounding.ROUND_UP_TO_NEAREST_WHOLE_UNIT;

        if (loanProduct.isRoundingEnabled() && !equalInstallmentsWithPMTRounding) {
            return false;
        }

        return true;
    }

    /**
     * Utility method in order to make sure that if loan product has rounding enabled that the amount has
     * no decimals
     * 
     * @param isRoundingEnabled whether the rounding is enabled or not
     * @param amount The amount for which validation is required
     * 
     * @return true if loan amount is valid according to loan product, false otherwise
     */
    public static Boolean amountDecimalsWithRoundingIsValid(boolean isRoundingEnabled, Money amount) {
        // This is the same rule as the product overload but without the discounted-interest
        // exception.
        if (isRoundingEnabled && amount.hasDecimals()) {
            return false;
        }

        return true;
    }
}
