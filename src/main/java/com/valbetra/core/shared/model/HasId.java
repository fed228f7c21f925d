package com.valbetra.core.shared.model;

/**
 * An entity that can be uniquely identified by some id.
 */
public interface HasId
{
	/**
	 * Returns the encoded key of the entity.
	 */
	public String getEncodedKey();

	/**
	 * Returns identifier of this entity
	 */
	public String getId();
}
