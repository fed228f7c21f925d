package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.shared.model.GeneralSettings;

import javax.jdo.Query;

/**
 * Reads the general settings of the organization, in the transaction of the current thread.
 */
@Singleton
public class GetGeneralSettingsService {

    private final TransactionContextManager contextManager;

    @Inject
    public GetGeneralSettingsService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @return the encoded key of the default transaction channel, or null if there are no general settings or they
     *         name no default channel
     */
    public String getDefaultTransactionChannelKey() {
        Query query = contextManager.getTransaction().getPersistenceManager().newQuery(GeneralSettings.class);
        query.setUnique(true);
        GeneralSettings settings = (GeneralSettings) query.execute();
        return settings == null ? null : settings.getDefaultTransactionChannelKey();
    }
}
