package com.valbetra.core.shared.rpc.validator;

import com.valbetra.docs.shared.model.OwnerType;

/**
 * An interface to an object containing the comment key and the owner type.
 */
public interface HasCommentKeyAndOwnerType {

	/** @return the encoded key of the comment */
	String getCommentKey();

	/** @return the type of the item that owns the comment */
	OwnerType getOwnerType();
}
