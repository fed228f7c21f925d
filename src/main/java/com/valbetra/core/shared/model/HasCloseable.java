package com.valbetra.core.shared.model;

public interface HasCloseable
{
	/**
	 * Determines if the current object has been closed.
	 *
	 * @return true if the object has been closed, false otherwise.
	 */
	public boolean isClosed();
}
