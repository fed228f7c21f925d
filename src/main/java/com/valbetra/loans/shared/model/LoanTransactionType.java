/*
 * Lists every kind of loan account transaction and sorts the constants with switch-based checks:
 * reversal, financial, and fee, penalty, interest, disbursement or repayment category. Each
 * constant carries a FieldUsage value, set by one of two constructors. isActive, getActiveValues
 * and getFinancialTypes filter values() by that flag or by the predicates, and keep declaration
 * order. getReduceLoanTransactionType maps a repayment allocation element to the matching
 * due-reduced type. getType and getScope return the same loan and account-transaction values for
 * every constant.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.model.FieldUsage;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the transaction types of a Loan Account
 */
public enum LoanTransactionType implements TransactionType {

    // Types created with FieldUsage.UNUSED are not returned by getActiveValues().

    IMPORT,
    DISBURSMENT,
    DISBURSMENT_ADJUSTMENT,
    WRITE_OFF,
    WRITE_OFF_ADJUSTMENT,
    REPAYMENT,
    FEE,
    FEE_CHARGED,
    FEES_DUE_REDUCED,
    FEE_ADJUSTMENT,
    PENALTY_APPLIED,
    PENALTY_ADJUSTMENT,
    PENALTIES_DUE_REDUCED,
    REPAYMENT_ADJUSTMENT,
    INTEREST_RATE_CHANGED,
TAX_RATE_CHANGED,
    INTEREST_APPLIED,
    INTEREST_APPLIED_ADJUSTMENT,
    INTEREST_DUE_REDUCED,
    PENALTY_REDUCTION_ADJUSTMENT,
    FEE_REDUCTION_ADJUSTMENT,
    INTEREST_REDUCTION_ADJUSTMENT,
    DEFERRED_INTEREST_APPLIED,
    DEFERRED_INTEREST_APPLIED_ADJUSTMENT,
    DEFERRED_INTEREST_PAID,
    DEFERRED_INTEREST_PAID_ADJUSTMENT,
    INTEREST_LOCKED,
    FEE_LOCKED, 
    PENALTY_LOCKED, 
    INTEREST_UNLOCKED,
    FEE_UNLOCKED, 
    PENALTY_UNLOCKED,
    TRANSFER,
    TRANSFER_ADJUSTMENT,
    BRANCH_CHANGED,
    TERMS_CHANGED,
    
    // Deprecated transaction types, not active
    @Deprecated
    CREATION(FieldUsage.UNUSED),
    @Deprecated
    EDIT(FieldUsage.UNUSED),
    @Deprecated
    STATE_CHANGE(FieldUsage.UNUSED),
    @Deprecated
    PAYMENT_RESCHEDULE(FieldUsage.UNUSED);

    /**
     * Set once by a constructor and never reassigned in the code shown, so it stays fixed for each
     * constant and decides what isActive reports.
     */
    private FieldUsage columnUsage;

    /**
     * Used only by the four constants declared with FieldUsage.UNUSED.
     */
    private LoanTransactionType(FieldUsage columnUsage) {
        this.columnUsage = columnUsage;
    }

    /**
     * Every constant declared without arguments goes through here, so all types from IMPORT
     * through TERMS_CHANGED are active.
     */
    private LoanTransactionType() {
        this.columnUsage = FieldUsage.ACTIVE;
    }

    public static List<LoanTransactionType> getActiveValues() {
        // A new list is built on each call, so callers may change it. It holds all constants
        // except the four unused ones, in declaration order.
        List<LoanTransactionType> activeValues = new ArrayList<LoanTransactionType>();
        
        for (LoanTransactionType type : LoanTransactionType.values()) {
            if (type.isActive()) {
                activeValues.add(type);
            }
        }
        
        return activeValues;
    }
    
    /**
     * @return simply a more readable way to check the columnUsage
     */
    public boolean isActive() {
        return columnUsage == FieldUsage.ACTIVE;
    }

    /**
     * @return true if this transaction type is an adjustment of another transaction
     */
    @Override
    public boolean isReversal() {

        // Every constant whose name ends in _ADJUSTMENT is listed here. Any other constant falls
        // past the switch, which has no default, and returns false.
        switch (this) {
            case PENALTY_ADJUSTMENT:
            case FEE_ADJUSTMENT:
            case REPAYMENT_ADJUSTMENT:
            case DISBURSMENT_ADJUSTMENT:
            case INTEREST_APPLIED_ADJUSTMENT:
            case FEE_REDUCTION_ADJUSTMENT:
            case PENALTY_REDUCTION_ADJUSTMENT:
            case WRITE_OFF_ADJUSTMENT:
            case INTEREST_REDUCTION_ADJUSTMENT:
            case DEFERRED_INTEREST_APPLIED_ADJUSTMENT:
            case DEFERRED_INTEREST_PAID_ADJUSTMENT:
            case TRANSFER_ADJUSTMENT:
                return true;
        }

        return false;
    }

    /**
     * These transaction will influence balances
     */
    public boolean isFinancial() {
        
        // Only these eleven base types count as financial. Their adjustments, the deferred
        // interest types, the lock and unlock types and the change events all return false here,
        // while adjustments return true from isReversal.
        switch (this) {
            case DISBURSMENT:
            case FEE:
            case FEE_CHARGED:
            case INTEREST_APPLIED:
            case PENALTY_APPLIED:
            case REPAYMENT:
            case FEES_DUE_REDUCED:
            case PENALTIES_DUE_REDUCED: 
            case INTEREST_DUE_REDUCED:
            case WRITE_OFF:
            case TRANSFER:
                return true;
        }
        
        return false;
    }
    
    /**
     * @return all the transaction types that are financial
     */
    public static LoanTransactionType[] getFinancialTypes() {

        // Filters values() by isFinancial, so the array keeps declaration order. It has eleven
        // entries, starting with DISBURSMENT, WRITE_OFF and REPAYMENT and ending with TRANSFER.
        List<LoanTransactionType> types = new ArrayList<LoanTransactionType>();

        for (LoanTransactionType type : values()) {
            if (type.isFinancial()) {
                types.add(type);
            }
        }

        return types.toArray(new LoanTransactionType[types.size()]);
    }

    @Override
    public ProductType getType() {
        return ProductType.LOAN;
    }

    public static LoanTransactionType getReduceLoanTransactionType(RepaymentAllocationElement repaymentAllocationElement) {
        // Only INTEREST, FEE and PENALTY have a due-reduced type. Any other element throws a
        // RuntimeException, and a null argument fails with a NullPointerException when the switch
        // reads it. For example, FEE gives FEES_DUE_REDUCED.
        switch (repaymentAllocationElement) {
            case INTEREST:
                return LoanTransactionType.INTEREST_DUE_REDUCED;
            case FEE:
                return LoanTransactionType.FEES_DUE_REDUCED;
            case PENALTY:
                return LoanTransactionType.PENALTIES_DUE_REDUCED;
            default:
                throw new RuntimeException("Unknown repaymentAllocationElement");
        }
    }

    /**
     * All loan transaction types describe values set on a transaction entity related to the account.
     */
    @Override
    public Scope getScope() {
        return Scope.ACCOUNT_TRANSACTION;
    }

    public boolean isFeeType() {
        // Covers fee charges, fee reductions, their adjustments and fee lock changes. Like the
        // other category checks below, it tests membership only and ignores isActive.
        switch (this) {
            case FEE_ADJUSTMENT:
            case FEE_REDUCTION_ADJUSTMENT:
            case FEE:
            case FEE_CHARGED:
            case FEES_DUE_REDUCED:
            case FEE_LOCKED:
            case FEE_UNLOCKED:
                return true;
        }
        return false;
    }

    public boolean isPenaltyType() {
        // PAYMENT_RESCHEDULE is listed here although it is one of the unused constants, so it also
        // reports true.
        switch (this) {
            case PENALTY_ADJUSTMENT:
            case PENALTY_REDUCTION_ADJUSTMENT:
            case PENALTY_APPLIED:
            case PENALTIES_DUE_REDUCED:
            case PAYMENT_RESCHEDULE:
            case PENALTY_LOCKED:
            case PENALTY_UNLOCKED:
                return true;
        }
        return false;
    }

    public boolean isInterestType() {
        // INTEREST_RATE_CHANGED counts as an interest type, while the DEFERRED_INTEREST constants
        // are not listed and return false.
        switch (this) {
            case INTEREST_APPLIED_ADJUSTMENT:
            case INTEREST_REDUCTION_ADJUSTMENT:
            case INTEREST_APPLIED:
            case INTEREST_DUE_REDUCED:
            case INTEREST_LOCKED:
            case INTEREST_UNLOCKED:
            case INTEREST_RATE_CHANGED:
                return true;
        }
        return false;
    }

    public boolean isDisbursementType() {
        // Only the disbursement and its adjustment match, so DISBURSMENT_ADJUSTMENT is both a
        // reversal and a disbursement type.
        switch (this) {
            case DISBURSMENT_ADJUSTMENT:
            case DISBURSMENT:
                return true;
        }
        return false;
    }

    public boolean isRepaymentType() {
        // Same pairing as isDisbursementType: REPAYMENT_ADJUSTMENT is both a repayment type and a
        // reversal, while only REPAYMENT is financial.
        switch (this) {
            case REPAYMENT_ADJUSTMENT:
            case REPAYMENT:
                return true;
        }

        return false;
    }
}
