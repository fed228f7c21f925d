/*
 * Validates custom field values received through the API and binds each one to its stored
 * definition. processCustomInformation fetches each value's field by id and checks that the id is
 * present, that the field exists, that a group index is given for grouped sets, and that the value
 * itself is valid. It then normalizes checkbox and date values and sets the field key and field
 * object on the value. Dependencies between values are checked afterwards in one transaction on
 * the tenant's persistence manager. The nested deserializer builds, from request JSON, the
 * CustomFieldValue objects that this method then processes.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.GetCustomFieldsService;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.helper.APICustomFieldValue;
import com.valbetra.api.server.helper.CustomFieldValuesValidator;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.service.ValidateCustomFieldValuesService;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

/**
 * Custom fields values json parser.
 */
@Singleton
public class CustomFieldValuesJsonParser {


    /**
     * Supplies the per-tenant persistence manager used for the dependency check.
     */
    private final PMFProvider pMFProvider;
    private final GetCustomFieldsService getCustomFieldsService;
    private final ValidateCustomFieldValuesService validateCustomFieldValuesService;


    /**
     * Default constructor
     *
     * @param pMFProvider data store
     * @param getCustomFieldsService the custom field service to retrieve custom fields
     * @param validateCustomFieldValuesService the validator for customFields values
     */
    @Inject
    public CustomFieldValuesJsonParser(PMFProvider pMFProvider,
            GetCustomFieldsService getCustomFieldsService,
            ValidateCustomFieldValuesService validateCustomFieldValuesService) {
        this.pMFProvider = pMFProvider;
        this.getCustomFieldsService = getCustomFieldsService;
        this.validateCustomFieldValuesService = validateCustomFieldValuesService;
    }


    /**
     * Validates the deserialized custom field values against the custom field definitions fetched
     * from the data store and updates their properties.
     *
     * @param customInformation custom information to process
     * @param fieldType custom field type
     */
    public void processCustomInformation(String tenantId, User user,
            List<CustomFieldValue> customInformation, CustomFieldType fieldType)
            throws InvalidRequestParameterException, InvalidCustomFieldValueException,
            InvalidDependentCustomFieldValueException {
        // Delegates with a null entity key, which is passed unchanged to
        // CustomFieldValuesValidator.validateInputValue.
        processCustomInformation(tenantId, user, customInformation, null, fieldType);
    }


    /**
     * Validates the deserialized custom field values against the custom field definitions fetched
     * from the data store and updates their properties.
     *
     * @param customFieldValues custom information to process
     * @param customFieldEntityKey the key of the entity holding this custom information
     * @param fieldType custom field type
     */
    public void processCustomInformation(String tenantId, User user,
            List<CustomFieldValue> customFieldValues, String customFieldEntityKey,
            CustomFieldType fieldType) throws InvalidRequestParameterException,
            InvalidCustomFieldValueException, InvalidDependentCustomFieldValueException {

        // A null list is accepted and does nothing, with no dependency check; an empty list still
        // runs the dependency check.
        if (customFieldValues != null) {

            for (final CustomFieldValue customFieldValue : customFieldValues) {
                final String customFieldId = customFieldValue.getCustomFieldId();

                // Processing stops with an exception at the first bad value, and the values before
                // it have already been changed in place (normalized value, key and field).
                if (StringUtils.isEmpty(customFieldId)) {
                    throw new InvalidRequestParameterException(
                            ReturnCode.INVALID_CUSTOM_FIELD_ID);
                }

                // A detached field is fetched for each value, so an id that repeats in the list is
                // looked up once for each occurrence.
                final CustomField customField = getCustomFieldsService
                        .getCustomFieldByIdDetached(customFieldId);
                if (customField == null) {
                    throw new InvalidRequestParameterException(ReturnCode.INVALID_CUSTOM_FIELD_ID,
                            customFieldId);
                }

                // Values in a grouped set must state their group index; values in ungrouped sets
                // need not.
                if (customField.getCustomFieldSet().isGrouped() && !customFieldValue.hasSetGroupIndex()) {
                    throw new InvalidRequestParameterException(
                            ReturnCode.INVALID_CUSTOM_FIELD_GROUP_INDEX,
                            customField.getId());
                }

                // validate the custom field value using the rules applicable for rest-api calls
                String value = customFieldValue.getValue();
                String linkedEntityValue = customFieldValue.getLinkedEntityKeyValue();

                APICustomFieldValue valueObject =
                        new APICustomFieldValue(value, linkedEntityValue);


                // The normalization below runs only after this call returns without throwing.
                CustomFieldValuesValidator.validateInputValue(customFieldEntityKey, customField,
                        valueObject);

                // Store the Custom Field values as upper case
                if (customField.getDataType() == CustomFieldDataType.CHECKBOX) {
                    // For example, "true" is stored as "TRUE".
                    value = value.toUpperCase();
                    customFieldValue.setValue(customField.getDataType(), value);
                }

                // Store the date with the fixed format specified below
                if (customField.getDataType() == CustomFieldDataType.DATE) {
                    SimpleDateFormat dateFormatter = null;
                    try {
                        // The value is parsed strictly and formatted again with the same pattern,
                        // so the stored text is always zero-padded yyyy-MM-dd even when a month or
                        // day came in without a leading zero.
                        dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        dateFormatter.setLenient(false);
                        Date dateValue = null;

                        dateValue = dateFormatter.parse(value);
                        customFieldValue.setValue(customField.getDataType(),
                                new SimpleDateFormat("yyyy-MM-dd").format(dateValue));
                    } catch (ParseException e) {
                        // A parse failure surfaces as InvalidRequestParameterException carrying
                        // the field id, not as InvalidCustomFieldValueException.
                        throw new InvalidRequestParameterException(
                                ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
                                customFieldId);
                    }
                }

                // The key and the field are set last, so only values that passed every check above
                // receive them.
                customFieldValue.setCustomFieldKey(customField.getEncodedKey());
                customFieldValue.setCustomField(customField);
            }
            // Runs once over the whole list, after each value has its field attached, because the
            // service receives all the values together.
            validateDependentCustomFieldValue(tenantId, customFieldValues);
        }
    }


    private void validateDependentCustomFieldValue(String tenantId,
            List<CustomFieldValue> customFieldValues)
            throws InvalidDependentCustomFieldValueException {
        
        // The finally block rolls back any transaction that is still active, for example when
        // validation throws before commit, and closes the manager in every case.
        PersistenceManager pm = pMFProvider.getPM(tenantId);
        Transaction tx = pm.currentTransaction();
        
        try {
            // The service gets the open transaction; commit is reached only if validation throws
            // nothing.
            tx.begin();
            validateCustomFieldValuesService.validateDependentCustomFieldValues(tx, customFieldValues);
            tx.commit();
        } finally {
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }


    /**
     * CustomFieldValue deserializer.
     */
    public static class CustomFieldValueJsonDeserializer implements JsonDeserializer<CustomFieldValue> {

        @Override
        public CustomFieldValue deserialize(JsonElement json, Type type,
                JsonDeserializationContext context) throws JsonParseException {

            // Only the members that are present are copied, and missing ones keep the new object's
            // defaults. A JSON element that is not an object makes getAsJsonObject throw
            // IllegalStateException.
            JsonObject jsonObject = json.getAsJsonObject();
            CustomFieldValue customFieldValue = new CustomFieldValue();

            if (jsonObject.get("value") != null) { //$NON-NLS-1$
                customFieldValue.setValue(jsonObject.get("value").getAsString()); //$NON-NLS-1$
            }

            if (jsonObject.get("customFieldID") != null) { //$NON-NLS-1$
                customFieldValue.setCustomFieldId(jsonObject.get("customFieldID").getAsString()); //$NON-NLS-1$
            }

            if (jsonObject.get("customFieldSetGroupIndex") != null) { //$NON-NLS-1$
                // The group index is read as a string and then parsed, so both 2 and "2" are
                // accepted, while 2.0 or "x" throws NumberFormatException.
                customFieldValue.setCustomFieldSetGroupIndex(Integer.valueOf(jsonObject.get(
                        "customFieldSetGroupIndex").getAsString())); //$NON-NLS-1$
            }
            if (jsonObject.get("linkedEntityKeyValue") != null) {
                customFieldValue.setLinkedEntityKeyValue(jsonObject.get("linkedEntityKeyValue").getAsString());
            }
            return customFieldValue;
        }
    }

}
