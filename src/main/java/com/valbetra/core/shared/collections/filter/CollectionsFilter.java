package com.valbetra.core.shared.collections.filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Filters collections by a {@link Predicate}, usable on both client and server side
 */
public final class CollectionsFilter {

    /**
     * Condition an item must meet
     * 
     * @param <T> the type of the items
     */
    public interface Predicate<T> {

        /**
         * @return true if the item meets the condition
         */
        boolean evaluate(T item);
    }

    private CollectionsFilter() {
        // hide default constructor
    }

    /**
     * @param items the items to filter, may be null
     * @param predicate the condition
     * @return the items meeting the condition, in their order; an empty list if there are none
     */
    public static <T> List<T> filter(final Collection<? extends T> items, final Predicate<? super T> predicate) {

        List<T> result = new ArrayList<T>();
        if (items == null) {
            return result;
        }

        for (T item : items) {
            if (predicate.evaluate(item)) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * @param items the items to search, may be null
     * @param predicate the condition
     * @return the first item meeting the condition, null if there is none
     */
    public static <T> T find(final Collection<? extends T> items, final Predicate<? super T> predicate) {

        if (items == null) {
            return null;
        }

        for (T item : items) {
            if (predicate.evaluate(item)) {
                return item;
            }
        }

        return null;
    }

}
