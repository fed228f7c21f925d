package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.shared.exception.InvalidCustomFieldException;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.service.customfields.GetEntitiesWithCustomFieldsService;
import com.valbetra.core.server.util.LinkedEntityCustomFieldsValidator;
import com.valbetra.core.shared.helpers.CustomFieldValueMatcher;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasCustomFields;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Helper for custom field handler
 */
@Singleton
public class APICustomFieldHelper {

    private final GetEntitiesWithCustomFieldsService getEntitiesWithCustomFieldsService;

    @Inject
    public APICustomFieldHelper(GetEntitiesWithCustomFieldsService getEntitiesWithCustomFieldsService) {
        this.getEntitiesWithCustomFieldsService = getEntitiesWithCustomFieldsService;
    }

    /**
     * Updates the custom field id in {@link HasCustomFields} custom fields list. We take this custom field id from
     * the nested custom field field.
     */
    public void updateCustomFieldId(HasCustomFields hasCustomFields) {
        // The list from getCustomFieldValues must not be null. Values without a nested custom
        // field keep their current id.
        for (CustomFieldValue customFieldValue : hasCustomFields.getCustomFieldValues()) {
            if (customFieldValue.getCustomField() != null) {
                customFieldValue.setCustomFieldId(customFieldValue.getCustomField().getId());
            }
        }
    }

    /**
     * This method will merge the customFields from the database with those from the user sent ones.
     * If the custom field values match, then old values will be replaced with the new sent ones.
     * If old ones were not found in the new sent list, they will be kept on the final merged list
     * 
     * @param hasCustomFieldsObjectKey
     * @param newCustomFields
     * @param keepExistingCustomFieldValues - if the caller DOES NOT want to sent the entire list of desired custom
     *        field values, and rather keep existing old custom field details and update only the ones sent,
     *        this flag needs to be set to TRUE.<br>
     *        Otherwise, a list of all desired custom field values needs to be sent in newCustomFields list.<br>
     *        <b>Leaving this flag FALSE and sending a empty customFields parameter into current method will result
     *        into all existing custom field values to be deleted from the database.</b>
     * 
     * @return the merged List of CustomFieldValues to persist
     */
    public List<CustomFieldValue> mergeCustomFields(String hasCustomFieldsObjectKey,
            List<CustomFieldValue> newCustomFields,
            boolean keepExistingCustomFieldValues) {
        // Get the existing customFields from the database.
        List<CustomFieldValue> customFieldsFromDb = getEntitiesWithCustomFieldsService
                .getCustomFieldValuesForObject(hasCustomFieldsObjectKey);

        // With nothing stored, the sent list is returned as is, even when it is null, and the keep
        // flag has no effect.
        if (customFieldsFromDb == null || customFieldsFromDb.isEmpty())
            return newCustomFields;

        // If custom fields were not sent, all existing custom field values should be set for deletion as by default all
        // fields of a JSON object that is not sent are set to null  
        if (!keepExistingCustomFieldValues && newCustomFields == null) {
            for (CustomFieldValue customFieldValue : customFieldsFromDb) {
                // Values are flagged instead of removed, so the caller deletes them when
                // persisting.
                customFieldValue.setToBeDeleted(true);
            }

            return customFieldsFromDb;
        }

        // Nothing sent while existing values are kept: all existing values stay unchanged
        if (newCustomFields == null) {
            return customFieldsFromDb;
        }

        // The list of CustomFieldValues to be kept
        List<CustomFieldValue> mergedFieldValues = new ArrayList<CustomFieldValue>();
        // The old CustomFieldValues that were kept from the database in case of merge
        List<CustomFieldValue> updatedOldFieldValues = new ArrayList<CustomFieldValue>();

        // Look for the old custom field values that matches the new sent ones and update them
        for (CustomFieldValue dbCustomFieldValue : customFieldsFromDb) {
            boolean found = false;
            for (CustomFieldValue newCustomField : newCustomFields) {
                CustomFieldValueMatcher matcher = new CustomFieldValueMatcher(dbCustomFieldValue);
                if (matcher.matches(newCustomField)) {
                    dbCustomFieldValue.setValue(newCustomField.getValue());
                    dbCustomFieldValue.setLinkedEntityKeyValue(newCustomField.getLinkedEntityKeyValue());
                    updatedOldFieldValues.add(dbCustomFieldValue);
                    found = true;
                    break;
                }
            }

            // Old values will always be kept if were not found in the new list will not be removed unless this was desired
            // If flag set to FALSE, this means that all custom field values that don't match those from the user
            // should be deleted. Delete all custom field values that were sent as NULL from user.
            if (!found) {
            	// Unmatched stored values stay in the result either way; the flag only decides
            	// whether they are marked for deletion.
            	if (!keepExistingCustomFieldValues) {
            		dbCustomFieldValue.setToBeDeleted(true);
            	}
                updatedOldFieldValues.add(dbCustomFieldValue);
            }
        }

        // We need to add to the list the new sent ones that were not found in database
        for (CustomFieldValue customFieldValue : newCustomFields) {
            boolean found = false;
            for (CustomFieldValue updatedOldCustomField : updatedOldFieldValues) {
                CustomFieldValueMatcher matcher = new CustomFieldValueMatcher(updatedOldCustomField);
                if (matcher.matches(customFieldValue)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                mergedFieldValues.add(customFieldValue);
            }
        }

        // Finally also add all the remained old ones
        mergedFieldValues.addAll(updatedOldFieldValues);

        return mergedFieldValues;
    }

    /**
     * Validates custom fields of linked entity key type against the passed value
     *
     * @param customFieldValues linked entity key type custom field values
     * @param linkedEntityKey the encoded key of the entity that the values should link to
     */
    public static ApiHandlerResponseImpl validateLinkedEntityCustomFieldSets(
            List<CustomFieldValue> customFieldValues, String linkedEntityKey) {
        // A null or empty list counts as valid. The first invalid value stops the loop, and
        // BAD_REQUEST is returned.
        if (customFieldValues != null && !customFieldValues.isEmpty()) {
            try {
                for (CustomFieldValue value : customFieldValues) {
                    LinkedEntityCustomFieldsValidator.validateCustomFieldValue(value, linkedEntityKey);
                }
            } catch (InvalidCustomFieldException e) {
                return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                        ReturnCode.INVALID_CUSTOM_FIELD_ENTITY_KEY);
            }
        }
        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * Removes the custom field links information from the received custom field values.
     */
    public static void removeCustomFieldLinks(List<CustomFieldValue> customFieldValues) {
        // Links are cleared in place on the nested custom fields. A null or empty list is left
        // alone.
        if (CollectionUtils.isEmpty(customFieldValues)) {
            return;
        }
        for (CustomFieldValue customFieldValue : customFieldValues) {
            if (customFieldValue.getCustomField() != null) {
                customFieldValue.getCustomField().setCustomFieldLinks(null);
            }
        }
    }

}
