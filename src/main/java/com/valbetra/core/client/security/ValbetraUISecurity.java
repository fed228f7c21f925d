package com.valbetra.core.client.security;

import com.valbetra.core.shared.model.SecurityElement;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Browser side security checks: tells whether the logged in user's session is granted security elements
 * (permissions, enabled components and features). The session grants them on login.
 */
public final class ValbetraUISecurity {

    private static final Set<SecurityElement> GRANTED_ELEMENTS = new HashSet<SecurityElement>();

    private ValbetraUISecurity() {
        // hide default constructor
    }

    /**
     * Sets the security elements granted to the current session, replacing the previous ones
     */
    public static void setGrantedElements(final Collection<? extends SecurityElement> elements) {
        GRANTED_ELEMENTS.clear();
        GRANTED_ELEMENTS.addAll(elements);
    }

    /**
     * @return true if all the given elements are granted to the current session
     */
    public static boolean checkElements(final SecurityElement[] elements) {
        for (SecurityElement element : elements) {
            if (!GRANTED_ELEMENTS.contains(element)) {
                return false;
            }
        }
        return true;
    }

    /**
     * @return true if at least one of the given elements is granted to the current session
     */
    public static boolean checkAnyElements(final SecurityElement[] elements) {
        for (SecurityElement element : elements) {
            if (GRANTED_ELEMENTS.contains(element)) {
                return true;
            }
        }
        return false;
    }

}
