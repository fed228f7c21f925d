package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Represents the transaction types of a savings account. The constant names equal their {@link #toString()}, which
 * accounting relies on to find the type back.
 */
public enum SavingsTransactionType implements TransactionType {

    DEPOSIT,
    ADJUSTMENT,
    WITHDRAWAL,
    WITHDRAWAL_ADJUSTMENT,
    FEE_APPLIED,
    FEE_ADJUSTED,
    FEES_DUE_REDUCED,
    FEE_REDUCTION_ADJUSTMENT,
    TRANSFER,
    TRANSFER_ADJUSTMENT,
    WRITE_OFF,
    WRITE_OFF_ADJUSTMENT,
    INTEREST_APPLIED,
    INTEREST_APPLIED_ADJUSTMENT;

    /**
     * @return the transaction types which can be logged on savings accounts
     */
    public static List<SavingsTransactionType> getActiveValues() {
        return new ArrayList<SavingsTransactionType>(Arrays.asList(values()));
    }

    /**
     * @return true if this transaction type is an adjustment of another transaction
     */
    @Override
    public boolean isReversal() {
        switch (this) {
            case ADJUSTMENT:
            case WITHDRAWAL_ADJUSTMENT:
            case FEE_ADJUSTED:
            case FEE_REDUCTION_ADJUSTMENT:
            case TRANSFER_ADJUSTMENT:
            case WRITE_OFF_ADJUSTMENT:
            case INTEREST_APPLIED_ADJUSTMENT:
                return true;
            default:
                return false;
        }
    }

    @Override
    public ProductType getType() {
        return ProductType.SAVINGS;
    }

    /**
     * All savings transaction types describe values set on a transaction entity related to the account.
     */
    @Override
    public Scope getScope() {
        return Scope.ACCOUNT_TRANSACTION;
    }
}
