package com.valbetra.admin.shared.rpc.validator;

/**
 * 
 * Marks a filter having an user assignment
 * 
 */
public interface HasUserAssignmentFilter {
    /**
     * Retrieves the key of the user to whom the filter is assigned to
     * 
     * @return assigned user key
     */
    public String getUserFilterKey();
}
