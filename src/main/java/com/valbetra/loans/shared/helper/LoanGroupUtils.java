package com.valbetra.loans.shared.helper;

import com.valbetra.loans.shared.model.LoanGroup;

import java.util.List;

/**
 * Utils class for Loan Group entity
 */
public final class LoanGroupUtils {
    /**
     * This class cannot be instantiated. Both lazyFetchAccounts overloads have empty bodies, so
     * calling them leaves the groups unchanged.
     */
    private LoanGroupUtils() {
        // do nothing as this is just a helper class
    }
    
    /**
     * Prepares a list of loan groups for usage. Currently does nothing.
     * 
     * @param loanGroups loan groups list to fetch relationships on
     */
    public static void lazyFetchAccounts(List<LoanGroup> loanGroups) {}
    
    /**
     * Prepares a loan group for usage. Currently does nothing.
     * 
     * @param loanGroup the loan group to fetch relationships on
     */
    public static void lazyFetchAccounts(LoanGroup loanGroup) {}
}
