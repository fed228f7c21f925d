package com.valbetra.accounts.shared.formatter;

import com.valbetra.accounts.shared.model.AccountState;

/**
 * Display text of account states.
 */
public final class AccountStateFormatter {

    private AccountStateFormatter() {
        // utility class
    }

    public static String getAccountStateString(AccountState state) {
        return EnumNameFormatter.format(state);
    }

    /**
     * @return the text of the state, followed by the sub-state in brackets if there is one
     */
    public static String getAccountStateString(AccountState state, AccountState subState) {
        if (subState == null) {
            return getAccountStateString(state);
        }
        return getAccountStateString(state) + " (" + getAccountStateString(subState) + ")";
    }

    public static String getAccountFullStateString(AccountState.FullAccountState fullAccountState) {
        return getAccountStateString(fullAccountState.getState(), fullAccountState.getSubState());
    }
}
