package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.helper.IntegerUtils;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.ProductArrearsSettings;

public class LoansArrearsUtils {

    private LoansArrearsUtils() {}

    /**
     * Defaults tolerance period for Loan with arrears settings.
     *
     * @param loanProduct the product to be used for retrieving the default arrears tolerance period
     *        value
     * @return the tolerance period or 0 if not defined
     */
    public static Integer getDefaultArrearsTolerancePeriod(LoanProduct loanProduct) {
        ProductArrearsSettings arrearsSettings = loanProduct.getArrearsSettings();
        // The product's arrears settings must be non-null.
        Integer defaultArrearsTolerancePeriod = arrearsSettings.getDefaultTolerancePeriod();

        // If defaultTolerance is set in loan product this is used; if not, if min and max tolerance
        // are set and they are equal then this value is used. Otherwise 0 is returned.
        if (defaultArrearsTolerancePeriod != null) {
            return defaultArrearsTolerancePeriod;

        } else if (arrearsSettings.getMinTolerancePeriod() != null && arrearsSettings.getMinTolerancePeriod().equals(arrearsSettings.getMaxTolerancePeriod())) {
            // Calling equals on the minimum means a null maximum never matches. For example, min 5
            // and max 5 give 5, while min 5 and max 7 give 0.
            return arrearsSettings.getMinTolerancePeriod();
        } else {
            return IntegerUtils.ZERO;
        }
    }

    /**
     * Checks if the loan product has default tolerance period defined.
     *
     * @param loanProduct the product which will the arrears settings will be checked
     * @return <code>true</code> if the loan product has default tolerance period defined
     */
    public static boolean hasDefaultArrearsTolerancePeriod(LoanProduct loanProduct) {
        ProductArrearsSettings arrearsSettings = loanProduct.getArrearsSettings();
        // Only an explicit default counts. Equal min and max, which
        // getDefaultArrearsTolerancePeriod accepts, still give false here.
        return arrearsSettings.getDefaultTolerancePeriod() != null;
    }

}
