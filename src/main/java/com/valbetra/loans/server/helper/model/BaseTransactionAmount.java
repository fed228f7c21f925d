package com.valbetra.loans.server.helper.model;

import com.valbetra.core.shared.data.AmountOrPercentageValue;
import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionTerms;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Generic representation for any loan transaction making use of the {@link LoanTransaction } object.
 *
 */
public abstract class BaseTransactionAmount implements HasBalanceChanged, Serializable {

    /**
     * Every accessor delegates to the wrapped transaction. Subclasses only choose the amount
     * calculator and the balance change type.
     */
    private static final long serialVersionUID = 2754821822644889123L;

    /** the representation of the loan transaction{@link LoanTransaction }. */
    private final LoanTransaction transaction;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEncodedKey() {
        // This and the other delegating getters, along with toString, throw NullPointerException
        // if the constructor got a null transaction. Only hashCode and equals handle null.
        return getTransaction().getEncodedKey();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getEntryDate() {
        return getTransaction().getEntryDate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getCreationDate() {
        return getTransaction().getCreationDate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IndexRate getIndexInterestRate() {
        return getTransaction().getIndexInterestRate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean wasActivated() {
        // Always true for every wrapper, whatever the state of the wrapped transaction.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long getTransactionId() {
        return getTransaction().getTransactionId();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Money getAmountChanged(final TransactionAmountCalculatorFactory factory) {
        // The sum comes from the subclass's calculator, not straight from the transaction. The
        // same transaction can sum differently depending on which wrapper class holds it.
        return getCalculator(factory).sumAmounts(getTransaction());
    }

    @Override
    public Money getAmount(final RepaymentAllocationElement element) {
        // Reads the field directly rather than calling getTransaction(), as do
        // getLoanTransactionTerms, hashCode, equals and toString. Overriding getTransaction() does
        // not reach these.
        return this.transaction.getAmount(element);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IndexRate getTaxRate() {
        return getTransaction().getTaxRate();
    }

    /**
     * @return the type of the represented transaction.
     */
    public LoanTransactionType getType() {
        return getTransaction().getType();
    }

    /**
     * Constructor for this class.
     *
     * @param transaction
     *            represents the loan transaction
     */
    public BaseTransactionAmount(final LoanTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Creates an amount calculator for the transaction type
     *
     * @param factory
     *          A factory to get the calculator from
     * @return  An amount calculator
     */
    protected abstract TransactionAmountCalculator getCalculator(TransactionAmountCalculatorFactory factory);

    /**
     * @return the transaction represented by this object.
     */
    public LoanTransaction getTransaction() {
        return this.transaction;
    }

    /**
     * @return the terms of the represented transaction.
     */
    public LoanTransactionTerms getLoanTransactionTerms() {
        return this.transaction.getLoanTransactionTerms();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AmountOrPercentageValue getPrincipalPayment() {
        // Returns null when there are no terms or the terms report no principal payment. Otherwise
        // both amount and percentage are copied, and either may itself be null.
        AmountOrPercentageValue value = null;

        final LoanTransactionTerms loanTransactionTerms = getLoanTransactionTerms();
        if (loanTransactionTerms != null && loanTransactionTerms.hasPrincipalPayment()) {
            value = new AmountOrPercentageValue();
            value.setAmount(loanTransactionTerms.getPrincipalPaymentAmount());
            value.setPercentage(loanTransactionTerms.getPrincipalPaymentPercentage());
        }

        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public BigDecimal getInterestRate() {
        return getTransaction().getInterestRate();
    }

    /**
     * @return the principal payment amount from the transaction terms, or null if there are no terms.
     */
    public Money getPrincipalPaymentAmount() {
        // Unlike getPrincipalPayment, this does not check hasPrincipalPayment and returns whatever
        // the terms hold.
        final LoanTransactionTerms loanTransactionTerms = getTransaction().getLoanTransactionTerms();
        return loanTransactionTerms != null ? loanTransactionTerms.getPrincipalPaymentAmount() : null;
    }

    /**
     * @return the principal payment percentage from the transaction terms, or null if there are no terms.
     */
    public BigDecimal getPrincipalPaymentPercentage() {
        final LoanTransactionTerms loanTransactionTerms = getTransaction().getLoanTransactionTerms();
        return loanTransactionTerms != null ? loanTransactionTerms.getPrincipalPaymentPercentage() : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // The hash depends only on the transaction, while equals also requires the exact same
        // class. A Disbursement and a Repayment wrapper around one transaction hash alike but are
        // not equal.
        result = prime * result + ((this.transaction == null) ? 0 : this.transaction.hashCode());
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final BaseTransactionAmount other = (BaseTransactionAmount)obj;
        if (this.transaction == null) {
            if (other.transaction != null) {
                return false;
            }
        } else if (!this.transaction.equals(other.transaction)) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return this.transaction.toString();
    }
}
