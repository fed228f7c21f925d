package com.valbetra.core.server.helper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * This annotation regulates the editability state of a JDO field containing the annotation. See
 * {@link IsEditable} values for the different cases when a JDO field becomes editable.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EditMode {
    /**
     * Defines the possible values for editable state for JDO field which are : NEVER - indicates that a field is
     * never editable WHEN_INACTIVE - indicates that a field is editable only when the contained object is in
     * inactive state WHEN_UNAPPROVED - indicates that a field is editable only when the contained object is in
     * unapproved state WHEN_NOT_USED - indicates that a field is editable only when the field is not used - for
     * e.g. it has a 0 value
     * 
     */
    enum IsEditable {
        /**
         * Retained at runtime, so these constants are read from annotated fields by reflection.
         * The Javadoc above does not describe WHEN_NOT_USED_ON_ACTIVE_ACCOUNTS.
         */
        NEVER, WHEN_INACTIVE, WHEN_UNAPPROVED, WHEN_NOT_USED, WHEN_NOT_USED_ON_ACTIVE_ACCOUNTS
    };

    /**
     * Returns the editable state defined by the annotation
     * 
     * @return the defined {@link IsEditable} value
     */
    IsEditable isEditable();

}
