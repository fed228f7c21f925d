package com.valbetra.admin.shared.rpc.validator;

/**
 * Interface for validating a filter that returns assigned entity type.
 * 
 */
public interface HasAssignmentFilters extends HasUserAssignmentFilter {

}
