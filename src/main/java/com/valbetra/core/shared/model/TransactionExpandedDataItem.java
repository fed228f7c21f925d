/*
 * Serializable wrapper around one transaction data item, reached through a getter and setter; the
 * item stays null until set, and the setter also accepts null.
 */
package com.valbetra.core.shared.model;

import com.valbetra.accounting.shared.column.TransactionDataItem;

import java.io.Serializable;

/**
 * Contains the currently selected transaction for an
 * expanded row
 */
public class TransactionExpandedDataItem implements Serializable {

	private static final long serialVersionUID = 8701058783304538480L;

	private TransactionDataItem transactionDataItem;

	public TransactionExpandedDataItem() {
	}

	public TransactionDataItem getTransactionDataItem() {
		return this.transactionDataItem;
	}

	public void setTransactionDataItem(final TransactionDataItem transactionDataItem) {
		this.transactionDataItem = transactionDataItem;
	}
}
