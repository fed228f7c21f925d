package com.valbetra.accounts.shared.helpers;

import com.valbetra.accounts.shared.model.AccountState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The groups of {@link AccountState}s used by loan accounts.
 */
public final class AccountStateUtils {

    /** The states of an active loan account */
    public static final List<AccountState> LOAN_ACCOUNT_ACTIVE_STATES = Collections
            .unmodifiableList(Arrays.asList(AccountState.ACTIVE, AccountState.ACTIVE_IN_ARREARS));

    private AccountStateUtils() {
        // utility class
    }

    /**
     * @return the states a loan account can be in
     */
    public static List<AccountState> getLoanAccountStates() {
        return new ArrayList<AccountState>(Arrays.asList(AccountState.PARTIAL_APPLICATION, AccountState.PENDING_APPROVAL,
                AccountState.APPROVED, AccountState.ACTIVE, AccountState.ACTIVE_IN_ARREARS, AccountState.CLOSED,
                AccountState.CLOSED_WRITTEN_OFF, AccountState.CLOSED_REJECTED));
    }

    /**
     * @return the sub-states a loan account can be in
     */
    public static List<AccountState> getLoanAccountSubStates() {
        List<AccountState> subStates = new ArrayList<AccountState>();
        for (AccountState state : AccountState.values()) {
            if (state.isLoanSubState()) {
                subStates.add(state);
            }
        }
        return subStates;
    }

    /**
     * @return the states of a closed loan account, followed by the sub-states a closed loan account can have
     */
    public static List<AccountState> getClosedLoanAccountStates() {
        return new ArrayList<AccountState>(Arrays.asList(AccountState.CLOSED, AccountState.CLOSED_WRITTEN_OFF,
                AccountState.CLOSED_REJECTED, AccountState.WITHDRAWN, AccountState.RESCHEDULED, AccountState.REFINANCED));
    }

    /**
     * Parses the text written by {@link AccountState.FullAccountState#toString()}.
     *
     * @param value the state name, optionally followed by the separator and the sub-state name
     * @return the full account state
     */
    public static AccountState.FullAccountState getFullAccountStateFromString(String value) {
        int separatorIndex = value.indexOf(AccountState.FullAccountState.SEPARATOR);
        if (separatorIndex < 0) {
            return new AccountState.FullAccountState(AccountState.valueOf(value.trim()), null);
        }
        AccountState state = AccountState.valueOf(value.substring(0, separatorIndex).trim());
        String subState = value.substring(separatorIndex + AccountState.FullAccountState.SEPARATOR.length()).trim();
        return new AccountState.FullAccountState(state, subState.isEmpty() ? null : AccountState.valueOf(subState));
    }
}
