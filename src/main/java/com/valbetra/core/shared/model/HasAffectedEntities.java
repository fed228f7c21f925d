package com.valbetra.core.shared.model;

/**
 * Interface that allows retrieve/set the affected entities which might be kept as an attribute of an entity instance.
 */
public interface HasAffectedEntities
{
	/**
	 * Returns the affected entities
	 */
	public AffectedEntities getAffectedEntities();

	/**
	 * Sets the affected entities
	 */
	public void setAffectedEntities(final AffectedEntities affectedEntities);
}
