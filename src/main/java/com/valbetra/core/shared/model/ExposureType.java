/*
 * Three ways to measure exposure: unlimited, sum of loans, or loans minus savings.
 */
package com.valbetra.core.shared.model;

public enum ExposureType
{
	UNLIMITED,
	SUM_OF_LOANS,
	SUM_OF_LOANS_MINUS_SAVINGS;
}
