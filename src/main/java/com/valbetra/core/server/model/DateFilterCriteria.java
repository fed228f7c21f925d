package com.valbetra.core.server.model;

public enum DateFilterCriteria {

    LESS(" < %s "),
    /**
     * Compares with a strict "<" against the next day, so any time on the given day still matches.
     * The surrounding spaces let the fragment be appended directly.
     */
    LESS_OR_EQUAL(" < ADDDATE(%s, INTERVAL 1 DAY) "),
    GREATER(" > %s "),
    GREATER_OR_EQUAL(" >= %s ");

    private String sqlCriteria = null;

    private DateFilterCriteria(final String sqlCriteria) {
        this.sqlCriteria = sqlCriteria;
    }

    /**
     * Returns the formatted filter criteria as an SQL statement where date param will have the value of this filter
     * 
     * @param dateParam variable placeholder such as ?, ?1, ?param
     * @return formatted sql format
     */
    public String getSql(final String dateParam) {
        return String.format(this.sqlCriteria, dateParam);
    }
}
