package com.valbetra.api.server.handler.customfields;

import com.valbetra.admin.server.service.GetCustomFieldsService;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.helper.APIValidatorHelper;
import com.valbetra.api.server.helper.EntityKeyHelper;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.model.CustomField;

/**
 * Base of the API handlers that store custom field values of an entity: finds the custom fields by id and checks the
 * group indexes of the values of grouped custom field sets.
 */
public abstract class CustomFieldValueAbstractAPIHandler {

    protected final APIValidatorHelper apiValidatorHelper;

    protected final GetCustomFieldsService getCustomFieldsService;

    protected CustomFieldValueAbstractAPIHandler(APIValidatorHelper apiValidatorHelper,
            EntityKeyHelper entityKeyHelper, GetCustomFieldsService getCustomFieldsService) {
        this.apiValidatorHelper = apiValidatorHelper;
        this.getCustomFieldsService = getCustomFieldsService;
    }

    /**
     * @param customFieldId the id of the custom field
     * @return the custom field, detached, or null if there is none with the id
     */
    protected CustomField getCustomField(String customFieldId) {
        return getCustomFieldsService.getCustomFieldByIdDetached(customFieldId);
    }

    /**
     * Validates the index of the group that a value of a grouped custom field set is stored in: groups are indexed
     * from 0, and a value without a group index ({@link com.valbetra.core.shared.model.CustomFieldValue#MISSING_SET_GROUP_INDEX})
     * cannot be stored in a grouped set.
     * 
     * @param tenantId the tenant
     * @param ownerKey the key of the entity that owns the value
     * @param customField the custom field of the value
     * @param groupSetIndex the index of the group
     * @throws InvalidRequestParameterException with {@link ReturnCode#INVALID_CUSTOM_FIELD_GROUP_INDEX} if the index is
     *             negative
     */
    protected void validateGroupSetIndex(String tenantId, String ownerKey, CustomField customField, int groupSetIndex)
            throws InvalidRequestParameterException {
        if (groupSetIndex < 0) {
            throw new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_GROUP_INDEX,
                    customField.getId());
        }
    }
}
