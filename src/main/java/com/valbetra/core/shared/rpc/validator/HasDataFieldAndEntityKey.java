package com.valbetra.core.shared.rpc.validator;

import com.valbetra.core.shared.data.DataField;

/**
 *  An entity that has the capability of returning a data field
 *  
 */
public interface HasDataFieldAndEntityKey {
     
	DataField getDataField();
	
	/**
	 * Key of the entity that the data field applies to.
	 */
	String getTargetKey();
}
