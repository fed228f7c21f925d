/*
 * Handles a bulk patch of custom field values for one owner by validating the request, turning it
 * into one grouped store request and persisting it in a single service call.
 * patchMultipleCustomFields first runs a validator chain: one validator checks that each entry has
 * an id and a value, and another checks field lookup, data item type, group index and the field
 * action rule. processCustomFieldList then resolves each field again and sorts each value into the
 * grouped or standard list of the store request, after which the store service is called. Failures
 * come back as ApiHandlerResponse values rather than thrown exceptions.
 */
package com.valbetra.api.server.helper;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.GetCustomFieldsService;
import com.valbetra.admin.shared.exception.InvalidCustomFieldException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.handler.customfields.CustomFieldValueAbstractAPIHandler;
import com.valbetra.api.server.model.APIMultipleCustomFieldValue;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateException;
import com.valbetra.core.server.model.StoreGroupedCustomFieldValuesRequest;
import com.valbetra.core.server.service.customfields.StoreCustomFieldValueService;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.exception.DependentCustomFieldRequiredException;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.exception.MissingCustomFieldEditRightsException;
import com.valbetra.core.shared.exception.MissingRequiredCustomFieldValue;
import com.valbetra.core.shared.helpers.CustomFieldUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.StoreCustomValueParameter;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

import java.util.List;

/**
 * Guice singleton built on the custom field value API handler base, which provides getCustomField,
 * validateGroupSetIndex and apiValidatorHelper, and receives the first three constructor
 * dependencies.
 */
@Singleton
public class APIPatchMultipleCustomFieldsHelper extends CustomFieldValueAbstractAPIHandler {

    /**
     * The {@link StoreCustomFieldValueService}
     */
    private final StoreCustomFieldValueService storeCustomFieldValueService;

    @Inject
    public APIPatchMultipleCustomFieldsHelper(APIValidatorHelper apiValidatorHelper,
            EntityKeyHelper entityKeyHelper, GetCustomFieldsService getCustomFieldsService,
            StoreCustomFieldValueService storeCustomFieldValueService) {
        // Only the store service is kept by this class; the rest belong to the base handler.
        super(apiValidatorHelper, entityKeyHelper, getCustomFieldsService);
        this.storeCustomFieldValueService = storeCustomFieldValueService;
    }

    /**
     * Validate and create the {@link StoreCustomValueParameter} model needed to call a Store services, to create/patch
     * {@link CustomFieldValue} in bulk.
     *
     * @param request The API request model containing the list of {@link CustomFieldValue}
     */
    public ApiHandlerResponse patchMultipleCustomFields(APIMultipleCustomFieldValue request, String tenantId, User user,
            DataItemType dataItemType, String ownerKey) {

        // Filled by the general validator with each resolved custom field in input order; left
        // partly filled if validation stops early.
        List<CustomField> customFields = Lists.newLinkedList();

        //Pre validation && extracting the list of customFields
        ApiHandlerResponse validationResponse =
                validate(tenantId, user, request.getCustomInformation(), customFields, dataItemType, ownerKey);

        // Any non-200 validation result, such as a missing parameter or an unknown field id, is
        // returned unchanged and nothing is stored.
        if (!validationResponse.isHttpOK200()) {
            return validationResponse;
        }

        //Initialize the API model to call the service.
        StoreGroupedCustomFieldValuesRequest storeGroupRequest =
                new StoreGroupedCustomFieldValuesRequest(tenantId, user, ownerKey);

        //process the input list
        int groupSetIndex = -1;
        // groupSetIndex starts at -1 and is passed by value, so an index set by a grouped field
        // inside processCustomFieldList stays local to that call.
        ApiHandlerResponse apiHandlerResponse =
                processCustomFieldList(tenantId, ownerKey, request, storeGroupRequest, groupSetIndex);

        // A non-null result is the first error met while building the store request; null means
        // every value was added.
        if (apiHandlerResponse != null) return apiHandlerResponse;

        //Call store service
        try {
            // Stores all standard and grouped values gathered above in one call.
            storeCustomFieldValueService.storeCustomFieldValues(storeGroupRequest);

        } catch (InvalidClientStateException | InvalidCustomFieldValueException
                | InvalidDependentCustomFieldValueException | DependentCustomFieldRequiredException | InvalidCustomFieldException
                | MissingRequiredCustomFieldValue | MissingCustomFieldEditRightsException e) {
            // Each listed service exception becomes an API error response through the common error
            // helper; exceptions not listed propagate.
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return ApiHandlerResponseImpl.successResponse();
    }

    /**
     * Process each input {@link CustomFieldValue} and add it to the StoreGroupedCustomFieldValuesRequest , to make the call to the
     * store services.
     */
    private ApiHandlerResponse processCustomFieldList(String tenantId, String ownerKey, APIMultipleCustomFieldValue request,
            StoreGroupedCustomFieldValuesRequest storeGroupRequest, int groupSetIndex) {
        //loop through input CF values
        for (CustomFieldValue inputElement : request.getCustomInformation()) {

            //get custom-field
            CustomField customField = getCustomField(inputElement.getCustomFieldId());

            CustomDataField customDataField = new CustomDataField(customField);

            // An id that resolves to no field ends processing with a 404 carrying
            // INVALID_CUSTOM_FIELD_ID.
            if (customField == null) {
                return ApiHandlerResponseImpl.notFound(ReturnCode.INVALID_CUSTOM_FIELD_ID);
            }

            // For a field whose set is grouped, the index comes from the input value and is
            // checked for this tenant, owner and field by validateGroupSetIndex; a failing check
            // returns the mapped error and stops the loop.
            if (customField.getCustomFieldSet()
                    .isGrouped()) {
                //validate the 'CF index' from input SCF group values
                groupSetIndex = inputElement.getCustomFieldSetGroupIndex();

                try {
                    validateGroupSetIndex(tenantId, ownerKey, customField, groupSetIndex);
                } catch (InvalidRequestParameterException e) {
                    return CommonApiErrorsHelper.getErrorResponse(e);
                }
            }

            //process the CFV
            StoreCustomValueParameter valueToStore =
                    new StoreCustomValueParameter(inputElement.getValue(), Integer.valueOf(groupSetIndex));

            //store the value either as a GCF or a SCF
            if (customField.getCustomFieldSet()
                    .isGrouped()) {
                // Grouped and standard values go into separate lists of the store request, each
                // wrapping the value and index with the field's CustomDataField.
                storeGroupRequest.addGroupCustomField(
                        new StoreGroupedCustomFieldValuesRequest.StoreCustomFieldValue(valueToStore, customDataField));
            } else {
                storeGroupRequest.addStandardCustomField(
                        new StoreGroupedCustomFieldValuesRequest.StoreCustomFieldValue(valueToStore, customDataField));
            }

        }
        // null tells patchMultipleCustomFields that no error occurred.
        return null;
    }

    /**
     * Runs the required-fields validator and then the general validator through
     * APIHandlerValidatorChain and returns the chain's response; customFields is filled as a side
     * effect of the general validator.
     */
    private ApiHandlerResponse validate(String tenantId, User user, List<CustomFieldValue> customFieldValues,
            List<CustomField> customFields, DataItemType dataItemType, String ownerKey) {
        List<Validator> validators = Lists.newArrayList();

        // Added first because the general validator loops over customFieldValues with no null
        // check, so null and empty lists must be caught before it.
        validators.add(getRequiredFieldsValidator(customFieldValues));
        validators.add(getGeneralCustomFieldValidator(tenantId, user, customFieldValues, customFields, dataItemType, ownerKey));
        return new APIHandlerValidatorChain(validators).validate();
    }

    private Validator getGeneralCustomFieldValidator(String tenantId, User user, List<CustomFieldValue> customFieldValues,
            List<CustomField> customFields, DataItemType dataItemType, String ownerKey) {
        // Walks the input values in order and returns at the first failure: the field must exist
        // (404), match the requested data item type (400 with the field id), carry a group index
        // when its set is grouped (400 INVALID_CUSTOM_FIELD_GROUP_INDEX), and pass the field
        // action rule for this user and owner. Only then is the field appended to customFields.
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                for (CustomFieldValue customFieldValue : customFieldValues) {
                    CustomField customField = getCustomField(customFieldValue.getCustomFieldId());
                    if (customField == null) {
                        return ApiHandlerResponseImpl.notFound(ReturnCode.INVALID_CUSTOM_FIELD_ID);
                    }
                    // Example: a field whose type maps to CLIENT, sent with dataItemType LOANS,
                    // fails here with a 400.
                    if (CustomFieldUtils.getDataItemType(customField.getType()) != dataItemType) {
                        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CUSTOM_FIELD_ID, customField.getId());
                    }
                    if (customField.getCustomFieldSet().isGrouped() && !customFieldValue.hasSetGroupIndex()) {
                        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CUSTOM_FIELD_GROUP_INDEX,
                                customField.getId());
                    }
                    ApiHandlerResponse response = apiValidatorHelper.validateFieldActionRule(tenantId, user,
                            new CustomDataField(customField), ownerKey);
                    // A non-200 rule result is returned as is, so the caller sees the rule check's
                    // own code.
                    if (!response.isHttpOK200()) {
                        return response;
                    }
                    customFields.add(customField);
                }
                return ApiHandlerResponseImpl.successResponse();
            }
        };
    }

    private Validator getRequiredFieldsValidator(List<CustomFieldValue> customFieldValues) {
        // Rejects a null or empty list with a required-parameter response for customInformation.
        // It also rejects any entry lacking a custom field id or a value with an
        // invalid-parameters response naming both.
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                if (customFieldValues == null || customFieldValues.isEmpty()) {
                    return ApiHandlerResponseImpl.requiredParameter("customInformation");
                }
                for (CustomFieldValue customFieldValue : customFieldValues) {
                    if (customFieldValue.getCustomFieldId() == null || customFieldValue.getValue() == null) {
                        return ApiHandlerResponseImpl.invalidParametersResponse(ErrorSourceMessages
                                .missingRequiredMultipleCustomFieldParameters("customFieldID", "value"));
                    }
                }
                return ApiHandlerResponseImpl.successResponse();
            }
        };
    }

}
