package com.valbetra.loans.shared.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;

/**
 * Guice singleton that holds one injected instance of each tranche validator. The getters always
 * return those same instances, typed as BaseLoanTrancheValidator.
 */
@Singleton
public class LoanTrancheValidatorFactory {

    private final TotalTrancheAmountIsLessOrEqualThanLoanAmountValidator totalTrancheAmountIsLessOrEqualThanLoanAmountValidator;
    private final TotalTrancheAmountIsEqualToLoanAmountValidator totalTrancheAmountIsEqualToLoanAmountValidator;

    /**
     * Both validators come from the injector; this class never constructs them.
     */
    @Inject
    public LoanTrancheValidatorFactory(TotalTrancheAmountIsLessOrEqualThanLoanAmountValidator totalTrancheAmountIsLessOrEqualThanLoanAmountValidator,
            TotalTrancheAmountIsEqualToLoanAmountValidator totalTrancheAmountIsEqualToLoanAmountValidator) {
        this.totalTrancheAmountIsLessOrEqualThanLoanAmountValidator = totalTrancheAmountIsLessOrEqualThanLoanAmountValidator;
        this.totalTrancheAmountIsEqualToLoanAmountValidator = totalTrancheAmountIsEqualToLoanAmountValidator;
    }

    /**
     * Returns the validator for checking that the total amount of the tranches is not greater than
     * the loan amount
     * 
     * @return the instance of {@link TotalTrancheAmountIsLessOrEqualThanLoanAmountValidator}
     */
    public BaseLoanTrancheValidator getTotalTrancheAmountIsLessOrEqualThanLoanAmountValidator() {
        return totalTrancheAmountIsLessOrEqualThanLoanAmountValidator;
    }

    /**
     * Returns the validator for checking that the total amount of the tranches is equal to the loan
     * amount
     * 
     * @return the instance of {@link TotalTrancheAmountIsEqualToLoanAmountValidator}
     */
    public BaseLoanTrancheValidator getTotalTrancheAmountIsEqualToLoanAmountValidator() {
        return totalTrancheAmountIsEqualToLoanAmountValidator;
    }
}
