package com.valbetra.core.shared.security;

import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.User;

import java.util.ArrayList;
import java.util.List;

public final class UsageRightsAccessUtils {

    /**
     * Based on the produced {@link User}, their role and the settings applied we decide whether
     * the user can view the object
     * 
     * @param user The user that is accessing the object
     * @return true if the current user can view the object, false if not
     */
    public static boolean canBeViewedByUser(HasUsageRightsSettings usageRightsSettings, User user) {
        // A missing user is denied outright before any setting is read.
        if (user == null) {
            return false;
        }
        List<String> roles = usageRightsSettings.getViewRoles();

        String authorKey = usageRightsSettings.getUserKey();
        // A user without a role gets a null role key. It matches only if the roles list itself
        // contains null.
        String userRoleKey = user.getRole() != null ? user.getRole().getEncodedKey() : null;

        // A null or empty author key counts as system-added. Only administrators gain access
        // through this.
        boolean isSystemAdded = StringUtils.isEmpty(authorKey);
        // A null or empty roles list never grants role access.
        boolean hasRoleAccess = !CollectionUtils.isEmpty(roles) && roles.contains(userRoleKey);

        boolean isAccesibleToAll = usageRightsSettings.isAccessibleByAllUsers();
        // The user's encoded key must not be null, or this throws. A null author key never matches
        // an owner.
        boolean isOwner = user.getEncodedKey().equals(authorKey);

        // Any one condition is enough. A non-administrator sees a system-added object only if it
        // is open to all, or if their role is listed.
        return (user.isAdministrator() && isSystemAdded) || isAccesibleToAll || isOwner || hasRoleAccess;
    }

    /**
     * Decides if the given {@link User} can manage the given entity
     * 
     * @param user the {@link User} to check if can manage the given entity
     * @return true if can manage it, false otherwise
     */
    public static boolean canBeManagedByUser(HasUsageRightsSettings usageRightsSettings, User user) {
        if (user == null) {
            return false;
        }

        // Administrators may manage every object, even ones the view check would deny. Everyone
        // else may manage exactly what they can view.
        return user.isAdministrator() || canBeViewedByUser(usageRightsSettings, user);
    }

    /**
     * Decides if the given {@link User} is the owner of the entity or has administration rights
     * 
     * @param user the {@link User} to check if he is the owner of the entity or has
     *            administration rights
     * @return true if he is the owner or has administration rights
     */
    public static boolean userIsOwnerOrAdmin(HasUsageRightsSettings usageRightsSettings, User user) {
        if (user == null) {
            return false;
        }

        String authorKey = usageRightsSettings.getUserKey();

        // Unlike the view check, role lists and the open-to-all flag are ignored here.
        boolean isOwner = user.getEncodedKey().equals(authorKey);

        return user.isAdministrator() || isOwner;
    }

    /**
     * Based on the produced {@link User} and their role we filter the list of {@link HasUsageRightsSettings}
     * in order to remove ones that are not available
     * 
     * @param entities list of {@link HasUsageRightsSettings} to filter
     * @param user The user accessing these entities
     * @return filtered list of {@link HasUsageRightsSettings}
     */
    public static <T extends HasUsageRightsSettings> List<T> filterByUserAccess(List<T> entities, User user) {
        // A null user yields an empty list, because each view check denies it. The input order is
        // kept.
        List<T> filteredEntities = new ArrayList<T>();

        for (T entity : entities) {

            if (UsageRightsAccessUtils.canBeViewedByUser(entity, user)) {
                filteredEntities.add(entity);
            }
        }

        return filteredEntities;
    }
}
