package com.valbetra.core.shared.security;

import com.valbetra.core.shared.model.CustomMenuItem;
import com.valbetra.core.shared.model.CustomView;
import com.valbetra.core.shared.model.User;

import java.util.ArrayList;
import java.util.List;

public final class CustomViewUsageRightsAccessUtils {

    /**
     * Based on the produced {@link User}, their role and the settings applied we filter the custom
     * views in order to avoid user selecting unavailable custom view
     * 
     * @param user The user that is accessing the menu
     * 
     * @return User accessible Custom Views
     */
    public static List<CustomView> filterByUserAccess(List<CustomView> allCustomViews, CustomMenuItem menuItem, User user) {
        List<CustomView> filteredCustomViews = new ArrayList<CustomView>();
        HasUsageRightsSettings hasUsageRightsSettings = null;

        // allCustomViews must not be null. An empty list yields an empty result, and the input
        // order is kept.
        for (CustomView customView : allCustomViews) {
            // If it is associated to ALL, use the menu setting instead
            if (customView.isAccessibleByAllUsers()) {
                // Views open to all users are judged by the menu item's settings instead. This
                // means a menu item restricted by role still hides them from users outside those
                // roles.
                hasUsageRightsSettings = menuItem;
            } else {
                hasUsageRightsSettings = customView;
            }
            // Owner, role and administrator checks follow
            // UsageRightsAccessUtils.canBeViewedByUser, so a null user gets an empty list.
            if (UsageRightsAccessUtils.canBeViewedByUser(hasUsageRightsSettings, user)) {
                filteredCustomViews.add(customView);
            }
        }

        return filteredCustomViews;
    }

}
