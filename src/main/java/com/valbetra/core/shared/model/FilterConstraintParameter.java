package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.FilterConstraintPurpose;
import com.valbetra.core.shared.data.FilterElement;

import java.io.Serializable;

/**
 * Holds all parameters of a filter/report condition.
 */
public class FilterConstraintParameter implements Serializable
{

	/**
	 * Changing this value stops earlier serialized constraints from deserializing.
	 */
	private static final long serialVersionUID = 3947067934357108940L;

	// the native or custom field on which to filter
	private String filterSelection;
	// the modifier to use in this filter constraint
	private FilterElement filterElement;
	// the filter value
	private String value;
	// the second filter value (for two-value filter elements such as BETWEEN)
	private String secondValue;
	// the dataItemType of the filter selection
	private DataItemType dataItemType;
	// the type of the filter constraint (NATIVE or CUSTOM)
	private DataFieldType constraintType;
	// the type of the corresponding field (DATE, TEXT, etc.)
	private DataType dataType;
	// indicates the purpose of the current filter constraint
	private FilterConstraintPurpose constraintPurpose = FilterConstraintPurpose.FILTER;
	// indicates the operator linking the current filter constraint; defaults to AND
	private ExpressionOperator linkingOperator = ExpressionOperator.AND;
	// the group number for grouped fields
	private Integer groupNumber;
	// the position of a filter constraint
	private Integer position;

	// flag indicating whether the current field is a grouped one or not
	private boolean groupedField;

	// the custom field data type of the current filter, if any
	private CustomFieldDataType customFieldDataType;

	/**
	 * Empty constructor for serializable
	 */
	public FilterConstraintParameter()
	{

	}

	/**
	 * Constructor for filter constraints that don't have a value (like IS NULL)
	 * 
	 * @param filterSelection the field to use in the filter
	 */
	public FilterConstraintParameter(final DataField filterSelection)
	{
		// The selection is stored as the field's toString() form. A null DataField throws
		// NullPointerException here. filterElement, value and constraintType stay null.
		this.filterSelection = filterSelection.toString();
		this.dataType = filterSelection.getDataType();
		this.dataItemType = filterSelection.getDataItemType();
	}

	/**
	 * Constructor for initializing only the filterSelection, dataType, and dataItemType.
	 * 
	 * @param filterSelection the field to use in the filter
	 * @param dataType the data type of the field
	 * @param dataItemType the data item type of the field
	 */
	public FilterConstraintParameter(final String filterSelection, final DataType dataType, final DataItemType dataItemType)
	{
		// filterElement and constraintType stay null, so isNative() and isCustom() both return
		// false until setConstraintType is called.
		this.filterSelection = filterSelection;
		this.dataType = dataType;
		this.dataItemType = dataItemType;
	}

	/**
	 * Constructor for filter constraints that have only one value (the secondValue param will keep its default null value)
	 * 
	 * @param filterSelection the field to use in the filter
	 * @param filterElement the modifier to use in the filter
	 * @param value the value to use in the filter
	 * @param constraintType the type of the filter constraint (NATIVE or CUSTOM)
	 */
	public FilterConstraintParameter(final DataField filterSelection, final FilterElement filterElement, final String value,
			final DataFieldType constraintType)
	{
		// Delegates with secondValue null, so a single-value constraint never carries a stale
		// second value.
		this(filterSelection, filterElement, value, null, constraintType);
	}

	/**
	 * Constructor for filter constraints that have two values (primarily for BETWEEN)
	 * 
	 * @param filterSelection the field to use in the filter
	 * @param filterElement the modifier to use in the filter
	 * @param value the value to use in the filter
	 * @param secondValue the second value
	 * @param constraintType the type of the filter constraint (NATIVE or CUSTOM)
	 */
	public FilterConstraintParameter(final DataField filterSelection, final FilterElement filterElement, final String value,
			final String secondValue, final DataFieldType constraintType)
	{
		// The DataField is dereferenced three times, so a null field throws before any assignment
		// completes. Every value comes from parameters or from filterSelection, not from other
		// fields.
		this.filterSelection = filterSelection.toString();
		this.dataType = filterSelection.getDataType();
		this.filterElement = filterElement;
		this.value = value;
		this.constraintType = constraintType;
		this.secondValue = secondValue;
		this.dataItemType = filterSelection.getDataItemType();
	}

	/**
	 * Set the {@link #filterSelection}
	 * 
	 * @param filterSelection the field to use in the filter
	 */
	public void setFilterSelection(final String filterSelection)
	{
		this.filterSelection = filterSelection;
	}

	/**
	 * Get {@link #filterSelection}
	 */
	public String getFilterSelection()
	{
		return filterSelection;
	}

	/**
	 * Set the {@link #filterElement}
	 * 
	 * @param filterElement the modifier to use in the filter
	 */
	public void setFilterElement(final FilterElement filterElement)
	{
		this.filterElement = filterElement;
	}

	/**
	 * Get {@link #filterElement}
	 */
	public FilterElement getFilterElement()
	{
		return filterElement;
	}

	/**
	 * Set {@link #value}
	 * 
	 * @param value the value to use in the filter
	 */
	public void setValue(final String value)
	{
		this.value = value;
	}

	/**
	 * Get {@link #value}
	 */
	public String getValue()
	{
		return value;
	}

	/**
	 * Set {@link #secondValue}
	 * 
	 * @param secondValue the second value
	 */
	public void setSecondValue(final String secondValue)
	{
		this.secondValue = secondValue;
	}

	/**
	 * Get {@link #secondValue}
	 */
	public String getSecondValue()
	{
		return secondValue;
	}

	/**
	 * Set {@link #constraintType}
	 * 
	 * @param constraintType the type of the filter constraint (NATIVE or CUSTOM)
	 */
	public void setConstraintType(final DataFieldType constraintType)
	{
		this.constraintType = constraintType;
	}

	/**
	 * Get {@link #constraintType}
	 */
	public DataFieldType getConstraintType()
	{
		return constraintType;
	}

	/**
	 * Determine whether this filter is on native field or not.
	 */
	public boolean isNative()
	{
		// This returns false when constraintType is null, as does isCustom. Both are never true
		// together.
		return (constraintType == DataFieldType.NATIVE);
	}

	/**
	 * Determine whether this filter is on custom field or not.
	 */
	public boolean isCustom()
	{
		return (constraintType == DataFieldType.CUSTOM);
	}

	/**
	 * Get {@link #constraintPurpose}
	 */
	public FilterConstraintPurpose getConstraintPurpose()
	{
		return constraintPurpose;
	}

	/**
	 * Set {@link #constraintPurpose}
	 */
	public void setConstraintPurpose(final FilterConstraintPurpose constraintPurpose)
	{
		this.constraintPurpose = constraintPurpose;
	}

	/**
	 * Get {@link #dataType}
	 */
	public DataType getDataType()
	{
		return dataType;
	}

	/**
	 * Set {@link #dataType}
	 */
	public void setDataType(final DataType dataType)
	{
		this.dataType = dataType;
	}

	/**
	 * Set {@link #dataItemType}
	 * 
	 * @param dataItemType the data item type of the field
	 */
	public void setDataItemType(final DataItemType dataItemType)
	{
		this.dataItemType = dataItemType;
	}

	/**
	 * Get {@link #dataItemType}
	 */
	public DataItemType getDataItemType()
	{
		return dataItemType;
	}

	/**
	 * @return the groupNumber
	 */
	public Integer getGroupNumber()
	{
		return groupNumber;
	}

	/**
	 * @param groupNumber the groupNumber to set
	 */
	public void setGroupNumber(final Integer groupNumber)
	{
		this.groupNumber = groupNumber;
	}

	/**
	 * @return the position
	 */
	public Integer getPosition()
	{
		return position;
	}

	/**
	 * @param position the position to set
	 */
	public void setPosition(final Integer position)
	{
		this.position = position;
	}

	/**
	 * Get {@link #linkingOperator}
	 */
	public ExpressionOperator getLinkingOperator()
	{
		return linkingOperator;
	}

	/**
	 * Set {@link #linkingOperator}
	 */
	public void setLinkingOperator(final ExpressionOperator linkingOperator)
	{
		this.linkingOperator = linkingOperator;
	}

	/**
	 * Get {@link #groupedField}
	 */
	public boolean isGroupedField()
	{
		return groupedField;
	}

	/**
	 * Set {@link #groupedField}
	 */
	public void setGroupedField(final boolean groupedField)
	{
		this.groupedField = groupedField;
	}

	/**
	 * @return the customFieldDataType
	 */
	public CustomFieldDataType getCustomFieldDataType()
	{
		return customFieldDataType;
	}

	/**
	 * @param customFieldDataType the customFieldDataType to set
	 */
	public void setCustomFieldDataType(final CustomFieldDataType customFieldDataType)
	{
		this.customFieldDataType = customFieldDataType;
	}

	/**
	 * Each field folds in as result = 31 * result + fieldHash, so the order of fields changes the
	 * result. groupedField contributes 1231 for true and 1237 for false, matching
	 * Boolean.hashCode. Any field added to equals must be added here too.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((constraintPurpose == null) ? 0 : constraintPurpose.hashCode());
		result = prime * result + ((constraintType == null) ? 0 : constraintType.hashCode());
		result = prime * result + ((customFieldDataType == null) ? 0 : customFieldDataType.hashCode());
		result = prime * result + ((dataItemType == null) ? 0 : dataItemType.hashCode());
		result = prime * result + ((dataType == null) ? 0 : dataType.hashCode());
		result = prime * result + ((filterElement == null) ? 0 : filterElement.hashCode());
		result = prime * result + ((filterSelection == null) ? 0 : filterSelection.hashCode());
		result = prime * result + ((groupNumber == null) ? 0 : groupNumber.hashCode());
		result = prime * result + (groupedField ? 1231 : 1237);
		result = prime * result + ((linkingOperator == null) ? 0 : linkingOperator.hashCode());
		result = prime * result + ((position == null) ? 0 : position.hashCode());
		result = prime * result + ((secondValue == null) ? 0 : secondValue.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj)
	{
		// Enum fields are compared by identity, and the String and Integer fields null-safely with
		// equals. instanceof also accepts subclasses.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof FilterConstraintParameter))
			return false;
		FilterConstraintParameter other = (FilterConstraintParameter) obj;
		if (constraintPurpose != other.constraintPurpose)
			return false;
		if (constraintType != other.constraintType)
			return false;
		if (customFieldDataType != other.customFieldDataType)
			return false;
		if (dataItemType != other.dataItemType)
			return false;
		if (dataType != other.dataType)
			return false;
		if (filterElement != other.filterElement)
			return false;
		if (filterSelection == null)
		{
			if (other.filterSelection != null)
				return false;
		}
		else if (!filterSelection.equals(other.filterSelection))
			return false;
		if (groupNumber == null)
		{
			if (other.groupNumber != null)
				return false;
		}
		else if (!groupNumber.equals(other.groupNumber))
			return false;
		// This is compared like the other fields so that equals stays in step with hashCode.
		if (groupedField != other.groupedField)
			return false;
		if (linkingOperator != other.linkingOperator)
			return false;
		if (position == null)
		{
			if (other.position != null)
				return false;
		}
		else if (!position.equals(other.position))
			return false;
		if (secondValue == null)
		{
			if (other.secondValue != null)
				return false;
		}
		else if (!secondValue.equals(other.secondValue))
			return false;
		if (value == null)
		{
			if (other.value != null)
				return false;
		}
		else if (!value.equals(other.value))
			return false;
		return true;
	}
}
