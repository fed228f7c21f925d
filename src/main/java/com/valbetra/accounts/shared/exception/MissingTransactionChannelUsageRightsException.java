package com.valbetra.accounts.shared.exception;

/**
 * Thrown when the user has no usage rights for the transaction channel.
 */
public class MissingTransactionChannelUsageRightsException extends BaseTransactionChannelException {

    private static final long serialVersionUID = 1L;

    public MissingTransactionChannelUsageRightsException() {
        super();
    }
}
