package com.valbetra.accounts.shared.exception;

import java.util.Date;

/**
 * Thrown when no exchange rate is defined for a currency at the requested date.
 */
public class UndefinedExchangeRateException extends Exception {

    private static final long serialVersionUID = 1L;

    private java.util.Date requestedDate;

    private String toCurrencyCode;

    public UndefinedExchangeRateException() {
        super();
    }

    public java.util.Date getRequestedDate() {
        return requestedDate;
    }

    public String getToCurrencyCode() {
        return toCurrencyCode;
    }
}
