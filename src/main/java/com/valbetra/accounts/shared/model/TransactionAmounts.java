/*
 * Holds a transaction's total and its split into parts, each a Money value, plus a list of amounts
 * per predefined fee. It is a plain serializable holder with no persistence annotations, so it is
 * not stored itself. Callers fill only the parts that apply and leave the rest null. No method
 * here checks that the parts add up to the total or share a currency.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.List;

/**
 * The amounts a transaction is split into (funds, fees, interest, overdraft amounts for savings; principal, interest,
 * fees, penalties and their taxes for loans), used for accounting.
 */
public class TransactionAmounts implements Serializable {

    private static final long serialVersionUID = -4489720546271457317L;

    /**
     * Every Money field starts null and stays null until its setter is called, so readers must
     * handle null for parts that do not apply.
     */
    private Money amount;
    private Money fundsAmount;
    private Money feesAmount;
    private Money interestAmount;
    /**
     * The overdraft amount and the fees and interest on it are kept apart from fundsAmount,
     * feesAmount and interestAmount, so accounting can post them separately.
     */
    private Money overdraftAmount;
    private Money overdraftFeesAmount;
    private Money overdraftInterestAmount;
    private Money principalAmount;
    private Money penaltyAmount;
    /**
     * Deferred interest and its tax have their own fields, distinct from interestAmount and
     * taxOnInterestAmount.
     */
    private Money deferredInterestAmount;
    private Money deferredTaxOnInterestAmount;
    private Money taxOnFeesAmount;
    private Money taxOnInterestAmount;
    private Money taxOnPenaltyAmount;
    /**
     * Per-fee breakdown of the fees paid, as PredefinedFeeAmount rows that each name the fee they
     * belong to.
     */
    private List<PredefinedFeeAmount> predefinedFeeAmounts;

    public Money getAmount() {
        return amount;
    }

    /**
     * This and each setter below store the given reference as is, null included. No copying,
     * summing or validation is done.
     */
    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public Money getFundsAmount() {
        return fundsAmount;
    }

    public void setFundsAmount(Money fundsAmount) {
        this.fundsAmount = fundsAmount;
    }

    public Money getFeesAmount() {
        return feesAmount;
    }

    public void setFeesAmount(Money feesAmount) {
        this.feesAmount = feesAmount;
    }

    public Money getInterestAmount() {
        return interestAmount;
    }

    public void setInterestAmount(Money interestAmount) {
        this.interestAmount = interestAmount;
    }

    public Money getOverdraftAmount() {
        return overdraftAmount;
    }

    public void setOverdraftAmount(Money overdraftAmount) {
        this.overdraftAmount = overdraftAmount;
    }

    public Money getOverdraftFeesAmount() {
        return overdraftFeesAmount;
    }

    public void setOverdraftFeesAmount(Money overdraftFeesAmount) {
        this.overdraftFeesAmount = overdraftFeesAmount;
    }

    public Money getOverdraftInterestAmount() {
        return overdraftInterestAmount;
    }

    public void setOverdraftInterestAmount(Money overdraftInterestAmount) {
        this.overdraftInterestAmount = overdraftInterestAmount;
    }

    public void setPrincipalAmount(Money principalAmount) {
        this.principalAmount = principalAmount;
    }

    public void setPenaltyAmount(Money penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public void setDeferredInterestAmount(Money deferredInterestAmount) {
        this.deferredInterestAmount = deferredInterestAmount;
    }

    public void setDeferredTaxOnInterestAmount(Money deferredTaxOnInterestAmount) {
        this.deferredTaxOnInterestAmount = deferredTaxOnInterestAmount;
    }

    public void setTaxOnFeesAmount(Money taxOnFeesAmount) {
        this.taxOnFeesAmount = taxOnFeesAmount;
    }

    public void setTaxOnInterestAmount(Money taxOnInterestAmount) {
        this.taxOnInterestAmount = taxOnInterestAmount;
    }

    public void setTaxOnPenaltyAmount(Money taxOnPenaltyAmount) {
        this.taxOnPenaltyAmount = taxOnPenaltyAmount;
    }

    /**
     * The list itself is kept, not a copy, so later changes the caller makes to it show through
     * this object.
     */
    public void setPredefinedFeeAmounts(List<PredefinedFeeAmount> predefinedFeeAmounts) {
        this.predefinedFeeAmounts = predefinedFeeAmounts;
    }
}
