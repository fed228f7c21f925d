package com.valbetra.linesofcredit.shared.model;

/**
 * Supported operations for line of credit objects ({@link LineOfCredit} and {@link IsPartOfLineOfCredit}).
 */
public enum LineOfCreditOperation {

    //
    // Line of credit resource operations
    //

    /** Edit line of credit properties */
    EDIT_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    /** Add an account to a list of associated accounts */
    ADD_ACCOUNT_TO_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    /** Add an account to a list of associated accounts that consumes from the line of credit */
    ADD_CONSUMING_ACCOUNT_TO_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    /** Remove an account from the list of associated accounts */
    REMOVE_ACCOUNT_FROM_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    /** Remove a line of credit */
    DELETE_LINE_OF_CREDIT(LineOfCreditOperationTarget.LINE_OF_CREDIT),

    //
    // Account resource operations
    //

    /**
     * Approves a {@link IsPartOfLineOfCredit} consuming account linked to a line of credit
     */
    APPROVE_CONSUMING_ACCOUNT_ON_LINE_OF_CREDIT(LineOfCreditOperationTarget.ACCOUNT),

    /**
     * Changes the overdraft terms of a consuming account on the {@link LineOfCredit}.
     */
    CHANGE_CONSUMABLE_OVERDRAFT_TERMS(LineOfCreditOperationTarget.ACCOUNT),

    /**
     * Activates an account linked to a line of credit
     */
    ACTIVATE_CONSUMING_ACCOUNT_ON_LINE_OF_CREDIT(LineOfCreditOperationTarget.ACCOUNT),

    /**
     * Reschedules an account linked to a line of credit.
     */
    RESCHEDULE_CONSUMING_ACCOUNT_ON_LINE_OF_CREDIT(LineOfCreditOperationTarget.ACCOUNT),

    /**
     * The end date of a consuming account linked to a line of credit changed
     */
    CONSUMING_ACCOUNT_END_DATE_CHANGED(LineOfCreditOperationTarget.ACCOUNT);

    /**
     * The target on which the operation is performed
     */
    LineOfCreditOperationTarget type;

    /**
     * Every constant must name its target: LINE_OF_CREDIT acts on the line of credit resource,
     * ACCOUNT on a linked consuming account.
     */
    private LineOfCreditOperation(LineOfCreditOperationTarget type) {
        this.type = type;
    }

    /**
     * Lets callers split operations by target: the first five constants give LINE_OF_CREDIT, the
     * last five ACCOUNT. The name type holds a target, not an operation.
     */
    public LineOfCreditOperationTarget getType() {
        return type;
    }
}
