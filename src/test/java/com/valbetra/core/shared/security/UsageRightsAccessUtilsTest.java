/*
 * Checks the shared access rules on users built in memory. One test covers who may view or manage
 * a custom view, by owner key, administrator flag and role. Another covers how a view shared with
 * all users takes the view roles of its menu item. The last two cover which permissions and
 * security groups a user has, and which menu item types the browser side security grants allow.
 * Fields are set by name through BeanUtils, as a loaded user would have them.
 */
package com.valbetra.core.shared.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valbetra.core.client.security.ValbetraUISecurity;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.BeanUtils;
import com.valbetra.core.shared.helpers.CustomMenuItemsUtils;
import com.valbetra.core.shared.model.CustomMenuItem;
import com.valbetra.core.shared.model.CustomView;
import com.valbetra.core.shared.model.PermissionCategory;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.Role;
import com.valbetra.core.shared.model.SecurityElement;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.model.UserAccessRight;
import com.valbetra.core.shared.model.ValbetraComponent;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class UsageRightsAccessUtilsTest {

    @Test
    public void ownerMayViewACustomViewAndAnotherUserMayNot() {
        User owner = user("owner", false);
        User other = user("other", false);
        CustomView view = new CustomView();
        // The recursive setter finds userKey on CustomView or on a superclass.
        BeanUtils.setFieldByNameRecursive(view, "userKey", "owner");

        assertTrue(UsageRightsAccessUtils.canBeViewedByUser(view, owner));
        assertFalse(UsageRightsAccessUtils.canBeViewedByUser(view, other));
        assertFalse(UsageRightsAccessUtils.canBeManagedByUser(view, other));
        // A null user may view nothing, not even a view that has an owner set.
        assertFalse(UsageRightsAccessUtils.canBeViewedByUser(view, null));
        assertEquals(Collections.singletonList(view),
                UsageRightsAccessUtils.filterByUserAccess(Arrays.asList(view), owner));
    }

    @Test
    public void rolesAdministratorsAndSharedViewsFollowTheirRules() {
        Role role = new Role();
        BeanUtils.setValueByFieldName(role, "encodedKey", "role");
        User member = user("member", false);
        BeanUtils.setValueByFieldName(member, "role", role);
        User admin = user("admin", true);

        CustomView systemView = new CustomView();
        CustomView ownView = new CustomView();
        BeanUtils.setFieldByNameRecursive(ownView, "userKey", "someone");
        // An administrator may view a view with no owner key, but may only manage, not view,
        // another user's own view.
        assertTrue(UsageRightsAccessUtils.canBeViewedByUser(systemView, admin));
        assertFalse(UsageRightsAccessUtils.canBeViewedByUser(ownView, admin));
        assertTrue(UsageRightsAccessUtils.canBeManagedByUser(ownView, admin));
        assertTrue(UsageRightsAccessUtils.userIsOwnerOrAdmin(ownView, admin));

        // a view shared with all users takes the usage rights of its menu item
        CustomView sharedView = new CustomView();
        BeanUtils.setValueByFieldName(sharedView, "accessibleByAllUsers", true);
        CustomMenuItem menuItem = new CustomMenuItem();
        BeanUtils.setValueByFieldName(menuItem, "userKey", "someone");
        // The menu item has no view roles yet, so the member, whose role key is "role", gets no
        // shared view.
        assertEquals(Collections.emptyList(), CustomViewUsageRightsAccessUtils.filterByUserAccess(
                Arrays.asList(sharedView), menuItem, member));
        menuItem.getViewRoles().add("role");
        // Once the member's role key is among the menu item's view roles, the shared view passes;
        // ownView, owned by someone else and not shared, is still dropped.
        assertEquals(Arrays.asList(sharedView), CustomViewUsageRightsAccessUtils.filterByUserAccess(
                Arrays.asList(sharedView, ownView), menuItem, member));
    }

    @Test
    public void permissionsAndSecurityGroupsComeFromTheUser() {
        User apiUser = user("api", false);
        apiUser.getAccessRights().add(UserAccessRight.APIS);
        Permissions permissions = new Permissions();
        permissions.setPermissions(Arrays.asList(Permission.VIEW_CLIENT_DETAILS));
        apiUser.setPermissions(permissions);

        assertTrue(apiUser.can(Permission.VIEW_CLIENT_DETAILS));
        assertFalse(apiUser.can(Permission.CREATE_LOAN_ACCOUNT));
        // A non-administrator API user is in API and USERS in that order, while an administrator
        // is in ADMINISTRATORS alone.
        assertEquals(Arrays.asList(SecurityGroup.API, SecurityGroup.USERS), SecurityGroup.getSecurityGroups(apiUser));
        assertEquals(Arrays.asList(SecurityGroup.ADMINISTRATORS), SecurityGroup.getSecurityGroups(user("admin", true)));
        assertTrue(Permission.getPermissionsByCategory(PermissionCategory.CLIENTS)
                .contains(Permission.VIEW_CLIENT_DETAILS));
    }

    @Test
    public void menuItemTypesAreTheOnesGrantedToTheSession() {
        // The granted set is static, so the finally block empties it; otherwise these grants would
        // carry into later checks in the same JVM.
        ValbetraUISecurity.setGrantedElements(Arrays.asList(ValbetraComponent.CLIENTS, Permission.VIEW_CLIENT_DETAILS));
        try {
            // With only the clients component and the client view permission granted, CLIENT is
            // the only menu item type expected.
            assertEquals(Arrays.asList(DataItemType.CLIENT), CustomMenuItemsUtils.getAvailableMenuItemTypes());
        } finally {
            ValbetraUISecurity.setGrantedElements(Collections.<SecurityElement> emptyList());
        }
    }

    /**
     * A user as loaded from the database
     */
    private static User user(String key, boolean administrator) {
        User user = new User();
        // Only the encoded key and administrator flag are set here; callers add role, access
        // rights and permissions themselves.
        BeanUtils.setValueByFieldName(user, "encodedKey", key);
        BeanUtils.setValueByFieldName(user, "isAdministrator", administrator);
        return user;
    }
}
