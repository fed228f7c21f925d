package com.valbetra.core.server.exception;

/**
 * Thrown when a request cannot be served because a backup of the tenant's database is in progress
 */
public class DatabaseBackupInProgressException extends Exception {

    private static final long serialVersionUID = 1L;

    public DatabaseBackupInProgressException() {
        super();
    }
}
