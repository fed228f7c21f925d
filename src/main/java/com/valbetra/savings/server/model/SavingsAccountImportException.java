package com.valbetra.savings.server.model;

/**
 * Exception representing an error during import of savings accounts.
 */
public class SavingsAccountImportException extends Exception {

    /**
     * Type enum representing all possible error types while importing savings account details.
     */
    public enum Type {
        /** The value for identifying invalid account. */
        INVALID_ACCOUNT,
        /** The value for identifying errors with id. */
        ID,
        /** The value for identifying invalid client id. */
        INVALID_CLIENT_ID,
        /** The value for identifying invalid savings product id. */
        INVALID_PRODUCT_ID,
        /** The value for identifying invalid application date. */
        INVALID_APPLICATION_DATE,
        /** The value for identifying invalid approval date. */
        INVALID_APPROVAL_DATE,
        /** The value for identifying invalid disbursal date. */
        INVALID_DISBURSAL_DATE,
        /** The value for identifying invalid repayment start date. */
        INVALID_REPAYMENT_START_DATE,
        /** The value for identifying invalid current balance. */
        INVALID_BALANCE
    }

    /** The type for the error */
    private Type type;

    /**
     * Empty constructor
     */
    SavingsAccountImportException() {

    }

    /**
     * Parameterized constructor.
     * 
     * @param type The type of the error.
     */
    public SavingsAccountImportException(Type type) {
        // The type is the only detail carried. No message or cause is passed to Exception, so
        // getMessage returns null.
        this.type = type;
    }

    /**
     * @return the type
     */
    public Type getType() {
        // Null when the exception was built with the empty constructor.
        return type;
    }

    /** Needed for serialization */
    private static final long serialVersionUID = 1L;

}
