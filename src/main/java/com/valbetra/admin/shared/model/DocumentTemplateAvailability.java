/*
 * Maps document template types onto two upload categories and back. The mapping loses detail: both
 * ACCOUNT and ACCOUNT_WITH_TRANSACTIONS become ACCOUNT, which maps back only to ACCOUNT.
 */
package com.valbetra.admin.shared.model;

import com.valbetra.accounts.shared.model.DocumentTemplateType;

/**
 * Defines the subset of DocumentTemplateTypes that are available for use
 * with document file upload.
 *
 */
public enum DocumentTemplateAvailability {
	ACCOUNT,
	TRANSACTION;

	/**
	 * Any other type falls out of the switch and throws IllegalArgumentException, while a null
	 * argument fails at the switch itself.
	 */
	public static DocumentTemplateAvailability from(DocumentTemplateType documentTemplateType) {
		switch (documentTemplateType) {
			case ACCOUNT:
			case ACCOUNT_WITH_TRANSACTIONS:
				return ACCOUNT;
			case TRANSACTION:
				return TRANSACTION;
		}

		throw new IllegalArgumentException(documentTemplateType + " was not handled");
	}

	/**
	 * For example, from(ACCOUNT_WITH_TRANSACTIONS) gives ACCOUNT, whose template type here is
	 * ACCOUNT, not the original.
	 */
	public DocumentTemplateType getDocumentTemplateType() {
		switch (this) {
			case ACCOUNT:
				return DocumentTemplateType.ACCOUNT;
			case TRANSACTION:
				return DocumentTemplateType.TRANSACTION;
		}

		throw new IllegalArgumentException(this + " was not handled");
	}
}
