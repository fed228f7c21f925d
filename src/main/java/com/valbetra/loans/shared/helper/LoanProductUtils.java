/*
 * Allows a payment-due fee only for loan product types that are fixed or dynamic term loans.
 */
package com.valbetra.loans.shared.helper;

import com.valbetra.loans.shared.model.LoanProductType;

public final class LoanProductUtils {

    private LoanProductUtils() {}

    public static boolean isPaymentDueFeeAllowedForProduct(LoanProductType type) {
        return (type.isFixed() || type.isDynamicTermLoan());
    }
}
