package com.valbetra.core.shared.helper;

import com.google.common.base.Predicate;
import com.valbetra.core.shared.model.HasEncodedKey;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Null-safe helpers for collections and maps, usable on both client and server side
 */
public final class CollectionUtils {

    private static final String CSV_SEPARATOR = ", ";

    private static final String CSV_SEPARATOR_NO_SPACES = ",";

    /**
     * Extracts a value of type <code>O</code> out of an item of type <code>I</code>
     * 
     * @param <I> the type of the items in the collection
     * @param <O> the type of the collected values
     */
    public interface Collectible<I, O> {

        /**
         * Collects the items by their string value
         */
        Collectible<Object, String> BY_STRING = new Collectible<Object, String>() {

            @Override
            public String get(Object item) {
                return String.valueOf(item);
            }
        };

        /**
         * @return the value collected from the given item
         */
        O get(I item);
    }

    private CollectionUtils() {
        // hide default constructor
    }

    /**
     * @return true if the collection is null or has no elements
     */
    public static boolean isEmpty(final Collection<?> collection) {

        return collection == null || collection.isEmpty();
    }

    /**
     * @return the given collection, or an empty one if it is null
     */
    public static <T> Collection<T> emptyIfNull(final Collection<T> collection) {

        return collection == null ? Collections.<T> emptyList() : collection;
    }

    /**
     * Collects a value out of every item of the collection
     * 
     * @param items the items, may be null
     * @param collectible the extractor of the value
     * @return the collected values, in the order of the items
     */
    public static <I, O> List<O> toList(final Collection<? extends I> items,
            final Collectible<? super I, ? extends O> collectible) {

        List<O> result = new ArrayList<O>();
        for (I item : emptyIfNull(items)) {
            result.add(collectible.get(item));
        }

        return result;
    }

    /**
     * Builds a comma separated list of the values collected from the items: "A, B, C"
     * 
     * @param items the items, may be null
     * @param collectible the extractor of the value
     * @return the comma separated values, "" if there are no items
     */
    public static <T> String toCSV(final Collection<? extends T> items, final Collectible<? super T, ?> collectible) {

        return toStringWithCustomSeparator(CSV_SEPARATOR, items, collectible);
    }

    /**
     * Builds a comma separated list of the values collected from the items, without spaces: "A,B,C"
     * 
     * @param items the items, may be null
     * @param collectible the extractor of the value
     * @return the comma separated values, "" if there are no items
     */
    public static <T> String toCSVNoSpaces(final Collection<? extends T> items,
            final Collectible<? super T, ?> collectible) {

        return toStringWithCustomSeparator(CSV_SEPARATOR_NO_SPACES, items, collectible);
    }

    /**
     * Joins the values collected from the items with the given separator
     * 
     * @param separator the separator to put between two values
     * @param items the items, may be null
     * @param collectible the extractor of the value
     * @return the joined values, "" if there are no items
     */
    public static <T> String toStringWithCustomSeparator(final String separator, final Collection<? extends T> items,
            final Collectible<? super T, ?> collectible) {

        StringBuilder result = new StringBuilder();
        for (T item : emptyIfNull(items)) {
            if (result.length() > 0) {
                result.append(separator);
            }
            result.append(collectible.get(item));
        }

        return result.toString();
    }

    /**
     * Indexes the items by the value collected from each of them. On equal values the last item wins.
     * 
     * @param items the items, may be null
     * @param collectible the extractor of the index value
     * @return the items by their index value, in the order of the items
     */
    public static <K, V> Map<K, V> indexCollection(final Collection<? extends V> items,
            final Collectible<? super V, ? extends K> collectible) {

        Map<K, V> result = new LinkedHashMap<K, V>();
        for (V item : emptyIfNull(items)) {
            result.put(collectible.get(item), item);
        }

        return result;
    }

    /**
     * Sorts the given map in place by its values, in ascending order, null values last. The map must keep its
     * insertion order (e.g. a {@link LinkedHashMap}).
     * 
     * @param map the map to sort
     */
    public static <K, V extends Comparable<? super V>> void sortMapByValue(final Map<K, V> map) {

        List<Map.Entry<K, V>> entries = new ArrayList<Map.Entry<K, V>>();
        for (Map.Entry<K, V> entry : map.entrySet()) {
            entries.add(new AbstractMap.SimpleEntry<K, V>(entry.getKey(), entry.getValue()));
        }

        Collections.sort(entries, new Comparator<Map.Entry<K, V>>() {

            @Override
            public int compare(Map.Entry<K, V> entry1, Map.Entry<K, V> entry2) {
                return ComparatorNullSafeUtils.compare(entry1.getValue(), entry2.getValue(), true);
            }
        });

        map.clear();
        for (Map.Entry<K, V> entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * @return a predicate which accepts the entities having an encoded key
     */
    public static Predicate<HasEncodedKey> withNonNullEncodedKey() {

        return new Predicate<HasEncodedKey>() {

            @Override
            public boolean apply(HasEncodedKey entity) {
                return entity.getEncodedKey() != null;
            }
        };
    }

}
