package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.FieldChangeName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention keeps the annotation readable through reflection at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface CaptureChanges {

    /**
     * Defines the field change name used for the captured change
     */
    FieldChangeName field();
    
    /**
     * If set to 'true' this means that we should use the field name
     * instead of the predefined one above
     */
    boolean dynamicFieldName() default false;
}
