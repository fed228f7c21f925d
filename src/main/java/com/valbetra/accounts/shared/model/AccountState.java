package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * The states and sub-states of loan and savings accounts.
 * <p>
 * The constants follow the life cycle of an account: groups take the state of the member account with the lowest
 * ordinal, so the order of the constants matters.
 */
public enum AccountState {

    /** Application not complete yet */
    PARTIAL_APPLICATION,
    /** Application waiting for approval */
    PENDING_APPROVAL,
    /** Approved, not yet disbursed or activated */
    APPROVED,
    /** Active account */
    ACTIVE,
    /** Active loan account with late repayments */
    ACTIVE_IN_ARREARS,
    /** Savings account which reached its maturity date */
    MATURED,
    /** Locked account (loan sub-state or savings state) */
    LOCKED,
    /** Loan sub-state: locked with interest, fees and penalties capped */
    LOCKED_CAPPING,
    /** Savings account without activity for the dormancy period */
    DORMANT,
    /** Closed account */
    CLOSED,
    /** Closed by writing off the remaining balance */
    CLOSED_WRITTEN_OFF,
    /** Closed by rejecting the application */
    CLOSED_REJECTED,
    /** Withdrawn application (savings state or closed loan sub-state) */
    WITHDRAWN,
    /** Loan sub-state: active account with tranches not yet disbursed */
    PARTIALLY_DISBURSED,
    /** Loan sub-state: closed because the loan was rescheduled */
    RESCHEDULED,
    /** Loan sub-state: closed because the loan was refinanced */
    REFINANCED;

    /**
     * @return <code>true</code> for the locked states, {@link #LOCKED} and {@link #LOCKED_CAPPING}
     */
    public boolean isLocked() {
        return this == LOCKED || this == LOCKED_CAPPING;
    }

    /**
     * @return <code>true</code> if this state is used as the sub-state of a loan account
     */
    public boolean isLoanSubState() {
        switch (this) {
            case PARTIALLY_DISBURSED:
            case LOCKED:
            case LOCKED_CAPPING:
            case WITHDRAWN:
            case RESCHEDULED:
            case REFINANCED:
                return true;
            default:
                return false;
        }
    }

    /**
     * @return <code>true</code> if this is one of the states of a closed loan account
     */
    public boolean isClosedLoan() {
        return this == CLOSED || this == CLOSED_WRITTEN_OFF || this == CLOSED_REJECTED || this == WITHDRAWN;
    }

    /**
     * The state of an account together with its sub-state.
     */
    public static class FullAccountState implements Serializable {

        private static final long serialVersionUID = 3178218617925526514L;

        /** Separates the state from the sub-state in {@link #toString()} */
        public static final String SEPARATOR = ":";

        private AccountState state;

        private AccountState subState;

        /**
         * For serialization
         */
        protected FullAccountState() {
        }

        public FullAccountState(AccountState state, AccountState subState) {
            this.state = state;
            this.subState = subState;
        }

        public AccountState getState() {
            return state;
        }

        public AccountState getSubState() {
            return subState;
        }

        /**
         * @return the state name, followed by {@link #SEPARATOR} and the sub-state name when there is a sub-state
         */
        @Override
        public String toString() {
            return subState == null ? String.valueOf(state) : state + SEPARATOR + subState;
        }
    }
}
