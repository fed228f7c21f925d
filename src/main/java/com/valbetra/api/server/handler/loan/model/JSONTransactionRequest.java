package com.valbetra.api.server.handler.loan.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * JSON representation of a transaction request on a loan account: the amount, the date it is made on and its notes.
 */
public class JSONTransactionRequest {

    protected BigDecimal amount;

    protected Date date;

    protected String notes;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(final BigDecimal amount) {
        this.amount = amount;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(final Date date) {
        this.date = date;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(final String notes) {
        this.notes = notes;
    }
}
