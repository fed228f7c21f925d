package com.valbetra.organization.shared.rpc.validator;

import com.valbetra.organization.shared.model.Branch;

/**
 * Marks an object that references a branch
 * 
 */
public interface HasBranch {

    /**
     * @return the branch associated with the object.
     */
    Branch getBranch();
}
