package com.valbetra.core.server.util;

import javax.jdo.FetchPlan;
import javax.jdo.Transaction;

/**
 * Helper for loading the column configuration of custom views
 */
public class ColumnConfigurationUtil {

    private ColumnConfigurationUtil() {
        // only static methods
    }

    /**
     * Sets the fetch plan of the transaction's persistence manager so that the custom views it loads come with all
     * their fields, the configured columns and the filter included.
     * 
     * @param tx the transaction in which the custom views are loaded
     */
    public static void setupCustomViewColumnFetchPlan(Transaction tx) {
        tx.getPersistenceManager().getFetchPlan().addGroup(FetchPlan.ALL);
    }
}
