package com.valbetra.loans.shared.model.provider;

import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.LoanTransaction;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Computes the amount by which a loan transaction changes the balances of its account: the sum of the transaction
 * amounts of the repayment elements the transaction kind changes.
 */
public class TransactionAmountCalculator {

    /** the elements whose amounts are summed */
    private final Set<RepaymentAllocationElement> elements;

    /**
     * @param elements the elements whose amounts are summed; none for transactions that change no balance
     */
    public TransactionAmountCalculator(Set<RepaymentAllocationElement> elements) {
        this.elements = elements.isEmpty() ? Collections.<RepaymentAllocationElement> emptySet() : EnumSet.copyOf(elements);
    }

    /**
     * @param transaction the transaction
     * @return the sum of the amounts of the transaction for the elements of this calculator, zero if there are none
     */
    public Money sumAmounts(LoanTransaction transaction) {
        Money sum = Money.zero();
        for (RepaymentAllocationElement element : elements) {
            sum = sum.add(transaction.getAmount(element));
        }
        return sum;
    }
}
