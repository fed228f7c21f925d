/*
 * Lists what a message template can be aimed at, and maps a document owner type to the target
 * types it allows.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.docs.shared.model.OwnerType;

import java.util.HashSet;
import java.util.Set;

/**
 * The object target for the MessageTemplate or to whom the MessageTemplate is destined
 *
 */
public enum MessageTemplateTargetType {

    CLIENT, GROUP, LOANS, SAVINGS, BACKGROUND_PROCESS;


    public boolean isClient() {
        return this == CLIENT;
    }

    public boolean isGroup() {
        return this == GROUP;
    }
    
    /**
     * Builds a new mutable set on each call: CLIENT gives {CLIENT}, GROUP gives {GROUP}, and any
     * other owner type throws IllegalStateException.
     */
    public static Set<MessageTemplateTargetType> forOwnerType(OwnerType type) {
        Set<MessageTemplateTargetType> result = new HashSet<MessageTemplateTargetType>();
        switch (type) {
            case CLIENT:
                result.add(CLIENT);
                break;
            case GROUP:
                result.add(GROUP);
                break;
            default:
                throw new IllegalStateException(type + " was not handled");
        }
        return result;
    }

}
