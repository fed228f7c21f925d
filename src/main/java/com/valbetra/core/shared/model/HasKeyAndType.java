package com.valbetra.core.shared.model;

/**
 * The bound limits T to enum types, so getEntityType returns one of a fixed set of constants.
 */
public interface HasKeyAndType<T extends Enum<T>>
{
	/**
	 * Gets the entity key.
	 */
	public String getEntityKey();

	/**
	 * Gets the entity type.
	 */
	public T getEntityType();
}
