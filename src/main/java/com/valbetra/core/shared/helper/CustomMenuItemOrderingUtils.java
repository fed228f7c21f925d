package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.CustomMenuItemPosition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Helper that orders or reorders the custom menu items.
 */

public class CustomMenuItemOrderingUtils {

    /**
     * Reorders the existing list of the custom menu items according to provided menu item order
     * @param orderedMenuItemKeys - ordered custom menu item keys ready for persisting
     * @param menuItemPositions - list of CustomMenuItemPosition objects that assign position in the list
     *                        to the view
     */
    public static List<CustomMenuItemPosition> joinAndRearrange(List<String> orderedMenuItemKeys,
                                                                List<CustomMenuItemPosition> menuItemPositions) {

        // A null list is replaced by a new one, so callers must use the returned list. Otherwise
        // the given list is changed in place and returned.
        if (menuItemPositions == null) {
            menuItemPositions = new ArrayList<>();
        }

        // Removal has to run before adding. Run the other way round, it would delete the entries
        // just created.
        removeCustomMenuItemPositionsWithChangedOrder(orderedMenuItemKeys, menuItemPositions);
        refreshCustomMenuItemPositionsOder(orderedMenuItemKeys, menuItemPositions);

        return menuItemPositions;
    }

    private static void removeCustomMenuItemPositionsWithChangedOrder(List<String> orderedMenuItemKeys,
                                                                      List<CustomMenuItemPosition> menuItemPositions) {

        Iterator<CustomMenuItemPosition> iter = menuItemPositions.iterator();
        while(iter.hasNext()) {
            CustomMenuItemPosition customMenuItemPosition = iter.next();
            // Positions whose keys are not in the ordered list are kept with their old indexes.
            if (orderedMenuItemKeys.contains(customMenuItemPosition.getMenuItemKey())) {
                iter.remove();
            }
        }
    }

    private static void refreshCustomMenuItemPositionsOder(List<String> orderedMenuItemKeys,
                                                           List<CustomMenuItemPosition> menuItemPositions) {
        // Indexes start at 0 and follow the key order, e.g. [a, b, c] gives a:0, b:1, c:2. A
        // duplicate key gets a second entry.
        int index = 0;

        for (String menuItemKey : orderedMenuItemKeys) {
            CustomMenuItemPosition customViewPosition =
                    new CustomMenuItemPosition(menuItemKey, index++);

            menuItemPositions.add(customViewPosition);
        }
    }

}
