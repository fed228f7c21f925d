package com.valbetra.admin.shared.model;

/**
 * Parameters to pass to validation/import servlet.
 * 
 * 
 */
public enum DataMigrationParams {
    TYPE, FILE;

    /**
     * Parse from text to {@link DataMigrationParams}.
     * 
     * @param type
     *            text to parse
     * @return data migration param
     */
    public static DataMigrationParams getActionType(final String type) {
        for (DataMigrationParams action : values()) {
            if (action.toString().equalsIgnoreCase(type)) {
                return action;
            }
        }

        // Null or unmatched text gives TYPE rather than null; case is ignored, so "file" gives
        // FILE.
        return TYPE;
    }

}
