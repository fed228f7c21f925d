package com.valbetra.admin.shared.rpc;

/**
 * Thrown when a report could not be generated
 */
public class ReportGenerationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ReportGenerationException() {
        super();
    }
}
