package com.valbetra.admin.shared.rpc.exception;

/**
 * Thrown when the logged in user is not allowed to perform an action on a user
 */
public class InvalidActionForCurrentLoggedInUserException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The action of the failure
     */
    public enum Action {
        CANNOT_MANAGE_USER_BRANCH,
        NOT_ENOUGH_PRIVILDGES_FOR_CHANGING_USER_SETTINGS,
        ONLY_ONE_ROLE_ALLOWED,
        MISSING_ASSIGNED_BRANCH,
        CANNOT_CREATE_ADMIN_USER_BY_REGULAR_USER,
        CANNOT_HAVE_NEGATIVE_TRANSACTION_LIMITS,
        CANNOT_HAVE_ADMIN_WITHOUT_FULL_BRANCHES_ACCESS,
        CANNOT_HAVE_OFFICER_ADMIN_WITHOUT_MANAGE_OTHER_ENTITIES_ACCESS,
        INCONSISTENT_CAN_MANAGE_ALL_BRANCHES_WITH_CAN_MANAGE_OTHER_ENTITIES_OPTIONS_WITH_ROLE
    }

    /**
     * The no-argument constructor leaves this and the message null.
     */
    private Action action;

    public InvalidActionForCurrentLoggedInUserException() {
    }

    public InvalidActionForCurrentLoggedInUserException(Action action) {
        // The message is the action's name, or the text "null" when the action is null.
        super(String.valueOf(action));
        this.action = action;
    }

    public Action getAction() {
        return action;
    }
}
