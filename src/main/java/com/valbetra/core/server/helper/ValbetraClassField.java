package com.valbetra.core.server.helper;

import com.valbetra.core.shared.model.FieldName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation is used to mark a field that should have a Valbetra Class associated.
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ValbetraClassField {
    /**
     * Required element with no default, read by reflection at runtime.
     */
    FieldName fieldName();
}
