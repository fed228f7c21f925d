/*
 * Checked base of savings failures, so a method like validateAgainstSavingsProduct can declare one
 * type for all.
 */
package com.valbetra.savings.shared.rpc.exception;

/**
 * Base exception for the savings operations.
 */
public class SavingsException extends Exception {

    private static final long serialVersionUID = 1L;

    public SavingsException() {
        super();
    }

    public SavingsException(String message) {
        super(message);
    }
}
