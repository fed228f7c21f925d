package com.valbetra.accounting.server.model;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionType;

/**
 * 
 * Simulates a transaction type based on an accrued amount, distinguishing the
 * regular accrued transaction from its adjustment.
 * 
 */
public class AccruedAmountTransactionType implements TransactionType {

    /**
     * Indicates the accrued amount
     * 
     */
    public static enum AccruedAmountType {

        /**
         * Includes both interest amount & overdraft interest amount
         */
        ACCRUED_TRANSACTION,

        /**
         * The adjustment of an accrued transaction; treated as a reversal
         */
        ACCRUED_TRANSACTION_ADJUSTMENT;

        /**
         * Only ACCRUED_TRANSACTION_ADJUSTMENT counts as a reversal; ACCRUED_TRANSACTION returns
         * false.
         */
        public boolean isReversal() {

            if (this == ACCRUED_TRANSACTION_ADJUSTMENT) {
                return true;
            }

            return false;
        }
    }

    /**
     * The product type this transaction type belongs to.
     */
    private ProductType        productType;

    /**
     * The accrued amount type.
     */
    private AccruedAmountType  accuredAmountType;

    /**
     * {@inheritDoc}
     */
    @Override
    public ProductType getType() {

        return productType;
    }

    /**
     * Set the product type associated with this transaction type.
     * 
     * @param productType
     */
    public void setProductType(ProductType productType) {

        this.productType = productType;
    }

    /**
     * Set the accrued amount type associated with this transaction type
     * 
     * @param accruedAmount
     */
    public void setAccuredAmountType(AccruedAmountType accruedAmount) {

        this.accuredAmountType = accruedAmount;
    }

    /**
     * Retrieve the accrued amount type
     * 
     * @return AccruedAmountType
     */
    public AccruedAmountType getAccuredAmountType() {

        return accuredAmountType;
    }

    /**
     * Delegates to the enum, so setAccuredAmountType must be called first; with no type set this
     * throws NullPointerException.
     */
    @Override
    public boolean isReversal() {

        return accuredAmountType.isReversal();
    }

    /**
     * The same scope for every instance, whatever the product type or accrued amount type.
     */
    @Override
    public Scope getScope() {

        return Scope.ACCRUED_AMOUNT;
    }
}
