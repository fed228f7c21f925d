package com.valbetra.core.shared.data;

/**
 * Represents the sorting order. It is either ASCENDING or DESCENDING
 */
public enum SortingOrder {
    ASCENDING, DESCENDING;

    public boolean isAscending() {
        return this == ASCENDING;
    }

    /**
     * Produces a <strong>SQL</strong> acceptable string
     * @return SQL string
     */
    public String toQueryString() {
        // Gives ASC or DESC for an ORDER BY clause. The empty string is reached only if a constant
        // has no case.
        switch (this) {
            case ASCENDING:
                return "ASC";
            case DESCENDING:
                return "DESC";
        }
        return "";
    }
}
