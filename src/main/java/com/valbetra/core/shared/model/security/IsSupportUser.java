package com.valbetra.core.shared.model.security;

/**
 * An entity that has the capability of informing whether it is a support user.
 * 
 */
public interface IsSupportUser {

    /**
     * @return <code>true</code> if the entity (User) is a support user
     */
    public boolean isSupport();
}
