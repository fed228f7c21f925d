package com.valbetra.core.server.model;

import java.util.List;

import javax.jdo.Transaction;

/**
 * A class holding parameters for custom fields validation
 *
 */
public class ValidateCustomFieldRequest {

    // the transaction
    private Transaction tx;
    // the user key
    private String userKey;
    // the list with custom fields details
    private List<ValidationCustomFieldValueDetails> customFielValueDetails;

    /**
     * The list is kept by reference, so later changes by the caller show up here. No setters
     * exist, so all three fields stay fixed after construction.
     */
    public ValidateCustomFieldRequest(final Transaction tx, final String userKey, final List<ValidationCustomFieldValueDetails> customFielValueDetails) {
        this.tx = tx;
        this.userKey = userKey;
        this.customFielValueDetails = customFielValueDetails;
    }

    public Transaction getTx() {
        return tx;
    }

    public String getUserKey() {
        return userKey;
    }

    public List<ValidationCustomFieldValueDetails> getCustomFielValueDetails() {
        return customFielValueDetails;
    }
}
