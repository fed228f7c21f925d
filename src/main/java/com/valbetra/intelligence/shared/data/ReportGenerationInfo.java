package com.valbetra.intelligence.shared.data;

import com.valbetra.admin.shared.rpc.ReportGenerationException;
import com.valbetra.admin.shared.rpc.ReportGenerationStatus;

import java.io.Serializable;

/**
 * A wrapper for the report generation status
 * 
 */
public class ReportGenerationInfo implements Serializable {

    /**
     * Serializable, so changing the fields without changing this id can break serialized copies.
     */
    private static final long serialVersionUID = -7421058583274253044L;

    /** The status of the report generation process */
    private ReportGenerationStatus status;
    /** The exception in case that the report could not be generated */
    private ReportGenerationException exception;
    /** A link to the generated report */
    private String reportLink;

    public ReportGenerationStatus getStatus() {
        return status;
    }

    public void setStatus(final ReportGenerationStatus status) {
        this.status = status;
    }

    public String getReportLink() {
        return reportLink;
    }

    public void setReportLink(final String reportLink) {
        this.reportLink = reportLink;
    }

    public ReportGenerationException getException() {
        return exception;
    }

    /**
     * Sets only the exception. The status stays as it was unless set separately.
     */
    public void setException(final ReportGenerationException exception) {
        this.exception = exception;
    }

    /**
     * Forces an error report generation status by setting an appropriate exception.
     * Changes the status to ERROR.
     * 
     * @param exception the report generation exception
     */
    public void setToErrorWithException(final ReportGenerationException exception) {
        // Sets status and exception together, so an error status always carries the exception
        // passed here. The report link is left unchanged.
        this.status = ReportGenerationStatus.ERROR;
        this.exception = exception;
    }
}
