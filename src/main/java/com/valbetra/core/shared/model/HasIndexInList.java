package com.valbetra.core.shared.model;

/**
 * An entity having an integer position index in the list.
 *
 */
public interface HasIndexInList
{
	/**
	 * Returns the index of the entity
	 */
	public Integer getIndexInList();
	
	/**
	 * Sets the index of the entity
	 */
	public void setIndexInList(Integer indexInList);
	
}
