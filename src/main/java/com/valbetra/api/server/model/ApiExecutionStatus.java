/*
 * Response body that pairs a numeric return code with a status text derived from it and an
 * optional error source. Both constructors take a ReturnCode; the one-argument form leaves
 * errorSource null.
 */
package com.valbetra.api.server.model;

/**
 * Execution status response skeleton
 *
 */
public class ApiExecutionStatus {

    private int returnCode;
    private String returnStatus;
    private String errorSource;

    public ApiExecutionStatus(final ReturnCode returnCode) {
        this(returnCode, null);
    }

    public ApiExecutionStatus(final ReturnCode returnCode, final String errorSource) {
        super();

        setReturnCode(returnCode.value());
        // The status text is found by looking the stored number up again through
        // ReturnCode.valueOf and taking that constant's toString.
        setReturnStatus(ReturnCode.valueOf(this.returnCode).toString());

        this.errorSource = errorSource;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(String returnStatus) {
        this.returnStatus = returnStatus;
    }

    public void setErrorSource(final String errorSource) {
        this.errorSource = errorSource;
    }

    public String getErrorSource() {
        return errorSource;
    }
}
