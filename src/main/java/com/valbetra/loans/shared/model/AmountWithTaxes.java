package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.helpers.CalculatorParameters;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Wrapper class that allows interest amounts to have tax associated to them
 */
public class AmountWithTaxes implements Serializable {

    private static final long serialVersionUID = 4304623280841891167L;

    /** Represents the interest amount */
    private Money             amount;

    /** Represents the tax of the interest amount */
    private Money             taxesOnAmount;

    /**
     * Default constructor
     */
    public AmountWithTaxes() {
        // Both values start at zero rather than null, so getTotalAmount, add, subtract and
        // scaleAmounts work on a default instance.
        this(Money.zero(), Money.zero());
    }

    /**
     * Creates a new AmountWithTaxes
     *
     * @param anInterestAmount
     *            - interest amount
     * @param anInterestTax
     *            - tax over the interest amount
     */
    public AmountWithTaxes(final Money anInterestAmount, final Money anInterestTax) {
        // Both arguments are stored as given, null included. A null amount makes getTotalAmount,
        // add, subtract and scaleAmounts throw when they dereference it.
        this.amount = anInterestAmount;
        this.taxesOnAmount = anInterestTax;
    }

    /**
     * @param anAmount
     *            the interestAmount to set
     */
    public void setAmount(final Money anAmount) {
        this.amount = anAmount;
    }

    /**
     * @param anAmount
     *            the interestAmount to set
     */
    public void setAmount(final BigDecimal anAmount) {
        // A null BigDecimal is stored as zero here, while the Money overload stores null as given.
        if (anAmount == null) {
            this.amount = Money.zero();
        } else {
                this.amount = Money.from(anAmount);
        }
    }

    /**
     * @return the interest
     */
    public Money getAmount() {
        return amount;
    }

    /**
     * @param aTaxesOnAmount
     *            the interestTax to set
     */
    public void setTaxesOnAmount(final Money aTaxesOnAmount) {
        this.taxesOnAmount = aTaxesOnAmount;
    }

    /**
     * @param aTaxesOnAmount
     *            the interestTax to set
     */
    public void setTaxesOnAmount(final BigDecimal aTaxesOnAmount) {
        // As with setAmount, a null BigDecimal becomes zero but a null Money is kept.
        if (aTaxesOnAmount == null) {
            this.taxesOnAmount = Money.zero();
        } else {
                this.taxesOnAmount = Money.from(aTaxesOnAmount);
        }
    }

    /**
     * @return the interestTax
     */
    public Money getTaxesOnAmount() {
        return taxesOnAmount;
    }

    /**
     * @return the totals interest = interest + interestTax
     */
    public Money getTotalAmount() {
        // For example, an amount of 100.00 and a tax of 15.00 give a total of 115.00.
        return amount.add(taxesOnAmount);
    }

    /**
     * Add the interest of this instance with the interest from another
     */
    public AmountWithTaxes add(final AmountWithTaxes augend) {
        // Returns a new instance and leaves both operands unchanged, unlike scaleAmounts, which
        // changes this one.
        final Money newAmount = this.amount.add(augend.amount);
        final Money newTax = this.taxesOnAmount.add(augend.taxesOnAmount);

        return new AmountWithTaxes(newAmount, newTax);
    }

    /**
     * subtracts the interest of this instance with the interest from another
     */
    public AmountWithTaxes subtract(final AmountWithTaxes subtrahend) {
        // Subtracts amount from amount and tax from tax. For example, (100, 15) minus (30, 5)
        // gives (70, 10).
        final Money newInt = this.amount.subtract(subtrahend.amount);
        final Money newIntTax = this.taxesOnAmount.subtract(subtrahend.taxesOnAmount);

        return new AmountWithTaxes(newInt, newIntTax);
    }

    /**
     * Scale the amounts of this instance by the give number of decimal places.
     *
     * @param decimals
     *            number of decimal places
     * @return this instance
     */
    public AmountWithTaxes scaleAmounts(int decimals) {
        // Replaces both fields on this instance and returns it for chaining. Rounding follows
        // CalculatorParameters.CALC_ROUNDING.
        this.amount = amount.setScale(decimals, CalculatorParameters.CALC_ROUNDING);
        this.taxesOnAmount = taxesOnAmount.setScale(decimals, CalculatorParameters.CALC_ROUNDING);
        return this;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Amount: ").append(amount);
        sb.append("\n").append("Tax: ").append(taxesOnAmount);
        sb.append("\n").append("Total: ").append(getTotalAmount());
        return sb.toString();
    }
}
