package com.valbetra.accounts.shared.model;

/**
 * Used to determine which fields of a loan product should be used. Only one of the source
 * information must be used.
 */
public enum InterestRateSource {
	/**
	 * The loan will use the value from {@link LoanProduct#getDefaultInterestRate()} field
	 */
	FIXED_INTEREST_RATE,

	/**
	 * The loan will use the values from {@link LoanProduct#getIndexRate()},
	 * {@link LoanProduct#getIrms()}, {@link LoanProduct#getInterestPriority()} and
	 * {@link LoanProduct#useMargin()}
	 */
	INDEX_INTEREST_RATE;

	public boolean isFixed() {
		return this == FIXED_INTEREST_RATE;
	}

	public boolean isIndex() {
		return this == INDEX_INTEREST_RATE;
	}
}
