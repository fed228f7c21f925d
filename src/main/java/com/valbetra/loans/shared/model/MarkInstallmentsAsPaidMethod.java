package com.valbetra.loans.shared.model;

/**
 * Defines the various methods to mark installments as paid.
 * 
 */
public enum MarkInstallmentsAsPaidMethod {
	
	/**
	 * All installments are to be marked as fully paid
	 */
	ALL_DUE_AMOUNTS_PAID,
	
	/**
	 * The principal amount is to be marked as paid (interest is ignored)
	 */
	PRINCIPAL_DUE_PAID;

}
