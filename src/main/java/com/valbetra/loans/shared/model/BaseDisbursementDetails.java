/*
 * Abstract holder for the data of one loan disbursement (an account key, a date, chosen predefined
 * fees, tranche details and a custom amount), plus the custom fields it inherits from
 * GenericCustomFieldsHolder. Each value is only stored and read back through plain accessors.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.GenericCustomFieldsHolder;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.List;

public abstract class BaseDisbursementDetails extends GenericCustomFieldsHolder implements Serializable {

    private static final long serialVersionUID = -6586410102589854683L;

    private String accountKey;
    private DateDTO disbursementDate;
    private List<PredefinedFeeInfo> selectedFeesInfo;

    private DisbursementTrancheDetails disbursementTrancheDetails;

    /**
     * Null until set, and this class puts no default in its place.
     */
    private Money customDisbursementAmount;

    /**
     * Sets no field, so every value, the fee list included, stays null until its setter is called.
     */
    public BaseDisbursementDetails() {
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public DateDTO getDisbursementDate() {
        return disbursementDate;
    }

    public void setDisbursementDate(DateDTO expectedDisbursementDate) {
        this.disbursementDate = expectedDisbursementDate;
    }

    public List<PredefinedFeeInfo> getFeesSelectedOnDisbursement() {
        return selectedFeesInfo;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getFeesSelectedOnDisbursement.
     */
    public void setFeesSelectedOnDisbursment(List<PredefinedFeeInfo> selectedFeesInfo) {
        this.selectedFeesInfo = selectedFeesInfo;
    }

    public DisbursementTrancheDetails getDisbursementTrancheDetails() {
        return disbursementTrancheDetails;
    }

    public void setDisbursementTrancheDetails(DisbursementTrancheDetails disbursementTrancheDetails) {
        this.disbursementTrancheDetails = disbursementTrancheDetails;
    }

    public Money getCustomDisbursementAmount() {
        return customDisbursementAmount;
    }

    public void setCustomDisbursementAmount(final Money customDisbursementAmount) {
        this.customDisbursementAmount = customDisbursementAmount;
    }

}
