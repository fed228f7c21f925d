package com.valbetra.core.server.service;

import com.google.common.base.Objects;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.helpers.CustomFieldUtils;
import com.valbetra.core.shared.helpers.DependentCustomFieldUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.List;

import javax.jdo.Transaction;

/**
 * Validates custom field values against the custom fields they depend on.
 */
@Singleton
public class ValidateCustomFieldValuesService {

    @Inject
    public ValidateCustomFieldValuesService() {
    }

    /**
     * A value of a custom field whose options depend on another (parent) custom field must be one of the options
     * allowed by the option chosen for the parent in the same list (and the same group of a grouped set). Values
     * whose parent has no value, or no valid option, in the list are not checked here.
     * 
     * @param tx the transaction to read in
     * @param customFieldValues the values, with their custom fields set
     * @throws InvalidDependentCustomFieldValueException if a value is not allowed by its parent's value
     */
    public void validateDependentCustomFieldValues(Transaction tx, List<CustomFieldValue> customFieldValues)
            throws InvalidDependentCustomFieldValueException {
        for (CustomFieldValue customFieldValue : customFieldValues) {
            CustomField customField = customFieldValue.getCustomField();
            if (customField == null || StringUtils.isBlank(customFieldValue.getValue())
                    || !DependentCustomFieldUtils.hasDependency(customField)) {
                continue;
            }
            String parentKey = DependentCustomFieldUtils.getDependencyFieldKey(customField);
            CustomFieldValue parentValue = findValue(customFieldValues, parentKey,
                    customFieldValue.getCustomFieldSetGroupIndex());
            if (parentValue == null) {
                continue;
            }
            CustomFieldSelection parentSelection = CustomFieldUtils.getSelectionValue(parentValue.getValue(),
                    parentValue.getCustomField());
            if (parentSelection == null) {
                continue;
            }
            if (!DependentCustomFieldUtils.isConsistentWithDependentCustomFieldValue(customField,
                    customFieldValue.getValue(), parentKey, parentSelection)) {
                throw new InvalidDependentCustomFieldValueException(customField.getId());
            }
        }
    }

    private static CustomFieldValue findValue(List<CustomFieldValue> customFieldValues, String customFieldKey,
            Integer groupIndex) {
        for (CustomFieldValue customFieldValue : customFieldValues) {
            CustomField customField = customFieldValue.getCustomField();
            if (customField != null && customFieldKey.equals(customField.getEncodedKey())
                    && Objects.equal(groupIndex, customFieldValue.getCustomFieldSetGroupIndex())
                    && !StringUtils.isBlank(customFieldValue.getValue())) {
                return customFieldValue;
            }
        }
        return null;
    }
}
