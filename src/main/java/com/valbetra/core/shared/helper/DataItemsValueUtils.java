package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.HasDataFieldValues;

/**
 * Helper methods for getting and manipulating values the datafields of the entities
 */
public final class DataItemsValueUtils {

	private DataItemsValueUtils() {
	}
	
	public static Long getLongValue(HasDataFieldValues item, DataField field) {
		Object value = item.getValue(field) ;
		if(value == null) {
			return null ;
		} else {
			// Parses the value's text, so an Integer 42 gives 42L. A value whose text is not a
			// whole number, such as "12.5", throws NumberFormatException.
			Long longValue = Long.valueOf(value.toString());
			return longValue;
		}
	}
}
