package com.valbetra.savings.shared.rpc.exception;

import com.valbetra.activityfeed.shared.model.FieldChangeName;

/**
 * Thrown when a field of a savings account cannot be edited; carries the field that was being edited.
 */
public class FieldEditException extends SavingsException {

    private static final long serialVersionUID = 1L;

    /**
     * This is null until setAffectedField is called. Neither constructor sets it, so handlers must
     * allow a missing field.
     */
    private FieldChangeName affectedField;

    public FieldEditException() {
        super();
    }

    public FieldEditException(String message) {
        super(message);
    }

    public void setAffectedField(FieldChangeName affectedField) {
        this.affectedField = affectedField;
    }

    public FieldChangeName getAffectedField() {
        return affectedField;
    }
}
