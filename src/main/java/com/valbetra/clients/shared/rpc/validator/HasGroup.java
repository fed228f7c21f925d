package com.valbetra.clients.shared.rpc.validator;

import com.valbetra.clients.shared.model.Group;

/**
 * Interface for keeping a reference to a Group model object
 *
 */
public interface HasGroup {

    /**
     * The group model object held by the implementing entity.
     */
    public Group getGroup();
}
