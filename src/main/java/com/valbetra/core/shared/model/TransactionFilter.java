/*
 * Carries optional criteria for narrowing transactions: a transaction ID, a date range given as
 * two date objects, and a loan or a savings account key. The setters accept any value, including
 * null, with no checks across fields.
 */
package com.valbetra.core.shared.model;

/**
 * Filters for culling transactions
 */
public class TransactionFilter {
	/** Transaction's ID */
	private Long		transactionId;

	/** date from */
	private DateDTO		fromDate;

	/** date to */
	private DateDTO		toDate;

	/** Loan account key */
	private String		loanAccountKey;

	/** Savings account key */
	private String		savingsAccountKey;

	/**
	 * Default constructor
	 */
	public TransactionFilter() {
		super();
		// Sets each field to null explicitly, which is what Java would give anyway, so a fresh
		// filter holds no criteria at all.
		this.transactionId = null;
		this.fromDate = null;
		this.toDate = null;
		this.loanAccountKey = null;
		this.savingsAccountKey = null;
	}

	public Long getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(final Long transactionId) {
		this.transactionId = transactionId;
	}

	public DateDTO getFromDate() {
		return fromDate;
	}

	public void setFromDate(final DateDTO fromDate) {
		this.fromDate = fromDate;
	}

	public DateDTO getToDate() {
		return toDate;
	}

	public void setToDate(final DateDTO toDate) {
		this.toDate = toDate;
	}

	public void setLoanAccountKey(final String loanAccountKey) {
		this.loanAccountKey = loanAccountKey;
	}

	public String getLoanAccountKey() {
		return loanAccountKey;
	}

	public void setSavingsAccountKey(final String savingsAccountKey) {
		this.savingsAccountKey = savingsAccountKey;
	}

	public String getSavingsAccountKey() {
		return savingsAccountKey;
	}
}
