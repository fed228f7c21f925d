package com.valbetra.core.shared.model;

/**
 * User's access right to valbetra (web application or mobile application).
 * 
 */
public enum UserAccessRight {
    
    /**
     * Keep the declaration order, since reordering constants changes their ordinal() values.
     */
    VALBETRA, 
    
    @Deprecated
    MOBILE, 
    
    APIS;

}
