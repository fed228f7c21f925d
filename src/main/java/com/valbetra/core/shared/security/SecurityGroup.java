package com.valbetra.core.shared.security;

import com.valbetra.core.shared.model.UserAccessRight;
import com.valbetra.core.shared.model.security.IsEntityWithSecurityAccessRights;

import java.util.ArrayList;
import java.util.List;

/**
 * Security group that allows to be assigned to security contraints
 * 
 */
public enum SecurityGroup {

    ADMINISTRATORS, USERS, API;

    /**
     * Returns the security groups a {@link User} entity is associated to. Basically a user can be
     * an api user and be administrator or be an api user and not be administrator.
     * 
     * @param user {@link User} entity
     * @return list of {@link SecurityGroup} with user's roles
     */
    public static List<SecurityGroup> getSecurityGroups(IsEntityWithSecurityAccessRights user) {
        // The result holds exactly one of ADMINISTRATORS or USERS. API is added first when the
        // user has the APIS right. For example, an administrator with APIS gets [API,
        // ADMINISTRATORS].
        List<SecurityGroup> securityGroups = new ArrayList<SecurityGroup>();
        if (user.getAccessRights().contains(UserAccessRight.APIS)) {
            securityGroups.add(API);
        }
        if (user.isAdministrator()) {
            securityGroups.add(ADMINISTRATORS);
        } else {
            securityGroups.add(USERS);
        }
        return securityGroups;
    }
}
