/*
 * Pairs a LoanAccount with its list of custom field values for the JSON API, and reports the
 * account's encoded key as its own. The no-argument constructor leaves both fields null until the
 * setters fill them.
 */
package com.valbetra.api.server.handler.loan.model;

import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.List;

/**
 * JSON API loan account entity wrapper, holding the loan account and its custom information.
 */
public class JSONLoanAccount implements IsJSONObject {

    private LoanAccount loanAccount;

    private List<CustomFieldValue> customInformation;

    public JSONLoanAccount() {
    }

    public JSONLoanAccount(LoanAccount loanAccount) {
        this.loanAccount = loanAccount;
    }

    public void setCustomInformation(List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }

    public List<CustomFieldValue> getCustomInformation() {
        return customInformation;
    }

    public void setLoanAccount(LoanAccount loanAccount) {
        this.loanAccount = loanAccount;
    }

    public LoanAccount getLoanAccount() {
        return loanAccount;
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException while no loan account is set, for example right after the
        // no-argument constructor.
        return loanAccount.getEncodedKey();
    }

}
