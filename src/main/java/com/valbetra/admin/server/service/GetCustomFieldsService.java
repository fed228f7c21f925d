package com.valbetra.admin.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.shared.model.CustomField;

import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Loads custom fields in the transaction of the current thread
 */
@Singleton
public class GetCustomFieldsService {

    private final TransactionContextManager contextManager;

    @Inject
    public GetCustomFieldsService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param customFieldId
     *            the ID of the custom field
     * @return a detached copy of the custom field, with its selection options and their constraints, or null if there
     *         is none with that ID
     */
    @SuppressWarnings("unchecked")
    public CustomField getCustomFieldByIdDetached(String customFieldId) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(CustomField.class, "id == idParam");
        query.declareParameters("String idParam");
        List<CustomField> customFields = (List<CustomField>) query.execute(customFieldId);
        if (customFields.isEmpty()) {
            return null;
        }
        int maxFetchDepth = pm.getFetchPlan().getMaxFetchDepth();
        pm.getFetchPlan().setMaxFetchDepth(2); // the field with its selection options and their constraints
        try {
            return pm.detachCopy(customFields.get(0));
        } finally {
            pm.getFetchPlan().setMaxFetchDepth(maxFetchDepth);
        }
    }
}
