package com.valbetra.api.server.handler.core.dynamicsearch.model;

import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.helper.CSVUtils;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import java.util.List;

/**
 * The JSON representation of a Filter Constraint. Used only by the REST services
 */
public class JSONFilterConstraint implements JSONBaseColumn {

    /** the field to look in */
    private String filterSelection;

    /** the field constraint (what to look for? contains?, between? etc) */
    private String filterElement;

    /** the first value used in the filter constraints */
    private String value;

    /** the second value used in the filter (in case of BETWEEN constraints) */
    private String secondValue;

    /**
     * the values used in the filter (in case of IN constraints)
     */
    private List<String> values;

    /** the type of the data field */
    private String dataFieldType;

    /** the data item type */
    private String dataItemType;

    /**
     * getter
     * 
     * @return the appropriate field
     */
    public String getFilterSelection() {
        return filterSelection;
    }

    /**
     * setter
     * 
     * @param filterSelection the field to set
     */
    public void setFilterSelection(final String filterSelection) {
        this.filterSelection = filterSelection;
    }

    /**
     * getter
     * 
     * @return the appropriate field
     */
    public String getFilterElement() {
        return filterElement;
    }

    /**
     * setter
     * 
     * @param filterElement the field to set
     */
    public void setFilterElement(final String filterElement) {
        this.filterElement = filterElement;
    }

    /**
     * getter
     * 
     * @return the appropriate field
     */
    public String getValue() {
        return value;
    }

    /**
     * setter
     * 
     * @param filterValue the field to set
     */
    public void setValue(final String filterValue) {
        this.value = filterValue;
    }

    /**
     * getter
     * 
     * @return the appropriate field
     */
    public String getSecondValue() {
        return secondValue;
    }

    /**
     * setter
     * 
     * @param secondValue the field to set
     */
    public void setSecondValue(final String secondValue) {
        this.secondValue = secondValue;
    }

    @Override
    public String getDataFieldType() {
        return dataFieldType;
    }

    /**
     * setter
     * 
     * @param dataFieldType the field to set
     */
    public void setDataFieldType(final String dataFieldType) {
        this.dataFieldType = dataFieldType;
    }

    @Override
    public String getDataItemType() {
        return dataItemType;
    }

    /**
     * setter
     * 
     * @param dataItemType the field to set
     */
    public void setDataItemType(final String dataItemType) {
        this.dataItemType = dataItemType;
    }

    /**
     * Returns the FilterConstraintParameter
     * 
     * @return the equivalent FilterConstraintParameter
     */
    public FilterConstraintParameter getAsFilterConstraintParameter() {
        // Fails fast: valueOf needs the exact constant name and throws IllegalArgumentException
        // for an unknown name or NullPointerException when none was sent, before anything is
        // built.
        final FilterElement filterElementEnumValue = FilterElement.valueOf(filterElement);
        final FilterConstraintParameter constraintParameter = new FilterConstraintParameter();

        constraintParameter.setFilterSelection(filterSelection);
        constraintParameter.setFilterElement(filterElementEnumValue);
        constraintParameter.setValue(value);
        constraintParameter.setSecondValue(secondValue);

        // A missing type defaults to NATIVE. The default is written back into this field, so
        // getDataFieldType returns NATIVE after this call.
        if (dataFieldType == null) {
            dataFieldType = DataFieldType.NATIVE.toString();
        }
        constraintParameter.setConstraintType(DataFieldType.valueOf(dataFieldType));

        // The item type is optional and stays unset when absent. An unknown name throws from
        // valueOf.
        if (dataItemType != null) {
            constraintParameter.setDataItemType(DataItemType.valueOf(dataItemType));
        }

        // For IN, the values list replaces the single value set above, joined by
        // CSVUtils.toCSVNoSpaces. This must stay after setValue, or the joined list would be
        // overwritten.
        if (filterElementEnumValue == FilterElement.IN) {
            final String csvValue = CSVUtils.toCSVNoSpaces(values);
            constraintParameter.setValue(csvValue);
        }

        return constraintParameter;
    }

    /**
     * getter
     * 
     * @return the appropriate field
     */
    public List<String> getValues() {
        return values;
    }

    /**
     * setter
     * 
     * @param values the field to set
     */
    public void setValues(final List<String> values) {
        this.values = values;
    }

    /**
     * The data field is the filter selection itself; there is no separate field for it.
     */
    @Override
    public String getDataField() {
        return filterSelection;
    }
}
