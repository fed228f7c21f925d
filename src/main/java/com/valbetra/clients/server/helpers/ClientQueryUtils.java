package com.valbetra.clients.server.helpers;

/**
 * SQL fragments of the client and group queries
 */
public class ClientQueryUtils {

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
}
