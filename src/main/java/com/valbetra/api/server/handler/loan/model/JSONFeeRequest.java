package com.valbetra.api.server.handler.loan.model;

import java.math.BigDecimal;

/**
 * JSON representation for loan account fee request
 */
public class JSONFeeRequest {
    /**
     * These are plain Gson-bound fields. Each stays null when its JSON property is missing, and no
     * default amount is applied.
     */
    protected String encodedKey;
    protected BigDecimal amount;

    /**
     * Setter for encodedKey
     */
    public void setEncodedKey(final String encodedKey) {
        this.encodedKey = encodedKey;
    }

    /**
     * Getter for encodedKey
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * Setter for amount
     */
    public void setAmount(final BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Getter for amount
     */
    public BigDecimal getAmount() {
        return amount;
    }
}
