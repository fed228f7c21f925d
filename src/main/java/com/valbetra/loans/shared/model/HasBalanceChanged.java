package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.data.AmountOrPercentageValue;
import com.valbetra.core.shared.model.DateAndIDSortableEntity;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Interface for handler classes that provide main loan account's balance change information
 *
 */
public interface HasBalanceChanged extends DateAndIDSortableEntity, Serializable {

    /**
     * Types of balance change. We need to know how the balance is changed in order to create the
     * correct trxs.
     */
    public enum BalanceChangeType {
        /**
         * Balance change made by increasing just the principal.
         */
        INCREASE_PRINCIPAL,

        /**
         * Balance change made by increasing just the interest.
         */
        INCREASE_INTEREST,

        /**
         * Balance change made by decreasing any the principal or interests balance.
         */
        DECREASE_ANY_BALACE,

        /**
         * Balance change done by just changing the interest rate
         */
        CHANGE_INTEREST_RATE,

        /**
         * Balance change done by changing the loan terms
         */
        CHANGE_LOAN_TERMS;

    }

    /**
     * @return the encoded key if editable
     */
    String getEncodedKey();

    /**
     * Computes the impact of this balance change handler over balances.
     * 
     * @param transactionAmountCalculatorFactory
     *            - the transaction amount calculator if needed
     * @return - the actual amounts affected by this balance change
     */
    Money getAmountChanged(final TransactionAmountCalculatorFactory transactionAmountCalculatorFactory);

    /**
     * Simply returns the amount that the user has inputted through API
     * 
     * @return see description
     */
    Money getAmount(RepaymentAllocationElement element);

    /**
     * Returns indexed interest rate provided through balance change API operation, not the fixed one that's provided through target interest
     * rate API endpoint.
     * 
     * @return index interest rate provided with balance change API operation
     */
    IndexRate getIndexInterestRate();

    /**
     * Returns tax rate provided through balance change API operation
     * 
     * @return tax rate provided with balance change API operations
     */
    IndexRate getTaxRate();

    /**
     * @return true if the balance change was activated
     */
    boolean wasActivated();

    /**
     * Returns balance change type
     * 
     * @return the balance change type
     */
    BalanceChangeType getBalanceChangeType();

    /**
     * Returns the interest rate attribute
     * 
     * @return see description
     */
    BigDecimal getInterestRate();

    /**
     * Returns the principal payment attribute - the value and the type of that value - amount or percentage Only for interest rate changes.
     * 
     * @return see description
     */
    AmountOrPercentageValue getPrincipalPayment();
}
