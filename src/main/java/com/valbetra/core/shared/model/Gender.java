/*
 * Two constants for gender, MALE and FEMALE, in that ordinal order.
 */
package com.valbetra.core.shared.model;

public enum Gender
{
	MALE,
	FEMALE
}
