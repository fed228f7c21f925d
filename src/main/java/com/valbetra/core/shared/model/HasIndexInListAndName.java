/*
 * Adds a name getter to an entity positioned by a list index.
 */
package com.valbetra.core.shared.model;

public interface HasIndexInListAndName  extends HasIndexInList
{
	public abstract String getName();
}
