package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * Defines the current account balance to capitalize
 */
public class BalanceToCapitalize implements Serializable {

    /** Generated Serial Version UID */
    private static final long serialVersionUID = -6959038537435677901L;

    /** The current interest balance */
    private Money             interest;

    /** The current fees balance */
    private Money             fees;

    /** The current penalty balance */
    private Money             penalty;

    public Money getInterest() {
        return interest;
    }

    public void setInterest(final Money anInterest) {
        this.interest = anInterest;
    }

    public Money getFees() {
        return fees;
    }

    public void setFees(final Money aFees) {
        this.fees = aFees;
    }

    public Money getPenalty() {
        return penalty;
    }

    public void setPenalty(final Money aPenalty) {
        this.penalty = aPenalty;
    }

    /**
     * Gets the total to capitalize amount. This is calculated as interest + fees + penalty balance
     * 
     * @return the total to capitalize amount
     */
    public Money getTotalAmountToCapitalize() {
        // Principal is not part of the total. All three fields start null and nothing sets them
        // except the setters, so set them before calling. For example, 10 + 5 + 2 gives 17.
        return this.interest.add(this.fees).add(this.penalty);
    }
}
