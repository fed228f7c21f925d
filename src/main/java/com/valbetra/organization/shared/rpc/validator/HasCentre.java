package com.valbetra.organization.shared.rpc.validator;

import com.valbetra.organization.shared.model.Centre;

/**
 * Marks an object that references a Centre
 * 
 */
public interface HasCentre {

    /**
     * @return the centre associated with the object.
     */
    Centre getCentre();
}
