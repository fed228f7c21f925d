package com.valbetra.admin.shared.rpc.validator;

/**
 * Marks an entity that has a user assignment.
 * 
 */
public interface HasUserAssignment {
    /**
     * Retrieves the assigned user key
     * 
     * @return the assigned user key
     */
    public String getAssignedUserKey();

}
