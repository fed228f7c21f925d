package com.valbetra.clients.shared.rpc.validator;

/**
 * Interface for keeping a reference to a group key
 *
 */
public interface HasGroupKey {

    /**
     * Encoded key of the group; the key-only counterpart of HasGroup.
     */
    public String getGroupKey();
}
