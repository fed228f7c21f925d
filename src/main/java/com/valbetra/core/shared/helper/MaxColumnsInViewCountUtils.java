package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataViewType;

/**
 * Simple helper class to determine appropriate count of columns and filters per view based on the
 * view type.
 * 
 */
public final class MaxColumnsInViewCountUtils {

    private MaxColumnsInViewCountUtils() {
    	// hide default constructor
    }

    /**
     * The limit counts as reached when the count is at or above it. With 50 allowed, 49 columns
     * can still take one more and 50 cannot.
     */
    public static boolean isMaxNumberOfColumnsInViewReached(
            int numberOfColumns, DataViewType dataViewType) {
        return numberOfColumns >= getMaxColumnCountPerView(dataViewType);
    }

    /**
     * Returns true if the number of filters reaches the maximum number allowed. Returns false
     * otherwise.
     * 
     * @param numberOfFilters the number of filters
     */
    public static boolean isMaxNumberOfFiltersReached(int numberOfFilters) {
        // Fixed limit of 50 that ignores the view type.
        return numberOfFilters >= 50;
    }

    public static boolean isMaxNumberOfFiltersInViewReached(int numberOfFilters, DataViewType dataViewType) {
        return numberOfFilters >= getMaxColumnCountPerView(dataViewType);
    }

    /**
     * Returns the count of columns allowed for given view.
     */
    public static int getMaxColumnCountPerView(DataViewType dataViewType) {

        // Journal entry views allow 25, all others 50. A null view type makes the switch throw
        // NullPointerException.
        switch (dataViewType) {

            case JOURNAL_ENTRY:
                return 25;

            default:
                return 50;
        }
    }

    /**
     * Returns the count of filters allowed for given view.
     */
    public static int getMaxFilterCountPerView(DataViewType dataViewType) {

        switch (dataViewType) {

            case JOURNAL_ENTRY:
                return 25;

            default:
                return 50;
        }
    }
}
