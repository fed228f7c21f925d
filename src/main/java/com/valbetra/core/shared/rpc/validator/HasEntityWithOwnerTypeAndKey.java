package com.valbetra.core.shared.rpc.validator;

import com.valbetra.docs.shared.model.OwnerType;

/**
 * An interface for an object with an owner type and a key.
 */
public interface HasEntityWithOwnerTypeAndKey {
    
    OwnerType getOwnerType();
    
    /**
     * Key of the entity, read together with getOwnerType to identify it.
     */
    String getEntityKey();
}
