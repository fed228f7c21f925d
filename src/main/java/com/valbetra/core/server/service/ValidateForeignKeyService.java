package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.shared.helper.StringUtils;

import javax.jdo.JDOObjectNotFoundException;

/**
 * Checks that a key refers to a stored entity, in the transaction of the current thread.
 */
@Singleton
public class ValidateForeignKeyService {

    private final TransactionContextManager contextManager;

    @Inject
    public ValidateForeignKeyService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param entityClass the class of the entity
     * @param encodedKey the encoded key
     * @return true if an entity of the class has the key or if the key is null or empty (it refers to no entity);
     *         false if no entity of the class has it
     */
    public boolean isValidKey(Class<?> entityClass, String encodedKey) {
        if (StringUtils.isEmpty(encodedKey)) {
            return true;
        }
        try {
            contextManager.getTransaction().getPersistenceManager().getObjectById(entityClass, encodedKey);
            return true;
        } catch (JDOObjectNotFoundException e) {
            return false;
        }
    }
}
