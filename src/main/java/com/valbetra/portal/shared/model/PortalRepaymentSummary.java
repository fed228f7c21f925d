package com.valbetra.portal.shared.model;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.Repayment;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * This class will hold client repayment summary details used in client portal.
 */
public class PortalRepaymentSummary implements Serializable {
    /** the serial UID */
    private static final long serialVersionUID = -8945833779774362929L;

    /** the account id **/
    private String accountId;

    /** the repayment total balance */
    private BigDecimal repaymentTotalBalance;

    /** the due date */
    private Date repaymentDueDate;

    /** the repayment state */
    private Repayment.State repaymentState;

    /**
     * @param accountId the account Id to set
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * @return the accountId
     */
    public String getAccountId() {
        return accountId;

    }

    /**
     * @param repaymentTotalBalance the repayment total balance to set
     */
    public void setRepaymentTotalBalance(Money repaymentTotalBalance) {
        // Only the amount is copied. A null Money throws NullPointerException.
        this.repaymentTotalBalance = repaymentTotalBalance.getAmount();
    }

    /**
     * @param repaymentTotalBalance the repayment total balance BigDecimals
     */
    public void setRepaymentTotalBalance(BigDecimal repaymentTotalBalance) {
        this.repaymentTotalBalance = repaymentTotalBalance;
    }

    /**
     * @return the repaymentTotalBalance
     */
    public Money getRepaymentTotalBalance() {
        // Rebuilt from the stored BigDecimal on each read.
        return Money.from(this.repaymentTotalBalance);
    }

    /**
     * @param repaymentDueDate the repayment due date to set
     */
    public void setRepaymentDueDate(Date repaymentDueDate) {
        this.repaymentDueDate = repaymentDueDate;
    }

    /**
     * @return the repaymentDueDate
     */
    public Date getRepaymentDueDate() {
        return repaymentDueDate;
    }

    /**
     * @param repaymentState the repayment state to set
     */
    public void setRepaymentState(Repayment.State repaymentState) {
        this.repaymentState = repaymentState;
    }

    /**
     * @param repaymentState the repayment state to set
     */
    public void setRepaymentState(String repaymentState) {
        // The text is upper-cased before valueOf, so its case does not matter. Text with no
        // matching constant throws IllegalArgumentException, and null throws NullPointerException.
        // toUpperCase uses the default locale, so under a Turkish locale a lowercase i does not
        // become I.
        this.repaymentState = Repayment.State.valueOf(repaymentState.toUpperCase());
    }

    /**
     * @return the repaymentState
     */
    public Repayment.State getRepaymentState() {
        return repaymentState;

    }
}
