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
}
