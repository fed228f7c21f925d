/*
 * Three constant field names; the comma after the last one is legal Java.
 */
package com.valbetra.core.shared.model;

public enum FieldName
{
	INTEREST_PAYMENT_DATES,
	INTEREST_PAYMENT_POINT,
	WITHHOLDING_TAX_SOURCE_KEY,
}
