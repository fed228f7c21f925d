package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataField;

/**
 *
 * Represents an object where we can introspect a {@link DataField} value type
 */
public interface HasDataFieldValues
{
	/**
	 * Returns the value appropriate to the DataField passed in
	 */
	public Object getValue(final DataField dataField);
}
