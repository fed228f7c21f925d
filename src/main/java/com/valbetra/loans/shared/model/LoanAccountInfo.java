package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Wrapper object for common loan account information
 * 
 */
public class LoanAccountInfo implements Serializable {

    /**
     * Changing this value makes instances serialized with the current value fail to deserialize.
     */
    private static final long serialVersionUID = -3454693792572952908L;

    /**
     * The encoded key of a loan account
     */
    private String accountKey;

    /**
     * The loan type of the account
     */
    private LoanType loanType;

    /**
     * The product encoded key
     */
    private String productKey;

    /**
     * If the loan is closed
     */
    private boolean isClosed;

    /**
     * If the loan is dynamic
     */
    private boolean isDynamic;

    /**
     * If the loan is fixed
     */
    private boolean isFixed;
    
    /**
     * Tells if the loan account is partially disbursed
     */
    private boolean isPartiallyDisbursed;
    
    /**
     * Top up amount if any 
     */
    private Money topUpAmount;
    
    /**
     * Current loan amount, could be with topup
     */
    private Money loanAmount;
    
    /**
     * Number of repayment installments
     */
    private Integer repaymentInstallments;

    /**
     * Current tax rate cached on account
     */
    private BigDecimal taxRate;
    
    /**
     * List of selected disbursement fee summary info
     */
    private List<PredefinedFeeInfo> selectedDisbursementFees = new ArrayList<>();

    /**
     * Skips Builder validation, so loanType and productKey stay null. The fee list starts empty
     * and the flags start false.
     */
    public LoanAccountInfo() {
    }

    /**
     * Private so that, apart from the no-argument constructor, instances come only from
     * Builder.build after validation.
     */
    private LoanAccountInfo(final String accountKey, final LoanType loanType, final boolean isDynamic, final String productKey,
            final boolean isClosed, final Money topUpAmount, boolean isFixed, final Money loanAmount,final Integer repaymentInstallments,
            final boolean isPartiallyDisbursed, final BigDecimal taxRate, final List<PredefinedFeeInfo> selectedDisbursementFees) {
        this.accountKey = accountKey;
        this.loanType = loanType;
        this.isDynamic = isDynamic;
        this.productKey = productKey;
        this.isClosed = isClosed;
        this.topUpAmount = topUpAmount;
        this.isFixed = isFixed;
        this.loanAmount = loanAmount;
        this.repaymentInstallments = repaymentInstallments;
        this.isPartiallyDisbursed = isPartiallyDisbursed;
        this.taxRate = taxRate;
        // Keeps the caller's list instance, not a copy. Later changes to that list show through
        // getSelectedDisbursementFees.
        this.selectedDisbursementFees = selectedDisbursementFees;
    }

    /**
     * @return {@link #accountKey}
     */
    public String getAccountKey() {
        return accountKey;
    }

    /**
     * @return {@link #loanType}
     */
    public LoanType getLoanType() {
        return loanType;
    }

    /**
     * @return {@link #productKey}
     */
    public String getProductKey() {
        return productKey;
    }

    /**
     * @return {@link #isClosed}
     */
    public boolean isClosed() {
        return isClosed;
    }

    /**
     * @return {@link #isDynamic}
     */
    public boolean isDynamic() {
        return isDynamic;
    }

    /**
     * @return {@link #isPartiallyDisbursed}
     */
    public boolean isPartiallyDisbursed() {
        return isPartiallyDisbursed;
    }
    
    /**
     * @return {@link #topUpAmount}
     */
    public Money getTopUpAmount() {
        return topUpAmount;
    }

    /**
     * @return {@link #loanAmount}
     */
    public Money getLoanAmount() {
        return loanAmount;
    }

    /**
     * @return {@link #repaymentInstallments}
     */
    public Integer getRepaymentInstallments() {
        return repaymentInstallments;
    }

    /**
     * @return {@link #isFixed}
     */
    public boolean isFixed() {
        return isFixed;
    }
    
    /**
     * @return {@link #taxRate}
     */
    public BigDecimal getTaxRate() {
        return taxRate;
    }
    
    /**
     * @return {@link #selectedDisbursementFees}
     */
    public List<PredefinedFeeInfo> getSelectedDisbursementFees() {
        // Returns the stored list itself, so changes made by a caller alter this object. It can be
        // null if the Builder was given null.
        return selectedDisbursementFees;
    }

    /**
     * Builder pattern for {@link LoanAccountInfo}
     */
    public static class Builder {

        /**
         * The encoded key of a loan account
         */
        private String accountKey;

        /**
         * The loan type of the account
         */
        private LoanType loanType;

        /**
         * The product encoded key
         */
        private String productKey;

        /**
         * If the loan is closed
         */
        private boolean isClosed = false;

        /**
         * If the loan is dynamic
         */
        private boolean isDynamic;

        /**
         * If the loan is fixed
         */
        private boolean isFixed;
        
        /**
         * Tells if loan account is partially disbursed
         */
        private boolean isPartiallyDisbursed;
        
        /**
         * Top up amount if any 
         */
        private Money topUpAmount;

        /**
         * Loan amount, includes topUp amount
         */
        private Money loanAmount;

        /**
         * Number of repayment installments
         */
        private Integer repaymentInstallments;

        /**
         * Current cached tax rate on account
         */
        private BigDecimal taxRate;
        
        /**
         * List of selected disbursement fee summary info
         */
        private List<PredefinedFeeInfo> selectedDisbursementFees = new ArrayList<>();

        /**
         * @param accountKey
         * @return this object
         */
        public Builder withAccountKey(final String accountKey) {
            this.accountKey = accountKey;
            return this;
        }

        /**
         * @param loanType
         * @return this object
         */
        public Builder withLoanType(final LoanType loanType) {
            this.loanType = loanType;
            return this;
        }

        /**
         * @param productKey
         * @return this object
         */
        public Builder withProductKey(final String productKey) {
            this.productKey = productKey;
            return this;
        }

        /**
         * @param isClosed
         * @return this object
         */
        public Builder setClosed(final boolean isClosed) {
            this.isClosed = isClosed;
            return this;
        }

        /**
         * @param isDynamic
         * @return this object
         */
        public Builder setDynamic(final boolean isDynamic) {
            this.isDynamic = isDynamic;
            return this;
        }
        
        /**
         * @param isPartiallyDisbursed
         * @return this object
         */
        public Builder setPartiallyDisbursed(final boolean isPartiallyDisbursed) {
            this.isPartiallyDisbursed = isPartiallyDisbursed;
            return this;
        }
        
        /**
         * @param topUpAmount
         * @return this object
         */
        public Builder withTopUpAmount(final Money topUpAmount) {
            this.topUpAmount = topUpAmount;
            return this;
        }
        
        /**
         * @param loanAmount
         * @return this object
         */
        public Builder withLoanAmount(final Money loanAmount) {
            this.loanAmount = loanAmount;
            return this;
        }

        /**
         * @param repaymentInstallments
         * @return this object
         */
        public Builder withRepaymentInstallments(final Integer repaymentInstallments) {
            this.repaymentInstallments = repaymentInstallments;
            return this;
        }

        /**
         * @param taxRate
         * @return this object
         */
        public Builder withTaxRate(final BigDecimal taxRate) {
            this.taxRate = taxRate;
            return this;
        }
        
        /**
         * @param isFixed
         * @return this object
         */
        public Builder setFixed(final boolean isFixed) {
            this.isFixed = isFixed;
            return this;
        }
        
        /**
         * @param selectedDisbursementFees
         * @return this object
         */
        public Builder withSelectedDisbursementFees(final List<PredefinedFeeInfo> selectedDisbursementFees) {
            // Passing null replaces the default empty list, and the built object then returns null
            // for this list.
            this.selectedDisbursementFees = selectedDisbursementFees;
            return this;
        }

        /**
         * @return {@link LoanAccountInfo} object
         */
        public LoanAccountInfo build() {
            // Runs before construction, so an invalid Builder never produces an instance.
            validate();

            return new LoanAccountInfo(this.accountKey, this.loanType, this.isDynamic, this.productKey, this.isClosed, this.topUpAmount,
                    this.isFixed, this.loanAmount, this.repaymentInstallments, this.isPartiallyDisbursed, this.taxRate,this.selectedDisbursementFees);
        }

        private void validate() {
            // Only loanType and productKey are required. accountKey, the amounts,
            // repaymentInstallments and taxRate may stay null. A missing required value throws
            // NullPointerException with no message.
            Objects.requireNonNull(this.loanType);
            Objects.requireNonNull(this.productKey);
        }
    }
}
