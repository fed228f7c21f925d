/*
 * Bundles an account that belongs to a line of credit, the line of credit itself, the account's
 * product and an optional operation into one context for validation, with equals and hashCode
 * based on all four fields. Outside its package, instances come from the nested Builder, because
 * the constructor is package-private. The builder sets account, line of credit and product, while
 * the operation is set afterwards through setOperation.
 */
package com.valbetra.linesofcredit.shared.validator.model;

import com.valbetra.core.shared.validator.model.ValidatorContext;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditOperation;
import com.valbetra.loans.shared.model.Product;

public class LineOfCreditValidatorContext extends ValidatorContext {

    /**
     * for serialization
     */
    private static final long      serialVersionUID = -8781101111405980264L;

    private IsPartOfLineOfCredit   account;

    private LineOfCredit           lineOfCredit;

    private Product                accountProduct;

    /**
     * Neither the constructor nor the builder sets this, so it stays null until setOperation is
     * called; it still takes part in equals and hashCode.
     */
    private LineOfCreditOperation  operation;


    LineOfCreditValidatorContext(IsPartOfLineOfCredit account, LineOfCredit lineOfCredit, Product product) {
        super();

        this.account = account;
        this.lineOfCredit = lineOfCredit;
        this.accountProduct = product;
    }

    public IsPartOfLineOfCredit getAccount() {
        return account;
    }

    public LineOfCredit getLineOfCredit() {
        return lineOfCredit;
    }

    public Product getProduct() {
        return accountProduct;
    }

    public LineOfCreditOperation getOperation() {
        return operation;
    }

    /**
     * Changing the operation changes hashCode, so a context should not be changed while it is a
     * key in a hash-based collection.
     */
    public void setOperation(LineOfCreditOperation operation) {
        this.operation = operation;
    }

    /**
     * Folds the four fields in with the usual multiply-by-31 scheme and counts a null field as 0,
     * so two contexts that are equal by equals get the same hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result
                + ((account == null) ? 0 : account.hashCode());
        result = prime * result
                + ((lineOfCredit == null) ? 0 : lineOfCredit.hashCode());
        result = prime * result
                + ((accountProduct == null) ? 0 : accountProduct.hashCode());
        result = prime * result
                + ((operation == null) ? 0 : operation.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing exact classes means an instance of a subclass never equals a plain context,
        // even when all four fields match.
        if (getClass() != obj.getClass())
            return false;
        LineOfCreditValidatorContext other = (LineOfCreditValidatorContext) obj;
        if (account == null) {
            if (other.account != null)
                return false;
        } else if (!account.equals(other.account))
            return false;
        if (lineOfCredit == null) {
            if (other.lineOfCredit != null)
                return false;
        } else if (!lineOfCredit.equals(other.lineOfCredit))
            return false;
        if (accountProduct == null) {
            if (other.accountProduct != null)
                return false;
        } else if (!accountProduct.equals(other.accountProduct))
            return false;
        if (operation == null) {
            if (other.operation != null)
                return false;
        } else if (!operation.equals(other.operation))
            return false;
        return true;
    }

    /**
     * Convenience class - builder for LineOfCreditValidatorContext
     * 
     */
    public static class Builder extends ValidatorContextBuilder {

        private IsPartOfLineOfCredit account;

        private LineOfCredit         lineOfCredit;

        private Product              product;


        /**
         * Copies only account, product and line of credit, so a context built from the clone has a
         * null operation even when the source context has one.
         */
        public Builder fromContext(LineOfCreditValidatorContext contextToClone) {
            return account(contextToClone.getAccount())
                    .product(contextToClone.getProduct())
                    .lineOfCredit(contextToClone.getLineOfCredit());
        }

        public Builder account(IsPartOfLineOfCredit account) {
            this.account = account;
            return this;
        }

        public Builder product(Product product) {
            this.product = product;
            return this;
        }

        public Builder lineOfCredit(LineOfCredit lineOfCredit) {
            this.lineOfCredit = lineOfCredit;
            return this;
        }

        /**
         * Each call creates a new context from the builder's current values, so later setter calls
         * do not affect contexts that were already built.
         */
        public LineOfCreditValidatorContext build() {
            return new LineOfCreditValidatorContext(account, lineOfCredit, product);
        }
    }
}
