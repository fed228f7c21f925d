package com.valbetra.core.server.persistence.transaction;

/**
 * Says in whose name a transaction runs: the tenant whose database it uses and the user who makes the request.
 */
public class TransactionInfo {

    private final String tenantId;
    private final String userKey;

    public TransactionInfo(String tenantId, String userKey) {
        this.tenantId = tenantId;
        this.userKey = userKey;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUserKey() {
        return userKey;
    }
}
