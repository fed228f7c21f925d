package com.valbetra.accounts.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored transaction channels, in the transaction of the current thread.
 */
@Singleton
public class GetTransactionChannelService {

    private final TransactionContextManager contextManager;

    @Inject
    public GetTransactionChannelService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param channelId the id of the channel
     * @return the encoded key of the channel, or null if there is no channel with that id
     */
    public String getTransactionChannelKeyById(String channelId) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(TransactionChannel.class, "id == idParam");
        query.declareParameters("String idParam");
        query.setUnique(true);
        TransactionChannel channel = (TransactionChannel) query.execute(channelId);
        return channel == null ? null : channel.getEncodedKey();
    }

    /**
     * @param channelKey the encoded key of the channel
     * @return a detached copy of the channel, or null if there is no channel with that key
     */
    public TransactionChannel getTransactionChannelDetached(String channelKey) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        try {
            return pm.detachCopy(pm.getObjectById(TransactionChannel.class, channelKey));
        } catch (JDOObjectNotFoundException e) {
            return null;
        }
    }
}
