package com.valbetra.core.server.util;

import com.valbetra.admin.shared.exception.InvalidCustomFieldException;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;

/**
 * Validates the custom field values of entities whose custom fields are linked to another entity (e.g. a client role
 * or a product): a value may only be given for a custom field that is available for the linked entity.
 */
public class LinkedEntityCustomFieldsValidator {

    private LinkedEntityCustomFieldsValidator() {
        // only static methods
    }

    /**
     * @param customFieldValue the value, with its custom field set
     * @param linkedEntityKey the encoded key of the entity the custom field must be available for
     * @throws InvalidCustomFieldException with reason INVALID_CUSTOM_FIELD_LINKED_ENTITY_KEY if the value's custom
     *             field is not available for the linked entity
     */
    public static void validateCustomFieldValue(CustomFieldValue customFieldValue, String linkedEntityKey)
            throws InvalidCustomFieldException {
        CustomField customField = customFieldValue.getCustomField();
        if (customField != null && !customField.isAvailableForEntity(linkedEntityKey)) {
            throw new InvalidCustomFieldException(InvalidCustomFieldException.Reason.INVALID_CUSTOM_FIELD_LINKED_ENTITY_KEY,
                    customField.getId());
        }
    }
}
