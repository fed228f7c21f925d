package com.valbetra.savings.server.model;

import com.valbetra.accounts.shared.model.AccountImportDetails;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasCustomFields;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds details for a savings account, which gets imported to the bank.
 * 
 */
public class SavingsAccountImportDetails extends AccountImportDetails implements HasCustomFields {

    /** The current balance for the account */
    BigDecimal currentBalance;

    /** The notes for the account */
    String notes;

    /** The account's custom information */
    List<CustomFieldValue> customInformation = new ArrayList<CustomFieldValue>();

    /** The overdraft interest rate*/
    BigDecimal overdraftInterestRate;

    /** The spread beyond reference interest rate for overdraft interest rate */
    BigDecimal overdraftInterestSpread;

    /** The overdraft in a savings account */
    BigDecimal overdraftLimit;

    /**
     * the optional maturity date, this can be null
     */
    Date dateMaturity;

    /** The overdraftAmountDue */
    BigDecimal overdraftAmountDue;

    /** The overdraftInterestDue */
    BigDecimal overdraftInterestDue;

    /** The overdraftFeesDue */
    BigDecimal overdraftFeesDue;

    /**
     * @return the currentBalance
     */
    public BigDecimal getCurrentBalance() {
        return currentBalance;
    }

    /**
     * @param currentBalance the currentBalance to set
     */
    public void setCurrentBalance(BigDecimal currentBalance) {
        this.currentBalance = currentBalance;
    }

    /**
     * @param notes the notes to set
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        return notes;
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.model.HasCustomFields#setCustomFieldValues(java.util.List)
     */
    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customInformation) {
        // Replaces the list reference. Passing null leaves the field null instead of the initial
        // empty list, so callers of the getter must then handle null.
        this.customInformation = customInformation;
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.model.HasCustomFields#getCustomFieldValues()
     */
    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        // Returns the stored list itself, not a copy. Adding to it or removing from it changes
        // this object.
        return customInformation;
    }

    /**
     * @param overdraftInterestRate The overdraft interest rate
     */
    public void setOverdraftInterestRate(BigDecimal overdraftInterestRate) {
        // The rate and the spread are stored separately. Nothing here requires one, the other, or
        // both.
        this.overdraftInterestRate = overdraftInterestRate;
    }

    /**
     * @return the spread beyond reference interest rate for overdraft interest rate
     */
    public BigDecimal getOverdraftInterestSpread() {
        return overdraftInterestSpread;
    }

    /**
     * @param overdraftInterestSpread the spread beyond reference interest rate for overdraft
     *            interest rate
     */
    public void setOverdraftInterestSpread(BigDecimal overdraftInterestSpread) {
        this.overdraftInterestSpread = overdraftInterestSpread;
    }

    /**
     * @return the overdraftInterestRate
     */
    public BigDecimal getOverdraftInterestRate() {
        return overdraftInterestRate;
    }

    /**
     * @param overdraftLimit the overdraft limit to set
     */
    public void setOverdraftLimit(BigDecimal overdraftLimit) {
        this.overdraftLimit = overdraftLimit;
    }

    /**
     * @return the overdraftLimit
     */
    public BigDecimal getOverdraftLimit() {
        return overdraftLimit;
    }

    /**
     * @return the overdraftAmountDue
     */
    public BigDecimal getOverdraftAmountDue() {
        return overdraftAmountDue;
    }

    /**
     * @param overdraftAmountDue the overdraftAmountDue to set
     */
    public void setOverdraftAmountDue(BigDecimal overdraftAmountDue) {
        this.overdraftAmountDue = overdraftAmountDue;
    }

    /**
     * @return the overdraftInterestDue
     */
    public BigDecimal getOverdraftInterestDue() {
        return overdraftInterestDue;
    }

    /**
     * @param overdraftInterestDue the overdraftInterestDue to set
     */
    public void setOverdraftInterestDue(BigDecimal overdraftInterestDue) {
        this.overdraftInterestDue = overdraftInterestDue;
    }

    /**
     * @return the overdraftFeesDue
     */
    public BigDecimal getOverdraftFeesDue() {
        return overdraftFeesDue;
    }

    /**
     * @param overdraftFeesDue the overdraftFeesDue to set
     */
    public void setOverdraftFeesDue(BigDecimal overdraftFeesDue) {
        this.overdraftFeesDue = overdraftFeesDue;
    }

    /**
     * @return the total amount to be paid on the overdraft
     */
    public BigDecimal getTotalOverdraftDue() {
        // Missing parts count as zero, and the result is never null. For example, amount 100.00,
        // fees null and interest 5.5 give 105.50, because add keeps the larger scale. All three
        // null gives BigDecimal.ZERO.
        BigDecimal totalDue = overdraftAmountDue == null ? BigDecimal.ZERO : overdraftAmountDue;
        if (overdraftFeesDue != null) {
            totalDue = totalDue.add(overdraftFeesDue);
        }
        if (overdraftInterestDue != null) {
            totalDue = totalDue.add(overdraftInterestDue);
        }
        return totalDue;
    }

    /**
     * @param dateMaturity the maturity date to be set
     */
    public void setDateMaturity(Date dateMaturity) {
        // Null is allowed and means there is no maturity date.
        this.dateMaturity = dateMaturity;
    }

    /**
     * @return the maturity date
     */
    public Date getDateMaturity() {
        return dateMaturity;
    }
}
