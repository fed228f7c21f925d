/*
 * Carries a loan account and, optionally, its settlement savings accounts as one API response,
 * identified by the loan account's encoded key.
 */
package com.valbetra.api.server.handler.loan.model;

import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.util.List;

/**
 * API response for a loan account together with its settlement accounts.
 */
public class JSONLoanAccountResponse implements IsJSONObject {

    private LoanAccount account;


    private List<SavingsAccount> settlementAccounts;

    public JSONLoanAccountResponse(LoanAccount account,
            List<SavingsAccount> settlementAccounts) {
        this.account = account;
        this.settlementAccounts = settlementAccounts;
    }

    /**
     * Leaves settlementAccounts null rather than an empty list, so readers of
     * getSettlementAccounts must allow for null.
     */
    public JSONLoanAccountResponse(LoanAccount account) {
        this.account = account;
    }

    public LoanAccount getAccount() {
        return account;
    }

    public List<SavingsAccount> getSettlementAccounts() {
        return settlementAccounts;
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException if the response was built with a null account.
        return account.getEncodedKey();
    }

}
