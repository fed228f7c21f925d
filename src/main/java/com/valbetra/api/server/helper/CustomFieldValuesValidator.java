/*
 * Checks one custom field value from an API request against its field definition and throws on the
 * first problem found. validateInputValue runs three steps in order: the value must sit in the
 * slot that matches the field's data type, a required field must have a non-empty value, and
 * CustomFieldDataTypeValidator then checks the value against the data type.
 */
package com.valbetra.api.server.helper;

import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.helper.json.CustomFieldDataTypeValidator;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

public class CustomFieldValuesValidator {

    /**
     * Only static methods are offered, so the class cannot be instantiated.
     */
    private CustomFieldValuesValidator() {
    }


    public static void validateInputValue(String entityKey, CustomField customField, APICustomFieldValue valueObject) throws InvalidRequestParameterException, InvalidCustomFieldValueException {
        // The slot check comes first, so a value given in the wrong slot fails with
        // PARAMETER_NOT_ALLOWED before requiredness or format are examined.
        validateCustomValueBasedOnType(entityKey, customField, valueObject);

        // check required custom field
        validateRequiredValue(entityKey, customField, valueObject.getValue(customField.getDataType()), customField.getId());

        CustomFieldDataTypeValidator.validate(customField, valueObject.getValue(customField.getDataType()));

    }

    /**
     * A linked entity field accepts only linkedEntityKeyValue, and any other field accepts only
     * value; supplying neither fails with the field id. Example: a linked field sent with value
     * "x" throws PARAMETER_NOT_ALLOWED, and the same field with both slots blank throws
     * INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE.
     */
    public static void validateCustomValueBasedOnType(String entityKey, CustomField customField, APICustomFieldValue valueObject) throws InvalidRequestParameterException {
        final boolean isLinkedCustomField = customField.getDataType().isLinkedEntityTypeCustomField();

        String value = valueObject.getValue();
        String linkedEntityKeyValue = valueObject.getLinkedEntityKeyValue();

        if (StringUtils.isNotBlank(value) && isLinkedCustomField) {
            throw new InvalidRequestParameterException(ReturnCode.PARAMETER_NOT_ALLOWED);
        }

        if (StringUtils.isNotBlank(linkedEntityKeyValue) && !isLinkedCustomField) {
            throw new InvalidRequestParameterException(ReturnCode.PARAMETER_NOT_ALLOWED);
        }

        if (StringUtils.isBlank(value) && StringUtils.isBlank(linkedEntityKeyValue)) {
            throw new InvalidRequestParameterException(ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, customField.getId());
        }
    }

    /**
     * Whether a value is required is asked of the field for the given entity key, and either null
     * or "" counts as missing.
     */
    private static void validateRequiredValue(String entityKey, CustomField customField, String value, String customFieldId) throws InvalidRequestParameterException {
        if (customField.isRequired(entityKey) && (value == null || value.isEmpty())) {
            throw new InvalidRequestParameterException(ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, customFieldId);
        }
    }
}
