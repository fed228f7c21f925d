package com.valbetra.core.shared.model.security;

import com.valbetra.core.shared.model.UserAccessRight;

import java.util.List;

/**
 * An entity that has {@link UserAccessRight}'s of a user
 * 
 */
public interface HasUserAccesRights {

    /**
     * @return the user 's access rights
     */
    public List<UserAccessRight> getAccessRights();

}
