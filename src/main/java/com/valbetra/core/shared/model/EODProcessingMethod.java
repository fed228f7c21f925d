/*
 * Two processing methods, with isAutomatic true only for AUTOMATIC.
 */
package com.valbetra.core.shared.model;

public enum EODProcessingMethod
{
	AUTOMATIC,
	MANUAL;

	public boolean isAutomatic()
	{
		return (this == AUTOMATIC);
	}
}
