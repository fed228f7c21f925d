package com.valbetra.clients.shared.rpc.validator;

import com.valbetra.accounts.shared.model.AccountHolderType;

/**
 * Interface for {@link IDecorators} DTOs who are responsible
 * for validating keys and types.
 *
 */
public interface HasAccountHolderKeyAndType {

    /**
     * @return The encoded key which uniquely identifies the owner object
     */
    public String getOwnerKey();

    /**
     * @return the type of the {@link AccountHolder} of owner object
     */
    public AccountHolderType getOwnerType();

}
