package com.valbetra.admin.shared.model;

import java.io.Serializable;

/**
 * Possible actions for data migration.
 * 
 */
public enum DataMigrationActionType implements Serializable {
    IMPORT, VALIDATE;

    /**
     * Parse from text to {@link DataMigrationActionType}.
     * 
     * @param text
     *            text to parse
     * @return action type
     */
    public static DataMigrationActionType getActionType(final String text) {
        for (DataMigrationActionType type : values()) {
            if (type.toString().equalsIgnoreCase(text)) {
                return type;
            }
        }
        // Any unmatched text, including null, gives VALIDATE, so an unrecognised action never
        // selects IMPORT.
        return VALIDATE;
    }
}
