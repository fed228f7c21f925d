package com.valbetra.accounting.shared.exception;

/**
 * Thrown when no GL account is set for a financial resource
 */
public class UndefinedGLAccountForFinancialResourceException extends AccountingException {

    private static final long serialVersionUID = 1L;

    public UndefinedGLAccountForFinancialResourceException() {
        super();
    }
}
