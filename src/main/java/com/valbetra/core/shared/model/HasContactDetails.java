package com.valbetra.core.shared.model;

/**
 * Interface for entities with contact details
 *
 */
public interface HasContactDetails
{
	/**
	 * Returns the e-mail address of the entity or null if none specified.
	 */
	public String getEmailAddress();

	/**
	 * Returns the mobile phone number 1 for the entity or null if none
	 * specified.
	 */
	public String getMobilePhone1();
}
