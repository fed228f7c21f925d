/*
 * Checked exception that carries an optional reason code for callers to branch on. It sets no
 * message, and when it is built with the no-argument constructor, getReason returns null.
 */
package com.valbetra.accountsecurity.shared.exception;

/**
 * Thrown when a guaranty cannot be collected.
 */
public class GuarantyCannotBeCollectedException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        PREPAYMENT_NOT_ALLOWED,
        UNAVAILBLE_FUNDS,
        UNCOLECTABLE_GUARANTY
    }

    private Reason reason;

    public GuarantyCannotBeCollectedException() {
        super();
    }

    public GuarantyCannotBeCollectedException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
