package com.valbetra.linesofcredit.shared.model;

import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.io.Serializable;
import java.util.List;

/**
 * Container for {@link LoanAccount}s and {@link SavingsAccount}s associated with a particular
 * {@link LineOfCredit}.
 */
public class AccountsFromLineOfCredit implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized instances compatible while the field set stays
     * the same.
     */
    private static final long serialVersionUID = 4074157875358147598L;

    private List<LoanAccount> loanAccounts;
    private List<SavingsAccount> savingsAccounts;

    /**
     * Leaves both lists null until the setters are called, so the getters may return null.
     */
    public AccountsFromLineOfCredit() {
    }

    /**
     * Keeps the caller's lists themselves, not copies, so later changes to them show through the
     * getters.
     */
    public AccountsFromLineOfCredit(List<LoanAccount> loanAccounts, List<SavingsAccount> savingsAccounts) {
        this.loanAccounts = loanAccounts;
        this.savingsAccounts = savingsAccounts;
    }

    public void setLoanAccounts(List<LoanAccount> loanAccounts) {
        this.loanAccounts = loanAccounts;
    }

    /**
     * @return the loan accounts associated with the {@link LineOfCredit}
     */
    public List<LoanAccount> getLoanAccounts() {
        return loanAccounts;
    }

    public void setSavingsAccounts(List<SavingsAccount> savingsAccounts) {
        this.savingsAccounts = savingsAccounts;
    }

    /**
     * @return the savings accounts associated with the {@link LineOfCredit}
     */
    public List<SavingsAccount> getSavingsAccounts() {
        return savingsAccounts;
    }

}
