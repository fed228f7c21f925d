package com.valbetra.clients.server.helpers;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.server.helper.dataitem.QueryGenerator;

import java.util.Arrays;
import java.util.List;

/**
 * SQL fragments of the client and group queries
 */
public class ClientQueryUtils {

    /** The states of the savings accounts whose balance and dues count for their holder: the activated ones not closed */
    static final List<AccountState> SAVINGS_BALANCE_STATES = Arrays.asList(AccountState.ACTIVE,
            AccountState.ACTIVE_IN_ARREARS, AccountState.MATURED, AccountState.LOCKED, AccountState.DORMANT);

    /** The loan balance: the principal, interest, fees and penalty balances (as {@code LoanAccount.getBalance()}) */
    static final String[] LOAN_BALANCE_COLUMNS = { "principalBalance", "interestBalance", "feesBalance", "penaltyBalance" };

    /** The loan dues: the principal, interest, fees and penalty due (as {@code LoanAccount.getTotalDue()}) */
    static final String[] LOAN_DUE_COLUMNS = { "principalDue", "interestDue", "feesDue", "penaltyDue" };

    /** The savings dues: the interest and fees due */
    static final String[] SAVINGS_DUE_COLUMNS = { "interestDue", "feesDue" };

    private ClientQueryUtils() {
    }

    /**
     * Returns the SQL expression of a client's full name: the first, middle and last names separated by spaces, a missing or
     * empty middle name being left out (as {@link com.valbetra.clients.shared.model.Client#getFullName()} builds it).
     *
     * @param alias
     *            the alias of the CLIENT table in the query
     * @return the SQL expression
     */
    public static String getFullname(String alias) {
        return String.format("CONCAT_WS(' ', %1$s.firstName, NULLIF(%1$s.middleName, ''), NULLIF(%1$s.lastName, ''))", alias);
    }

    /**
     * Returns the SQL expression of an address: its lines, city, region, postcode and country separated by commas, the
     * missing or empty parts being left out.
     *
     * @param alias
     *            the alias of the ADDRESS table in the query
     * @return the SQL expression
     */
    static String getAddress(String alias) {
        return String.format("CONCAT_WS(', ', NULLIF(%1$s.line1, ''), NULLIF(%1$s.line2, ''), NULLIF(%1$s.city, ''), "
                + "NULLIF(%1$s.region, ''), NULLIF(%1$s.postcode, ''), NULLIF(%1$s.country, ''))", alias);
    }

    /**
     * Returns the SQL expression of the sum of some columns over the rows of a nested query: 0 when there is no row, a missing
     * value counting as 0.
     *
     * @param alias
     *            the alias of the table in the nested query
     * @param columns
     *            the columns to add up
     * @return the SQL expression
     */
    static String getSum(String alias, String... columns) {
        return "IFNULL(SUM" + QueryGenerator.getColumnsSum(alias, columns) + ", 0)";
    }

    /**
     * Returns the SQL condition that selects the accounts (rows of LOANACCOUNT or SAVINGSACCOUNT) of an account holder which
     * are in one of the given states.
     *
     * @param alias
     *            the alias of the account table in the query
     * @param holderKey
     *            the SQL expression of the key of the account holder
     * @param states
     *            the states of the accounts
     * @return the SQL condition
     */
    static String getHolderAccountsCondition(String alias, String holderKey, List<AccountState> states) {
        return String.format("%1$s.accountHolderKey = %2$s AND %1$s.accountState IN (%3$s)", alias, holderKey,
                QueryGenerator.getQuotedNames(states));
    }
}
