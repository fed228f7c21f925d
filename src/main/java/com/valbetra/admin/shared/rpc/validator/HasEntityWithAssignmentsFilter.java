package com.valbetra.admin.shared.rpc.validator;

/**
 * Interface marking an entity as having a getter for the assignments filter contained in the entity
 * 
 */
public interface HasEntityWithAssignmentsFilter {
    /**
     * Get method for retrieving the assignments filter for an entity
     * 
     * @return the assignments filter
     */
    public HasAssignmentFilters getAssignmentsFilter();

}
