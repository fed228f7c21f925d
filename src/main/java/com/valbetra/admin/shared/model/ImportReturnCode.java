package com.valbetra.admin.shared.model;

import java.io.Serializable;

/**
 * Statuses to show on ImportStatusPage.
 * 
 * 
 */
public enum ImportReturnCode implements Serializable {

    /**
     * Constant names double as the text codes getReturnCode parses, so renaming one stops that
     * code from parsing.
     */
    SUCCESS, FILE_TOO_LARGE, CANNOT_READ_PARAM, CANNOT_UPLOAD_FILE, CANNOT_SEND_TASK_MESSAGE, UNKNOWN_STATUS, ANOTHER_IMPORT_IN_PROGRESS, VALIDATION_IN_PROGRESS, VALIDATION_SUCCESSFUL, VALIDATION_ERROR, IMPORT_IN_PROGRESS, IMPORT_SUCCESSFUL, IMPORT_ERROR, 
    /** Security Code **/
    EXTENSION_NOT_PRESENT_IN_WHITE_LIST, MISSING_EXTENSION, ERROR_OCCURED_WHILE_SCANNING_FILE, INCONSISTENT_EXTENSION_WITH_FILE_CONTENT,
    MALWARE_CONTENT_DETECTED, CHECKED_IMPORT_EXCEPTION, SECURITY_VALIDATION_SUCCESSFUL;

    /**
     * Get right import return code.
     * 
     * @param textCode
     *            text to parse into import return code
     * @return return code
     */
    public static ImportReturnCode getReturnCode(final String textCode) {
        for (ImportReturnCode importReturnCode : values()) {
            // Matching is case-sensitive, unlike the other parsers here, so "success" gives
            // UNKNOWN_STATUS.
            if (importReturnCode.toString().equals(textCode)) {
                return importReturnCode;
            }
        }

        // Null or unknown text gives UNKNOWN_STATUS rather than null.
        return UNKNOWN_STATUS;
    }
}
