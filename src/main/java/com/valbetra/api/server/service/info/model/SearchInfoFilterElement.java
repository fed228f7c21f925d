package com.valbetra.api.server.service.info.model;

import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.FilterConstraintValues;
import com.valbetra.core.shared.data.FilterElement;

import java.util.List;

/**
 * Represents a filter element for the supported entities of Search Info.
 * 
 * Each instance of this class has the following properties:
 * <ul>
 * <li>filterElement - the {@link FilterElement} that this wrapper is linked to</li>
 * <li>numberOfAffectedValues - the {@link FilterConstraintValues} that apply for this filter element</li>
 * <li>availableForDataTypes - the {@link List} of {@link DataType}s that represent the data types this filter element
 * is available for</li>
 * </ul>
 * 
 * @see FilterElement
 * @see FilterConstraintValues
 * @see DataType
 */
public class SearchInfoFilterElement {

    /**
     * There is no constructor that sets these, so all three fields are null until their setters
     * are called.
     */
    private FilterElement          filterElement;
    /**
     * The field is typed FilterConstraintValues although it is named numberOfAffectedValues. Its
     * getter and setter keep the same name.
     */
    private FilterConstraintValues numberOfAffectedValues;
    private List<DataType>         availableForDataTypes;

    /**
     * Get the {@link FilterElement} that this wrapper is linked to
     * 
     * @return the {@link FilterElement}
     */
    public FilterElement getFilterElement() {
        return filterElement;
    }

    /**
     * Set the {@link FilterElement} that this wrapper is linked to
     * 
     * @param filterElement the {@link FilterElement} to be set
     */
    public void setFilterElement(FilterElement filterElement) {
        this.filterElement = filterElement;
    }

    /**
     * Get the {@link FilterConstraintValues} that apply for this filter element
     * 
     * @return the {@link FilterConstraintValues}
     */
    public FilterConstraintValues getNumberOfAffectedValues() {
        return numberOfAffectedValues;
    }

    /**
     * Set the {@link FilterConstraintValues} that apply for this filter element
     * 
     * @param numberOfAffectedValues the {@link FilterConstraintValues} to be set
     */
    public void setNumberOfAffectedValues(FilterConstraintValues numberOfAffectedValues) {
        this.numberOfAffectedValues = numberOfAffectedValues;
    }

    /**
     * Get the {@link List} of {@link DataType}s that represent the data types this filter element is available for
     * 
     * @return the {@link List} of {@link DataType}s
     */
    public List<DataType> getAvailableForDataTypes() {
        // This returns the stored list itself, or null if setAvailableForDataTypes was never
        // called.
        return availableForDataTypes;
    }

    /**
     * Set the {@link List} of {@link DataType}s that represent the data types this filter element is available for
     * 
     * @param availableForDataTypes the {@link List} of {@link DataType}s to be set
     */
    public void setAvailableForDataTypes(List<DataType> availableForDataTypes) {
        // This keeps the caller's reference, so later edits to that list show up here.
        this.availableForDataTypes = availableForDataTypes;
    }

}
