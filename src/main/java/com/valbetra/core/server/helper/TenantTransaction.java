package com.valbetra.core.server.helper;

import javax.jdo.Transaction;

/**
 * A transaction together with the tenant whose database it runs on.
 */
public class TenantTransaction {

    private final String tenantId;
    private final Transaction tx;

    public TenantTransaction(String tenantId, Transaction tx) {
        this.tenantId = tenantId;
        this.tx = tx;
    }

    public Transaction getTx() {
        return tx;
    }
}
