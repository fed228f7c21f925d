package com.valbetra.core.server.helper;

import com.valbetra.clients.server.helpers.ClientQueryUtils;

public class AccountQueryUtils {
    
    private AccountQueryUtils(){}
    /**
     * Get the account holder id. The returned query part takes the id from the client holding
     * the account, or from the group if no such client exists.
     * 
     * @param alias the alias to use for the <code>ACCOUNT</code> on which the join
     *            is performed
     * 
     * @return a query part with the value for the account holder id
     */
    public static String getAccountHolderId(final String alias) {

        // IFNULL falls back to the group only when the client subquery yields null, so a client
        // match always wins.
        String queryString = "";
        queryString += "IFNULL((SELECT ID FROM `CLIENT` WHERE `CLIENT`.ENCODEDKEY = :ALIAS.ACCOUNTHOLDERKEY),";
        queryString += "(SELECT `GROUP`.ID FROM `GROUP` WHERE `GROUP`.ENCODEDKEY = :ALIAS.ACCOUNTHOLDERKEY))";

        // The alias is used as a regex replacement, so it must not contain $ or a backslash. For
        // example, alias L gives L.ACCOUNTHOLDERKEY.
        return queryString.replaceAll(":ALIAS", alias);
    }

    /**
     * Get the account holder name. The returned query part takes the full name of the client
     * holding the account, or the group name if no such client exists.
     * Note: See {@link ClientQueryUtils#getFullname(String)} for details on how the client name is built.
     * 
     * @param alias the alias to use for the <code>ACCOUNT</code> on which the join
     *            is performed
     * 
     * @return a query part with the value for the account holder name
     */
    public static String getAccountHolder(final String alias) {
        // Same client-first fallback as getAccountHolderId, and the same rule on the alias.
        String queryString = "";
        queryString += "IFNULL((SELECT " + ClientQueryUtils.getFullname("`CLIENT`");
        queryString += " FROM `CLIENT` WHERE `CLIENT`.ENCODEDKEY = :ALIAS.ACCOUNTHOLDERKEY),";
        queryString += "(SELECT `GROUP`.GROUPNAME FROM `GROUP` WHERE `GROUP`.ENCODEDKEY = :ALIAS.ACCOUNTHOLDERKEY))";

        return queryString.replaceAll(":ALIAS", alias);
    }
}
