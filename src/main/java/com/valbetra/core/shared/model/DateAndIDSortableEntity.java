/*
 * Exposes the entry date, creation date and transaction id of an entity.
 */
package com.valbetra.core.shared.model;

import java.util.Date;

public interface DateAndIDSortableEntity
{
	Date getEntryDate();
	Date getCreationDate();
	Long getTransactionId();
}
