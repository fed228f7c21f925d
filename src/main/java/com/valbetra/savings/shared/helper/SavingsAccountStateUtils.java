package com.valbetra.savings.shared.helper;

import com.valbetra.accounts.shared.model.AccountState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The {@link AccountState}s used by savings accounts.
 */
public final class SavingsAccountStateUtils {

    private SavingsAccountStateUtils() {
        // utility class
    }

    /**
     * @return the states a savings account can be in
     */
    public static List<AccountState> getSavingsAccountStates() {
        return new ArrayList<AccountState>(Arrays.asList(AccountState.PENDING_APPROVAL, AccountState.APPROVED,
                AccountState.ACTIVE, AccountState.ACTIVE_IN_ARREARS, AccountState.MATURED, AccountState.LOCKED,
                AccountState.DORMANT, AccountState.CLOSED, AccountState.CLOSED_WRITTEN_OFF, AccountState.WITHDRAWN,
                AccountState.CLOSED_REJECTED));
    }
}
