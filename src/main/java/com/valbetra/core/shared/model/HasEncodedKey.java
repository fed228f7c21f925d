package com.valbetra.core.shared.model;

/**
 * Interface that allows to get an entity encoded key which might be kept as an attribute of an entity instance.
 */
public interface HasEncodedKey
{
	/**
	 * Returns the encoded key of the entity
	 */
	public String getEncodedKey();
}
