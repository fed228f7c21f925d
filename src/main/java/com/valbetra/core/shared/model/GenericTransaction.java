/*
 * Entities with an encoded key that report which of three generic transaction kinds they are.
 */
package com.valbetra.core.shared.model;

public interface GenericTransaction extends HasEncodedKey
{	
	public GenericTransactionType getGenericType();
	
	@SuppressWarnings("javadoc")
	public enum GenericTransactionType
	{
		ACTIVITY,
		LOAN_TRANSACTION,
		SAVINGS_TRANSACTION
	}
}
