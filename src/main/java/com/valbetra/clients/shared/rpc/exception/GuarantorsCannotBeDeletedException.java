package com.valbetra.clients.shared.rpc.exception;

/**
 * Thrown when a guarantor cannot be deleted
 */
public class GuarantorsCannotBeDeletedException extends Exception {

    private static final long serialVersionUID = 1L;

    public GuarantorsCannotBeDeletedException() {
        super();
    }
}
