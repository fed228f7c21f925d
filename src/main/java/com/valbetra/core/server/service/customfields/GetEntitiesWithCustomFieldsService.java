package com.valbetra.core.server.service.customfields;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the custom field values of stored entities, in the transaction of the current thread.
 */
@Singleton
public class GetEntitiesWithCustomFieldsService {

    private final TransactionContextManager contextManager;

    @Inject
    public GetEntitiesWithCustomFieldsService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param parentKey the encoded key of the entity
     * @return detached copies of the entity's custom field values, with their custom fields, in list order (an empty
     *         list if it has none)
     */
    @SuppressWarnings("unchecked")
    public List<CustomFieldValue> getCustomFieldValuesForObject(String parentKey) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(CustomFieldValue.class, "parentKey == parentKeyParam");
        query.declareParameters("String parentKeyParam");
        query.setOrdering("indexInList ascending");
        Collection<CustomFieldValue> values = (Collection<CustomFieldValue>) query.execute(parentKey);
        int maxFetchDepth = pm.getFetchPlan().getMaxFetchDepth();
        pm.getFetchPlan().setMaxFetchDepth(2); // the values with their custom fields and those fields' sets
        try {
            return new ArrayList<CustomFieldValue>(pm.detachCopyAll(values));
        } finally {
            pm.getFetchPlan().setMaxFetchDepth(maxFetchDepth);
        }
    }
}
