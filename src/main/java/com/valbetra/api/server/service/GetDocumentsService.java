package com.valbetra.api.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.docs.shared.model.Document;

import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;

/**
 * Loads the documents of a tenant for the API
 */
@Singleton
public class GetDocumentsService {

    private final PMFProvider pmfProvider;

    @Inject
    public GetDocumentsService(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @param tenantId the tenant
     * @param idOrKey the ID or the encoded key of the document
     * @return a detached copy of the document, or null if there is none with that ID or key
     */
    @SuppressWarnings("unchecked")
    public Document getDocumentByIdOrKey(String tenantId, String idOrKey) {
        PersistenceManager pm = pmfProvider.getPM(tenantId);
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            Query query = pm.newQuery(Document.class);
            query.setFilter("id == idOrKeyParam || encodedKey == idOrKeyParam");
            query.declareParameters("String idOrKeyParam");
            List<Document> documents = (List<Document>) query.execute(idOrKey);
            Document document = documents.isEmpty() ? null : pm.detachCopy(documents.get(0));
            tx.commit();
            return document;
        } finally {
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }
}
