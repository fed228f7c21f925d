package com.valbetra.core.shared.model;

public enum CustomMenuItemState {

    ACTIVE,
    
    INACTIVE;
    

    /**
     * @return {@link true} if this menu item is active
     */
    public boolean isActive() {
        // Only two states exist, so every state other than ACTIVE counts as inactive.
        return this.equals(ACTIVE);
    }
    
    /**
     * @return opposite state to this one
     */    
    public CustomMenuItemState getOppositeState() {
    	// Swaps ACTIVE and INACTIVE. Any state other than ACTIVE would map to ACTIVE.
    	if (this.isActive()) {
    		return INACTIVE;
    	}
    	
    	return ACTIVE;
    }    
}
