package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetTransactionChannelService;
import com.valbetra.accounts.shared.exception.InvalidTransactionChannelException;
import com.valbetra.core.server.service.GetGeneralSettingsService;
import com.valbetra.core.shared.helper.StringUtils;

/**
 * A single shared instance, holding only the injected services and no per-request state.
 */
@Singleton
public class APITransactionChannelHelper
{

    private final GetTransactionChannelService getTransactionChannelService;

    /**
     * used to get the default transaction channel key
     */
    private final GetGeneralSettingsService getGeneralSettingsService;

    @Inject
    public APITransactionChannelHelper(final GetTransactionChannelService getTransactionChannelService,
            final GetGeneralSettingsService getGeneralSettingsService)
    {
        this.getTransactionChannelService = getTransactionChannelService;
        this.getGeneralSettingsService = getGeneralSettingsService;

    }

    /**
     * Gets the encoded key of the specified transaction channel id. If the provided transaction
     * channel id is missing, it will pick the default one.
     *
     * @param transactionChannelId
     *            the id from the parameters.
     * @return the encoded key we need for the transaction creation. It is the encodedKey of the
     *         DEFAULT transaction channel if no id is provided by parameter
     * @throws InvalidTransactionChannelException
     *             when a not existing transaction channel id is picked as parameter
     */
    public String getTransactionChannelKeyForParameterOrDefaultOne(final String transactionChannelId)
            throws InvalidTransactionChannelException
    {
        // Only null falls back to the default. An empty string still goes to the id lookup and
        // throws if no key is found for it.
        if (transactionChannelId == null)
        {
            return getDefaultTransactionChannelKey();
        }
        return getTransactionChannelKeyForParameter(transactionChannelId);
    }

    public String getDefaultTransactionChannelKey()
    {
        // Whatever the general settings hold is returned as is, with no check that the channel
        // exists.
        return this.getGeneralSettingsService.getDefaultTransactionChannelKey();
    }

    /**
     * Gets the encoded key of the specified transaction channel id.
     *
     * @throws InvalidTransactionChannelException
     *             when a not existing transaction channel id is picked as parameter
     */
    public String getTransactionChannelKeyForParameter(final String transactionChannelId)
            throws InvalidTransactionChannelException
    {
        String transactionChannelKey = this.getTransactionChannelService
                .getTransactionChannelKeyById(transactionChannelId);
        // A null or empty key from the lookup both mean the id is unknown, so neither reaches
        // transaction creation.
        if (StringUtils.isEmpty(transactionChannelKey))
        {
            throw new InvalidTransactionChannelException(
                    InvalidTransactionChannelException.Reason.INVALID_TRANSACTION_CHANNEL_ID);
        }
        return transactionChannelKey;
    }
}
