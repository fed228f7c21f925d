/*
 * Holds the values of one activity record, keyed by ActivityDataField constants, under the
 * ACTIVITY item type. Besides the value map it keeps a target type, which is set and read only
 * through its own accessors.
 */
package com.valbetra.activityfeed.shared.column;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.GenericTransactionTarget;

public class ActivityDataItem extends DataItem {

	private static final long serialVersionUID = -3781183392163757549L;
	private GenericTransactionTarget.TargetType targetType;
	
	public ActivityDataItem() {		
		super(DataItemType.ACTIVITY);
	}

	@Override
	public Object getValue(final DataField column) {
		
		// A field from any other enum returns null here without reaching the superclass lookup.
		if (column instanceof ActivityDataField) {
			return super.getValue(column);
		}
		else return null;
	}

	@Override
	public String getEncodedKey() {

		// The key is read back through getValue, so it must have been stored under
		// ActivityDataField.ENCODED_KEY.
		return getValue(ActivityDataField.ENCODED_KEY).toString();
	}

	@Override
	public void put(Object column, final Object value) {
		// The column's toString must match a constant name exactly. For example, "USER" maps to
		// ActivityDataField.USER, while an unknown name makes valueOf throw
		// IllegalArgumentException.
		super.put(ActivityDataField.valueOf(column.toString()), value);
	}
	
	public void setTargetType(GenericTransactionTarget.TargetType targetType){
		this.targetType = targetType;
	}
	
	public GenericTransactionTarget.TargetType getTargetType(){
		return targetType;
	}

}
