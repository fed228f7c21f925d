package com.valbetra.core.server.service.customfields;

import com.google.common.base.Objects;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.shared.exception.InvalidCustomFieldException;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateException;
import com.valbetra.core.server.model.StoreGroupedCustomFieldValuesRequest;
import com.valbetra.core.server.model.StoreGroupedCustomFieldValuesRequest.StoreCustomFieldValue;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.service.ValidateCustomFieldValuesService;
import com.valbetra.core.shared.exception.DependentCustomFieldRequiredException;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.exception.MissingCustomFieldEditRightsException;
import com.valbetra.core.shared.exception.MissingRequiredCustomFieldValue;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;

/**
 * Stores custom field values of an entity, in a transaction of its own.
 */
@Singleton
public class StoreCustomFieldValueService {

    private final PMFProvider pmfProvider;
    private final ValidateCustomFieldValuesService validateCustomFieldValuesService;

    @Inject
    public StoreCustomFieldValueService(PMFProvider pmfProvider,
            ValidateCustomFieldValuesService validateCustomFieldValuesService) {
        this.pmfProvider = pmfProvider;
        this.validateCustomFieldValuesService = validateCustomFieldValuesService;
    }

    /**
     * Stores the values of the request for its target entity: a value replaces the stored value of the same custom
     * field (and, for grouped sets, the same group index), or is added. The user must be allowed to edit each custom
     * field, and the values must agree with the custom fields they depend on; otherwise nothing is stored.
     * 
     * @param request the tenant, the user, the target entity and the values
     * @throws MissingCustomFieldEditRightsException if the user may not edit one of the custom fields
     * @throws InvalidDependentCustomFieldValueException if a value is not allowed by the value of its parent field
     */
    public void storeCustomFieldValues(StoreGroupedCustomFieldValuesRequest request)
            throws InvalidClientStateException, InvalidCustomFieldValueException,
            InvalidDependentCustomFieldValueException, DependentCustomFieldRequiredException,
            InvalidCustomFieldException, MissingRequiredCustomFieldValue, MissingCustomFieldEditRightsException {
        PersistenceManager pm = pmfProvider.getPM(request.getTenantId());
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            List<CustomFieldValue> storedValues = new ArrayList<CustomFieldValue>();
            for (StoreCustomFieldValue value : request.getStandardCustomFields()) {
                storedValues.add(store(pm, request, value, null));
            }
            for (StoreCustomFieldValue value : request.getGroupedCustomFields()) {
                storedValues.add(store(pm, request, value, value.getValueToStore().getGroupIndex()));
            }
            validateCustomFieldValuesService.validateDependentCustomFieldValues(tx, storedValues);
            tx.commit();
        } finally {
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }

    @SuppressWarnings("unchecked")
    private CustomFieldValue store(PersistenceManager pm, StoreGroupedCustomFieldValuesRequest request,
            StoreCustomFieldValue valueToStore, Integer groupIndex) throws MissingCustomFieldEditRightsException {
        CustomField customField = pm.getObjectById(CustomField.class,
                valueToStore.getDataField().getCustomField().getEncodedKey());
        User user = request.getUser();
        if (!customField.isEditableBy(user)) {
            throw new MissingCustomFieldEditRightsException(customField.getId());
        }

        Query query = pm.newQuery(CustomFieldValue.class, "parentKey == parentKeyParam && customFieldKey == customFieldKeyParam");
        query.declareParameters("String parentKeyParam, String customFieldKeyParam");
        CustomFieldValue customFieldValue = null;
        for (CustomFieldValue storedValue : (List<CustomFieldValue>) query.execute(request.getTargetKey(),
                customField.getEncodedKey())) {
            if (Objects.equal(groupIndex, storedValue.getCustomFieldSetGroupIndex())) {
                customFieldValue = storedValue;
                break;
            }
        }
        if (customFieldValue == null) {
            customFieldValue = new CustomFieldValue();
            customFieldValue.setParentKey(request.getTargetKey());
            customFieldValue.setCustomFieldKey(customField.getEncodedKey());
            customFieldValue.setCustomField(customField);
            customFieldValue.setCustomFieldSetGroupIndex(groupIndex);
        }
        customFieldValue.setValue(customField.getDataType(), valueToStore.getValueToStore().getValue());
        return pm.makePersistent(customFieldValue);
    }
}
