/*
 * Holds the transaction method name taken from an API request.
 */
package com.valbetra.api.server.handler.loan.model;

import com.valbetra.accounts.shared.model.TransactionDetails;

/**
 * JSON Wrapper class for {@link TransactionDetails}
 */
public class JSONTransactionDetails {
    protected String method;


    /**
     * Builds a new TransactionDetails on each call, independent of the method field.
     */
    public TransactionDetails getTransactionDetails() {
        return new TransactionDetails();
    }


    public String getMethod() {
        return this.method;
    }

    public void setMethod(final String method) {
        this.method = method;
    }

}
