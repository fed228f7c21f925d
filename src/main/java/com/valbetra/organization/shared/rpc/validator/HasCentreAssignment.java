package com.valbetra.organization.shared.rpc.validator;

/**
 * Marks an object that can be assigned to a given centre.
 * 
 */
public interface HasCentreAssignment {

    /**
     * @return the assigned centre key
     */
    public String getAssignedCentreKey();
}
