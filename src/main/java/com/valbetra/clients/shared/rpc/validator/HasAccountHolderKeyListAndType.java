package com.valbetra.clients.shared.rpc.validator;

import com.valbetra.accounts.shared.model.AccountHolderType;

import java.util.List;

/**
 * Interface for {@link IDecorators} DTOs who are responsible
 * for validating keys and types.
 *
 */
public interface HasAccountHolderKeyListAndType {

    /**
     * @return The list of assigned owners (Client or Group) encoded keys.
     */
    public List<String> getAssignedOwnersKeys();

    /**
     * @return the type of the {@link AccountHolder} of owner object
     */
    public AccountHolderType getOwnerType();
}
