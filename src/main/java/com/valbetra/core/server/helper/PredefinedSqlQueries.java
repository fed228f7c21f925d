package com.valbetra.core.server.helper;

import javax.jdo.Query;
import javax.jdo.Transaction;

import org.datanucleus.store.rdbms.query.ForwardQueryResult;

/**
 * Contains a list of predefined queries that can be used to run native queries on the database.
 * <br>
 * Usage example:
 * <p/>
 *
 * <code>
 * Transaction tx = pm.currentTransaction();<br>
 * boolean result = PredefinedSqlQueries.existsOneRow(tx, "CLIENT", "ASSIGNED_BRANCH_KEY", "khyIIsc9e7u");
 * </code>
 * <p/>
 * This returns true if one client has ASSIGNED_BRANCH_KEY equal to "khyIIsc9e7u", false otherwise.
 */
public class PredefinedSqlQueries {

    /**
     * Checks if one element exists or not based on the search criteria provided.
     * 
     * @param tx the transaction to be used to run the query
     * @param tableName the name of the table where to search for the value
     * @param field the name of the table field to be searched
     * @param value the value of the table field to be searched
     * 
     * @return true if at least one element was found with the specified 'value' in the specified
     *         'field' of the 'tableName' table. False otherwise.
     */
    public static boolean existsOneRow(Transaction tx, String tableName, String field, String value) {
        // Build the query
        SqlQuery query = SqlQuery.newBuilder().select1().fromTable(tableName).whereEquals(field, value).selectExistsCurrent()
                .build();

        // The built text runs as native SQL through JDO. The first row's single column is read as
        // a Long, and any value above zero means a row exists.
        javax.jdo.Query jdoQuery = tx.getPersistenceManager().newQuery(Query.SQL, query.toString());

        // Execute the query
        Long result = (Long) ((ForwardQueryResult) jdoQuery.execute()).get(0);

        // Convert back the result to boolean
        return result > 0;
    }
}
