/*
 * Holds one identification document's values, keyed by IdentificationDocumentDataField constants,
 * under the identification document item type.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Client's Identification Document Data Item.
 * 
 */
public class IdentificationDocumentDataItem extends DataItem {

	/**
	 * unique identifier
	 */
	private static final long serialVersionUID = 4122532284636814317L;

	public IdentificationDocumentDataItem() {
		super(DataItemType.IDENTIFICATION_DOCUMENT);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void put(Object dataField, Object value) {
	    // Enum.valueOf maps the key's string form to a constant, so put("ID", v) stores v under
	    // ID; a name matching no constant throws IllegalArgumentException.
	    super.put(IdentificationDocumentDataField.valueOf(dataField.toString()), value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getEncodedKey() {
		// A value must have been put under ENCODED_KEY first, since its toString() is returned.
		return getValue(IdentificationDocumentDataField.ENCODED_KEY).toString();
	}
}
