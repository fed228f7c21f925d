/*
 * Holds the view type and an ordered list of filter constraints for one list of data items;
 * constraints are only ever added, through the two add methods or the returned list.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataViewType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The filter conditions applied to a list of data items of a view.
 */
public class ListFilter implements Serializable {

    private static final long serialVersionUID = -1838052617018911873L;

    private DataViewType dataViewType;

    private List<FilterConstraintParameter> constraints = new ArrayList<FilterConstraintParameter>();

    @SuppressWarnings("unused")
    private ListFilter() {
    }

    public ListFilter(DataViewType dataViewType) {
        this.dataViewType = dataViewType;
    }

    /**
     * Returns the live list, so changes made through it change this filter.
     */
    public List<FilterConstraintParameter> getConstraints() {
        return constraints;
    }

    public void addConstraint(FilterConstraintParameter constraint) {
        constraints.add(constraint);
    }

    /**
     * Appends in order and keeps duplicates; a null list throws NullPointerException.
     */
    public void addAllConstraints(List<FilterConstraintParameter> constraintsToAdd) {
        constraints.addAll(constraintsToAdd);
    }
}
