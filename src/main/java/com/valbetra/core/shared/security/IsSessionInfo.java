package com.valbetra.core.shared.security;

import com.valbetra.core.shared.formatter.ObjectLabelFormatter;

/**
 * Session info interface. Used for interface segregation.
 * 
 */
public interface IsSessionInfo {

    /**
     * Returns the {@link ObjectLabelFormatter} which holds the current set labeling names (entity
     * names aliases) used for this user at this organization
     * 
     */
    public ObjectLabelFormatter getObjectLabelFormatter();

}
