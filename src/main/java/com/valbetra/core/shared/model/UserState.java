/*
 * Enumerates three user states; only ACTIVE counts as active below.
 */
package com.valbetra.core.shared.model;

public enum UserState {
	
	ACTIVE, INACTIVE, LOCKED;

	public boolean isActive() {
		return this.equals(UserState.ACTIVE);
	}
}
