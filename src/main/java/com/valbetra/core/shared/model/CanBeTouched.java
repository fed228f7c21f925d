package com.valbetra.core.shared.model;

import java.util.Date;

/**
 * An entity keeping its creation and last modification dates.
 */
public interface CanBeTouched {

    /**
     * Marks the entity as modified at the given date (and as created then, if it has no creation date yet).
     */
    public void touch(Date date);
}
