package com.valbetra.linesofcredit.shared.exception;

import com.valbetra.accounts.shared.model.Account;
import java.util.Date;

/**
 * Thrown when the dates of an account fall outside the dates of its line of credit.
 */
public class LineOfCreditDatesMismatchException extends LineOfCreditException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        END_DATE_MISMATCH,
        START_DATE_MISMATCH
    }

    private Reason reason;

    private Date lineOfCreditDate;

    private Account.Type accountType;

    /**
     * The reason, date and account type all stay null.
     */
    public LineOfCreditDatesMismatchException() {
        super();
    }

    /**
     * Sets only the reason; the line of credit date and account type stay null.
     */
    public LineOfCreditDatesMismatchException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }

    public Date getLineOfCreditDate() {
        return lineOfCreditDate;
    }

    public Account.Type getAccountType() {
        return accountType;
    }
}
