package com.valbetra.core.shared.model;

/**
 * Entities implementing this interface provide information on whether
 * they declare a logic of counting days
 */
public interface HasCountableDays
{
	/**
	 * @return true when the method count the actual days
	 */
	public boolean isActualDaysMethod();
}
