package com.valbetra.loans.shared.dto;

import com.valbetra.loans.shared.model.LoanAccountOperationType;

import java.io.Serializable;

/**
 * An operation of a loan account that can be locked or unlocked.
 */
public class LoanAccountOperation implements Serializable {

    private static final long serialVersionUID = -2165874301283945721L;

    private LoanAccountOperationType operationType;

    /** true when the operation is to be locked, false when it is to be unlocked */
    private boolean lock;

    public LoanAccountOperation(LoanAccountOperationType operationType, boolean lock) {
        this.operationType = operationType;
        this.lock = lock;
    }

    public LoanAccountOperationType getOperationType() {
        return operationType;
    }

    public boolean isLock() {
        return lock;
    }
}
