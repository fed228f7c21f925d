package com.valbetra.core.shared.model;

/**
 * Specifies the accounting methodology to be used.
 *
 */
public enum AccountingMethodology {
	END_OF_PERIOD, ON_THE_FLY
}
