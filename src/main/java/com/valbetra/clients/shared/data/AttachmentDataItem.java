/*
 * Holds one attachment search row, typed ATTACHMENT and keyed by AttachmentDataField constants.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * 
 * Attachment data that we search on. 
 */
public class AttachmentDataItem extends DataItem {

	/** serial version uid */
	private static final long serialVersionUID = -4100940336443584540L;
	
	/** Default constructor. */
	public AttachmentDataItem() {
		super(DataItemType.ATTACHMENT);
	}


	@Override
	public String getEncodedKey(){
		return getValue(AttachmentDataField.ENCODED_KEY).toString();
	}
	
	@Override
	public void put(Object dataField, Object value) {
		// Maps the incoming field to the constant of the same name, so an unknown name throws
		// IllegalArgumentException before anything is stored.
		super.put(AttachmentDataField.valueOf(dataField.toString()), value);

	}
	
}
