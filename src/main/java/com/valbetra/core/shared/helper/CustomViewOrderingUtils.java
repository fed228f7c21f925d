package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.model.CustomView;
import com.valbetra.core.shared.model.CustomViewPosition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper that orders or reorders the custom views.
 */

public class CustomViewOrderingUtils {


    /**
     * Reorders the existing list of the custom views positions according to provided ordered view keys
     * @param customViewKeys - ordered custom view keys ready for persisting
     * @param customViewsPositions - list of CustomViewPosition objects that assign position in the list
     *                        to the view
     * @param parentKey - custom view parent key
     */
    public static List<CustomViewPosition> join(List<String> customViewKeys,
                                                List<CustomViewPosition> customViewsPositions,
                                                String parentKey) {
        // A null list is replaced by a new one, so callers must use the returned list rather than
        // their argument.
        if (customViewsPositions == null) {
            customViewsPositions = new ArrayList<>();
        }

        // Matching is on the managed entity key only, so an existing position for that key is
        // dropped whatever its parent key. Removal must precede the additions below, or it would
        // remove them too.
        Iterator<CustomViewPosition> iter = customViewsPositions.iterator();
        while(iter.hasNext()) {
            CustomViewPosition customViewPosition = iter.next();
            if (customViewKeys.contains(customViewPosition.getManagedEntityKey())) {
                iter.remove();
            }
        }

        // Every new position gets the same parent key and a 0-based index in key order, e.g. [x,
        // y] gives x:0 and y:1.
        int index = 0;
        for(String viewKey : customViewKeys) {
            CustomViewPosition customViewPosition =
                    new CustomViewPosition(viewKey, parentKey, index++);
            customViewsPositions.add(customViewPosition);
        }

        return customViewsPositions;
    }

    /**
     * Groups custom views by dataViewType
     * @param customViews - list of custom views
     * @return map with grouped custom views
     */

    public static Map<DataViewType, List<CustomView>> groupByDataViewType(List<CustomView> customViews) {
        // LinkedHashMap keeps the data view types in the order they are first met in the input.
        Map<DataViewType, List<CustomView>> customViewGrouppedByTypeMap = new LinkedHashMap<>();

        // Empty input returns an empty, modifiable map rather than null.
        if (com.valbetra.core.shared.helper.CollectionUtils.isEmpty(customViews)) {
            return customViewGrouppedByTypeMap;
        }

        for(CustomView customView : customViews) {
            // A view whose data view type is null is grouped under a null key, which LinkedHashMap
            // allows.
            List<CustomView> customViewByTypeList = customViewGrouppedByTypeMap.get(customView.getConfigurationDataViewType());
            if (customViewByTypeList == null) {
                customViewByTypeList = new ArrayList<>();
            }
            customViewByTypeList.add(customView);
            // Putting an existing key again keeps its original place in the LinkedHashMap order.
            customViewGrouppedByTypeMap.put(customView.getConfigurationDataViewType(), customViewByTypeList);
        }
        return customViewGrouppedByTypeMap;
    }

    /**
     * Sorts the list of custom views by provided order of the custom views positions
     * also groups them by data view and sorts by data view
     * @param customViews - list of non-sorted custom views
     * @param customViewsPositions - list of CustomViewPosition objects that assign position in the list
     * @return list of CustomView objects sorted by position
     */
    public static List<CustomView> sortByDataViewType(List<CustomView> customViews, List<CustomViewPosition> customViewsPositions,
                                                      Set<DataViewType> dataViewTypes) {
        // With no types given, the whole list is sorted by position and type is ignored.
        if (CollectionUtils.isEmpty(dataViewTypes)) {
            return EntityListWithPositionsOrderingUtils.getSortedList(customViews, customViewsPositions);
        }

        Map<DataViewType, List<CustomView>> customViewByTypeMap = groupByDataViewType(customViews);

        List<CustomView> sortedCustomViews = new ArrayList<>();
        List<CustomView> viewsPerViewType;

        // Output order follows the set's iteration order. Views whose type is not in the set are
        // left out, and each group is sorted separately against the full position list.
        for(DataViewType dataViewType : dataViewTypes) {
            viewsPerViewType = customViewByTypeMap.get(dataViewType);

            if (viewsPerViewType != null && viewsPerViewType.size() != 0) {
                sortedCustomViews.addAll(EntityListWithPositionsOrderingUtils.getSortedList(viewsPerViewType,
                        customViewsPositions));
            }
        }

        return sortedCustomViews;
    }
}
