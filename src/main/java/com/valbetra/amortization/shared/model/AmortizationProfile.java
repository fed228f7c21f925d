package com.valbetra.amortization.shared.model;

/**
 * The amortization profile enumeration contains all the available amortization approaches supported by the system
 */
public enum AmortizationProfile {

    /**
     * No amortization specified
     */
    NONE,
    
    /**
     * This special amortization uses as the amortized
     * sums the sum of years digits in inverse order (i.e. SUM/5 for a 12 months loan and an interval of 1 month).
     * After applying the resulting sum, then this number is also subtracted from the original amount (i.e.
     * AMOUNT-SUM/5), so in the next month, the first number taken is an interval smaller (i.e. SUM/6)
     */
    SUM_OF_YEARS_DIGITS,
    
    /**
     * This performs a “straight line” installment amortization; that is, divide the repayment amount by the number of
     * remaining repayment installments (each installment has an equal portion of the original amount)
     */
    STRAIGHT_LINE,
    
    /**
     * This calculates the amortization (using an internal/hidden interest portion) so the sum of amortization and
     * interest is fixed for each installment (remaining balance and interest form a complementary portion of the total
     * due for each installment).
     * This amortization is not used for calculating the installment sizes. It is determined only after them. The
     * effective interest rate cannot be used directly on the loan due to the complexity of managing installment
     * due date shifts and re-scheduling. In this case the effective interest rate on the account is used as an upper limit
     * to keep all the interest income for a certain interval in a known range.
     */
    EFFECTIVE_INTEREST_RATE;
    
    /**
     * Checks if the the current amortization profile requires amortization that is if it is different than amortization NONE.
     * 
     * @return <code>true</code> if it requires amortization, <code>false</code> otherwise.
     */
    public boolean requiresAmortization() {
        // Only NONE returns false; every other constant, including any added later, counts as
        // requiring amortization.
        return this != NONE;
    }  
    
}
