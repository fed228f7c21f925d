/*
 * Exception for rejected investor funds that extends LoanException rather than Exception, so it is
 * caught and handled wherever LoanException is. Besides the Reason code, it exposes the investor
 * key, the investor's holder type and the savings account key so that a caller can point at the
 * offending fund.
 */
package com.valbetra.accountsecurity.shared.exception;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.loans.shared.rpc.exception.LoanException;

/**
 * Thrown when the investor funds of a loan account are not valid.
 */
public class InvalidInvestorFundsException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        AMOUNT_MUST_BE_STRICTLY_POSITIVE,
        CURRENCY_NOT_MATCHING,
        DUPLICATED_SAVINGS_ACCOUNT,
        INTEREST_COMMISSION_INTERVAL_MISMATCH,
        INTEREST_COMMISSION_IS_MANDATORY,
        INVALID_DEPOSIT_AMOUNT,
        INVALID_GUARANTOR_KEY,
        INVALID_GUARANTOR_KEY_TYPE,
        INVALID_GUARANTOR_TYRE,
        INVALID_INTEREST_RATE_AGAINST_INVESTOR_SPREAD,
        INVALID_INVESTOR_CLIENT_STATE,
        INVALID_LOAN_ACCOUNT_STATE_FOR_INVESTOR_FUNDS_EDIT,
        INVALID_SAVINGS_ACCOUNT_KEY,
        INVALID_SAVINGS_ACCOUNT_STATE,
        INVALID_SAVINGS_ACCOUNT_TYPE,
        NOT_MATCHING_SAVINGS_ACCOUNT_KEY,
        NOT_MATCHING_SAVINGS_ACCOUNT_TYPE,
        TOTAL_AMOUNT_MORE_THAN_LOAN_AMOUNT,
        TOTAL_AMOUNT_NOT_EQUAL_WITH_REQUIRED_FUNDS
    }

    private Reason reason;

    private String investorKey;

    /**
     * Holds the holder type of the investor named by investorKey, so the key and the type are read
     * together.
     */
    private AccountHolderType investorType;

    private String savingsAccountKey;

    public InvalidInvestorFundsException() {
        super();
    }

    /**
     * super() passes nothing to LoanException, so the reason lives only in this field and not in
     * any message text.
     */
    public InvalidInvestorFundsException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }

    public String getInvestorKey() {
        return investorKey;
    }

    public AccountHolderType getInvestorType() {
        return investorType;
    }

    public String getSavingsAccountKey() {
        return savingsAccountKey;
    }
}
