/*
 * Holds interest product settings values under InterestProductSettingsDataField keys, turning keys
 * into those constants on put.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * 
 * Data item representing the Interest product setting data
 */
public class InterestProductSettingsDataItem extends DataItem {
	
    /** identifier used when serialising */
    private static final long serialVersionUID = -832022008591797495L;
	
	public InterestProductSettingsDataItem() {
		super(DataItemType.INTEREST_PRODUCT_SETTINGS);
	}
	
	/**
	 * The key is matched by its string form, so ENCODED_KEY or INDEX_RATE_SOURCE_KEY are the only
	 * names accepted. Any other name makes valueOf throw IllegalArgumentException.
	 */
	@Override
	public void put(Object columnVal, Object value) {
		super.put(InterestProductSettingsDataField.valueOf(columnVal.toString()), value);
	}

	/**
	 * Calls toString on what getValue returns, so ENCODED_KEY needs a value before this is read.
	 */
	@Override
	public String getEncodedKey() {
		return getValue(InterestProductSettingsDataField.ENCODED_KEY).toString();
	}
	
}
