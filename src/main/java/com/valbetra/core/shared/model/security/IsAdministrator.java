package com.valbetra.core.shared.model.security;

/**
 * An entity that has the capability of informing whether it is an administrator
 * 
 */
public interface IsAdministrator {

    /**
     * @return <code>true</code> if the entity (User) is an administrator
     */
    public boolean isAdministrator();

}
