/*
 * Holds the field change name and the two logging flags. Outside code can build it only through
 * the static factory, because the constructor and setters are private. The add and delete activity
 * builders read the flags to decide whether field values are compared and attached to the
 * activity.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.FieldChangeName;

/**
 * Represents an value object (VO) which should hold some data read from {@link CaptureActivity}
 * annotation.
 */
public class CaptureChangesAnnotationData {

    private FieldChangeName fieldChangeName;
    private boolean logFieldsValuesOnCreate;
    private boolean logFieldsValuesOnDelete;

    private CaptureChangesAnnotationData() {

    }

    public FieldChangeName getFieldChangeName() {
        return fieldChangeName;
    }

    private void setFieldChangeName(FieldChangeName fieldChangeName) {
        this.fieldChangeName = fieldChangeName;
    }

    public boolean isLogFieldsValuesOnCreate() {
        return logFieldsValuesOnCreate;
    }

    private void setLogFieldsValuesOnCreate(boolean logFieldsValuesOnCreate) {
        this.logFieldsValuesOnCreate = logFieldsValuesOnCreate;
    }

    public boolean isLogFieldsValuesOnDelete() {
        return logFieldsValuesOnDelete;
    }

    private void setLogFieldsValuesOnDelete(boolean logFieldsValuesOnDelete) {
        this.logFieldsValuesOnDelete = logFieldsValuesOnDelete;
    }

    /**
     * Copies the three values straight into a new instance without checking them, so whatever is
     * passed, including a null field change name, is stored as given.
     */
    public static CaptureChangesAnnotationData createInstance(FieldChangeName fieldChangeName, boolean logFieldsValuesOnCreate, boolean logFieldsValuesOnDelete) {
        CaptureChangesAnnotationData annotationData = new CaptureChangesAnnotationData();
        annotationData.setFieldChangeName(fieldChangeName);
        annotationData.setLogFieldsValuesOnCreate(logFieldsValuesOnCreate);
        annotationData.setLogFieldsValuesOnDelete(logFieldsValuesOnDelete);
        return annotationData;
    }
}
