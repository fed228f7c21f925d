/*
 * Exposes the view roles, all-users flag and author key that access checks read.
 */
package com.valbetra.core.shared.security;

import java.util.List;

public interface HasUsageRightsSettings {
    public List<String> getViewRoles();

    public boolean isAccessibleByAllUsers();

    public String getUserKey();
}
