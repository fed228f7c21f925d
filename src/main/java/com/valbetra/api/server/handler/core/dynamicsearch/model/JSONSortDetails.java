package com.valbetra.api.server.handler.core.dynamicsearch.model;

/**
 * The JSON representation of the sort details of a search. Used only by the REST services
 * <p>
 * Holds the field the results are sorted by and the sorting order (ASCENDING or DESCENDING)
 */
public class JSONSortDetails {

    /** the field to sort by */
    private String sortingColumn;

    /** the sorting order */
    private String sortingOrder;
}
