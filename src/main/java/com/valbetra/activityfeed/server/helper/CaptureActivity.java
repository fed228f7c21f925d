package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the annotation readable through reflection when activities are built.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CaptureActivity {

    /**
     * Defines the field change name used for the activity
     */
    FieldChangeName field();
    
    /**
     * Defines whether the field val should be logged in the activity when create operation is performed or not
     */
    boolean logFieldsValuesOnCreate() default false;

    /**
     * Defines whether the field val should be logged in the activity when delete operation is performed or not
     */
    boolean logFieldsValuesOnDelete() default false;
}
