package com.valbetra.admin.shared.rpc.exception;

/**
 * Thrown when the maximum number of users is reached
 */
public class MaxUsersReachedException extends Exception {

    private static final long serialVersionUID = 1L;

    public MaxUsersReachedException() {
        super();
    }
}
