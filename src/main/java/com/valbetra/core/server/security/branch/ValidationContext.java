package com.valbetra.core.server.security.branch;

import com.valbetra.core.shared.model.User;

/**
 * The context in which a security rule validates a request: the tenant and the user who makes the request.
 */
public class ValidationContext {

    private final String tenantId;
    private final User user;

    public ValidationContext(String tenantId, User user) {
        this.tenantId = tenantId;
        this.user = user;
    }

    public String getTenantId() {
        return tenantId;
    }

    public User getUser() {
        return user;
    }
}
