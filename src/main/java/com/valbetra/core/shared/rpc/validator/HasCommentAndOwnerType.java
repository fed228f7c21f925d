/*
 * Gives access to a comment and the owner type of its parent.
 */
package com.valbetra.core.shared.rpc.validator;

import com.valbetra.core.shared.model.Comment;
import com.valbetra.docs.shared.model.OwnerType;

public interface HasCommentAndOwnerType
{
	Comment getComment();
	OwnerType getCommentParentType();
}
