package com.valbetra.api.server.handler.core.dynamicsearch.model;

import java.util.List;

/**
 * The JSON representation of a Filter Constraints. Used only by the REST services
 * <p>
 * This class is holding the filter constraints parameters in JSON format for the advanced search
 */
public class JSONFilterConstraints {

    /**
     * the filter constraints holder
     */
    private List<JSONFilterConstraint> filterConstraints;

    /**
     * sort details rest representation
     */
    private JSONSortDetails sortDetails;

    /**
     * getter
     *
     * @return the appropriate field
     */
    public List<JSONFilterConstraint> getFilterConstraints() {
        // Returns the held list as is, or null if none was set.
        return filterConstraints;
    }

    /**
     * setter
     *
     * @param filterConstraints
     *            the field to set
     */
    public void setFilterConstraints(final List<JSONFilterConstraint> filterConstraints) {
        this.filterConstraints = filterConstraints;
    }

    /**
     * Null unless sort details were set; the constraints carry no ordering of their own.
     */
    public JSONSortDetails getSortDetails() {
        return sortDetails;
    }

    public void setSortDetails(JSONSortDetails sortDetails) {
        this.sortDetails = sortDetails;
    }
}
