package com.valbetra.core.shared.model.security;

import com.valbetra.core.shared.model.HasEncodedKey;

/**
 * An entity that has *at least* the necessary getters to perform a security evaluation of their access rights within
 * the system.
 * 
 */
public interface IsEntityWithSecurityAccessRights extends IsAdministrator, HasUserAccesRights, IsSupportUser,
        HasEncodedKey {

}
