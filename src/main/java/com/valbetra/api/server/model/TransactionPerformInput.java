/*
 * Carries the inputs of one account transaction, such as a repayment or transfer, from the REST
 * layer onward. Instances come only from the nested Builder: each with-method stores one value and
 * returns the same builder so calls can be chained in any order, and build copies the builder's
 * current values into a new object. Fields never set on the builder stay null in the result, and
 * the object exposes getters only, so its fields cannot be reassigned after build.
 */
package com.valbetra.api.server.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.savings.shared.model.DepositDetails;

import java.util.List;

/**
 * API Transaction input data model for the REST API.
 *
 * ie. Repayment, Transfer etc.
 *
 */

public class TransactionPerformInput {

    private TransactionInfo info;
    private String accountKey;
    private Money amount;
    private DateDTO backdate;
    private TransactionDetails transactionDetails;
    private String notes;
    /**
     * The list is kept by reference, so later changes to the list passed to the builder show up
     * here.
     */
    private List<CustomFieldValue> customInformation;
    private DepositDetails depositDetails;

    /**
     * Private so that the Builder is the only way to create an instance.
     */
    private TransactionPerformInput(Builder builder) {
        this.info = builder.info;
        this.accountKey = builder.accountKey;
        this.amount = builder.amount;
        this.backdate = builder.backdate;
        this.transactionDetails = builder.transactionDetails;
        this.notes = builder.notes;
        this.customInformation = builder.customInformation;
        this.depositDetails = builder.depositDetails;
    }

    public TransactionInfo getInfo() {
        return this.info;
    }

    public String getAccountKey() {
        return this.accountKey;
    }

    public Money getAmount() {
        return this.amount;
    }

    public DepositDetails getDepositDetails() {
        return this.depositDetails;
    }

    public DateDTO getBackdate() {
        return this.backdate;
    }

    public TransactionDetails getTransactionDetails() {
        return this.transactionDetails;
    }

    public String getNotes() {
        return this.notes;
    }

    public List<CustomFieldValue> getCustomInformation() {
        return this.customInformation;
    }

    public static class Builder {

        private TransactionInfo info;
        private String accountKey;
        private Money amount;
        private DateDTO backdate;
        private TransactionDetails transactionDetails;
        private String notes;
        private List<CustomFieldValue> customInformation;
        private DepositDetails depositDetails;

        public Builder withTransactionInfo(TransactionInfo info) {
            this.info = info;
            return this;
        }

        public Builder withAccountKey(String accountKey) {
            this.accountKey = accountKey;
            return this;
        }

        public Builder withDepositDetails(DepositDetails depositDetails) {
            this.depositDetails = depositDetails;
            return this;
        }

        public Builder withAmount(Money amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Sets the backdate field despite the method name; getBackdate returns this value.
         */
        public Builder withDateTime(DateDTO backdate) {
            this.backdate = backdate;
            return this;
        }

        public Builder withTransactionDetails(TransactionDetails transactionDetails) {
            this.transactionDetails = transactionDetails;
            return this;
        }

        public Builder withNotes(String notes) {
            this.notes = notes;
            return this;
        }

        public Builder withCustomInformation(List<CustomFieldValue> customInformation) {
            this.customInformation = customInformation;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new instance, and with-calls made
         * afterwards change only instances built later.
         */
        public TransactionPerformInput build() {
            return new TransactionPerformInput(this);
        }
    }

}
