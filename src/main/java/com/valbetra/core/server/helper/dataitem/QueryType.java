/*
 * Chooses what QueryGenerator selects: rows, column sums, or nothing when counting.
 */
package com.valbetra.core.server.helper.dataitem;

public enum QueryType {
    SELECT_DATA, SUM_DATA, COUNT_DATA
}
