/*
 * Two constants marking a date of birth as optional or required.
 */
package com.valbetra.core.shared.model;

public enum DateOfBirthRequirement
{
	OPTIONAL,
	REQUIRED;
}
