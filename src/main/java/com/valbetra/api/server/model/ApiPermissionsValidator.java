package com.valbetra.api.server.model;

import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.User;

import java.util.List;

/**
 * class that validates the permissions of a user based on the {@link User} object.
 *
 */
public interface ApiPermissionsValidator {

    /**
     * Validates that the user has permission to access the resource
     *
     * @param user the user to return the errors for in case the user does not have the
     *        permissions to access the resource
     *
     * @return the validation response
     */
    ApiHandlerResponse validate(User user);

    /**
     * Lists the permissions this validator covers. It is kept next to validate, which checks a
     * user against them.
     */
    List<Permissions.Permission> getValidatedPermissions();
}
