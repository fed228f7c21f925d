/*
 * Checked exception for a rejected uploaded document, where the Reason names the failed check:
 * extension and content consistency, the allowed extensions, file size and name limits, or the
 * malware scan and its errors.
 */
package com.valbetra.docs.shared.exceptieon;

/**
 * Thrown when an uploaded document is invalid
 */
public class InvalidDocumentException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The reason of the failure
     */
    public enum Reason {
        INCONSISTENT_EXTENSION_WITH_FILE_CONTENT,
        UNRECOGNIZED_EXTENSION_IN_FILE_CONTENT,
        EXTENSION_NOT_PRESENT_IN_WHITE_LIST,
        MISSING_EXTENSION,
        MALWARE_CONTENT_DETECTED,
        MAX_FILE_SIZE_EXCEEDED,
        MAX_FILE_NAME_SIZE_EXEEDED,
        INVALID_FILENAME,
        ERROR_OCCURED_WHILE_SCANNING_FILE
    }

    private Reason reason;

    public InvalidDocumentException() {
    }

    public InvalidDocumentException(Reason reason) {
        this.reason = reason;
    }

    /**
     * Returns null when the no-argument constructor was used.
     */
    public Reason getReason() {
        return reason;
    }
}
