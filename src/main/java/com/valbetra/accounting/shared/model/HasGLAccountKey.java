package com.valbetra.accounting.shared.model;

/**
 * Interface for objects referencing a ledger account
 */
public interface HasGLAccountKey {

    /**
     * Lets callers reach the referenced ledger account without knowing the implementing type.
     */
    String getGlAccountKey();
}
