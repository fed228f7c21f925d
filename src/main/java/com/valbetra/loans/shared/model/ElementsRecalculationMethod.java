package com.valbetra.loans.shared.model;

/**
 * Enum defining method to recalculate the next payments when doing an early
 * repayment.
 */
public enum ElementsRecalculationMethod {
	/**
	 * The number of installments is reduced using the same principal as was
	 * initially agreed.
	 */
	FIXED_PRINCIPAL_EXPECTED,
	
	/**
	 * The number of installments is reduced using the same installments as was
	 * initially agreed.
	 */
	FIXED_TOTAL_EXPECTED;
	
	/**
	 * Get elements recalculation method
	 * @param decliningBalanceRecalculation
	 * @param interestCalculationMethod
	 * @return calculation method
	 */
	public static ElementsRecalculationMethod getElementsRecalculationMethod(DecliningBalancePrepaymentRecalculation decliningBalanceRecalculation, InterestCalculationMethod interestCalculationMethod) {
        // FLAT is checked first, so a flat loan gets null even when installment reduction is
        // requested. Calling equals on the constant keeps a null interestCalculationMethod from
        // throwing.
        if (InterestCalculationMethod.FLAT.equals(interestCalculationMethod)) {
            return null;
        }
        
        if (decliningBalanceRecalculation == null) {
            return null;
        }
        
        // Only reducing the number of installments yields a method; any other recalculation choice
        // gives null. A null interestCalculationMethod ends up as FIXED_PRINCIPAL_EXPECTED here.
        if (decliningBalanceRecalculation.isReduceNumberOfInstallments()) {
            if (InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED.equals(interestCalculationMethod)) {
                return ElementsRecalculationMethod.FIXED_TOTAL_EXPECTED;
            }
            return ElementsRecalculationMethod.FIXED_PRINCIPAL_EXPECTED;
        }        
        return null;
    }
}
