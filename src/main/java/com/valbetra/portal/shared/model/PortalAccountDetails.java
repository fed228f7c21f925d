package com.valbetra.portal.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.savings.shared.model.InterestCalculationBalance;
import com.valbetra.savings.shared.model.InterestPaymentPoint;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Model class used to return details about account.
 */
public class PortalAccountDetails implements Serializable {
    /** the serial version UID */
    private static final long serialVersionUID = 6627781195037572677L;

    /** the account */
    private Account account;

    /** the product name */
    private String productName;

    /** the original account name */
    private String originalAccountName;

    /** the original account key */
    private String originalAccountKey;

    /** the rescheduled account name */
    private String rescheduledAccountName;

    /** interest rate of the account */
    private BigDecimal interestRate;

    /** the interest charge frequency settings */
    private InterestChargeFrequencySettings interestChargeFrequencySettings;

    /** Determines whether the interest accrues based on the minimum or average balances */
    private InterestCalculationBalance interestCalculationBalance;

    /**
     * Empty constructor (explicit)
     */
    public PortalAccountDetails() {
        // default constructor
    }

    /**
     * @param loanAccount the loan account
     * @param loanProduct the loan product
     */
    public PortalAccountDetails(Account loanAccount, LoanProduct loanProduct) {
        // The loan form fills only the account and the product name. Interest rate, charge
        // frequency, payment point and calculation balance stay null. A null product throws
        // NullPointerException.
        this.account = loanAccount;
        this.productName = loanProduct.getName();
    }

    /**
     * @param savingsAccount the savings account
     * @param savingsProduct the savings product
     */
    public PortalAccountDetails(SavingsAccount savingsAccount, SavingsProduct savingsProduct) {
        // The savings form also copies the interest settings. The rate and charge frequency come
        // from the account; the payment point and calculation balance come from the product. A
        // null account or a null product throws NullPointerException.
        this.account = savingsAccount;
        this.productName = savingsProduct.getName();
        this.interestRate = savingsAccount.getInterestRate();
        this.interestChargeFrequencySettings = savingsAccount.getInterestChargeFrequencySettings();
        this.interestPaymentPoint = savingsProduct.getInterestPaymentPoint();
        this.interestCalculationBalance = savingsProduct.getInterestCalculationBalance();
    }

    /**
     * @param account the accounts to set
     */
    public void setAccount(Account account) {
        this.account = account;
    }

    /**
     * @return the accounts
     */
    public Account getAccount() {
        return account;
    }

    /**
     * @param productName the product name to set
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * @return the product name
     */
    public String getProductName() {
        return productName;
    }

    /**
     * @param originalAccountName the name of the original account
     */
    public void setOriginalAccountName(String originalAccountName) {
        // Neither constructor fills the original or rescheduled account fields, so they are set
        // only through these setters.
        this.originalAccountName = originalAccountName;
    }

    /**
     * @return the name of the original account
     */
    public String getOriginalAccountName() {
        return originalAccountName;
    }

    /**
     * @param originalAccountKey the key of the original account
     */
    public void setOriginalAccountKey(String originalAccountKey) {
        this.originalAccountKey = originalAccountKey;
    }

    /**
     * @return the key of the original account
     */
    public String getOriginalAccountKey() {
        return originalAccountKey;
    }

    /**
     * @param interestRate the interest rate
     */
    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * @return the interest rate
     */
    public BigDecimal getInterestRate() {
        return interestRate;
    }

    /**
     * @return the interest charge frequency settings
     */
    public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
        // There is no setter for this field. It is filled only by the savings constructor and
        // stays null for loan accounts and after the empty constructor.
        return interestChargeFrequencySettings;
    }

    /**
     * the interest payment point
     */
    private InterestPaymentPoint interestPaymentPoint;

    /**
     * @param interestPaymentPoint the interest payment point
     */
    public void setInterestPaymentPoint(InterestPaymentPoint interestPaymentPoint) {
        this.interestPaymentPoint = interestPaymentPoint;
    }

    /**
     * @return the interest payment point
     */
    public InterestPaymentPoint getInterestPaymentPoint() {
        // Null unless the savings constructor or the setter filled it.
        return interestPaymentPoint;
    }

    /**
     * @param rescheduledAccountName the rescheduledAccountName to set
     */
    public void setRescheduledAccountName(String rescheduledAccountName) {
        this.rescheduledAccountName = rescheduledAccountName;
    }

    /**
     * @return the rescheduledAccountName
     */
    public String getRescheduledAccountName() {
        return rescheduledAccountName;
    }

    /**
     * @param interestCalculationBalance the interestCalculationBalance to set
     */
    public void setInterestCalculationBalance(InterestCalculationBalance interestCalculationBalance) {
        this.interestCalculationBalance = interestCalculationBalance;
    }

    /**
     * @return the interestCalculationBalance
     */
    public InterestCalculationBalance getInterestCalculationBalance() {
        return interestCalculationBalance;
    }
}
