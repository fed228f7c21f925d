/*
 * Checks that a raw string value fits the data type of a given custom field. It throws
 * InvalidCustomFieldValueException with a reason, and usually the field id, when the value does
 * not fit. validate returns normally when the value is accepted. Data types that have no case in
 * the switch pass without any check.
 */
package com.valbetra.api.server.helper.json;

import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

import java.text.SimpleDateFormat;

/**
 * Helper for validating custom fields data types
 * 
 *  
 */
public class CustomFieldDataTypeValidator {

    /**
     * Private constructor: the class is used only through its static validate method.
     */
    private CustomFieldDataTypeValidator() {
    }

    public static void validate(CustomField customField, String value)
            throws InvalidCustomFieldValueException {
        // validate according to the Data Type
        switch (customField.getDataType()) {
            case STRING:
                // The limit counts UTF-16 chars through length(), so a value of 2049 characters is
                // rejected and one of 2048 is accepted.
                if (value.length() > 2048) {
                    throw new InvalidCustomFieldValueException(
                            InvalidCustomFieldValueException.Reason.MAX_LENGHT_EXCEEDED,
                            customField.getId());
                }
                break;
            case NUMBER:
                try {
                    // Any text that Double.valueOf accepts passes, including "1e3", padded text
                    // such as " 5 ", "NaN" and "Infinity"; the parsed number is thrown away.
                    Double.valueOf(value);
                } catch (NumberFormatException e) {
                    throw new InvalidCustomFieldValueException(
                            InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
                            customField.getId());
                }
                break;
            case CHECKBOX:
                // The comparison is case-sensitive, so "true" is rejected here.
                if (!value.equals("TRUE") && !value.equals("FALSE")) { //$NON-NLS-1$ //$NON-NLS-2$
                    throw new InvalidCustomFieldValueException(
                            InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
                            customField.getId());
                }
                break;
            case SELECTION:
                boolean validSelection = false;
                // Linear search over the field's options: the value must equal an option value
                // exactly, and a field with no options rejects every value.
                for (CustomFieldSelection selection : customField.getCustomFieldSelectionOptions()) {
                    if (selection.getValue().equals(value)) {
                        validSelection = true;
                        break;
                    }
                }
                if (!validSelection) {
                    throw new InvalidCustomFieldValueException(
                            InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
                            customField.getId());
                }
                break;
            case DATE:
                SimpleDateFormat dateFormatter = null;
                try {
                    // Non-lenient parsing rejects out-of-range parts, such as a month of 13 or a
                    // day 30 in February, instead of rolling them over into the next month or
                    // year.
                    dateFormatter = new SimpleDateFormat("yyyy-MM-dd"); //$NON-NLS-1$
                    dateFormatter.setLenient(false);
                    dateFormatter.parse(value);
                } catch (Exception e) {
                    throw new InvalidCustomFieldValueException(
                            InvalidCustomFieldValueException.Reason.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
                            customField.getId());
                }
                break;
            case USER_LINK:
            case CLIENT_LINK:
            case GROUP_LINK:
                // The three link types share one limit of 32 characters, and this exception
                // carries only the reason, without the field id.
                if (value.length() > 32) {
                    throw new InvalidCustomFieldValueException(
                            InvalidCustomFieldValueException.Reason.MAX_LENGHT_EXCEEDED);
                }
                break;
        }
    }

}
