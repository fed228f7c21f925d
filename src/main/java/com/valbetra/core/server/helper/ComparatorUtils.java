package com.valbetra.core.server.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.helper.ComparatorNullSafeUtils;
import com.valbetra.core.shared.helper.DataPaginationInfo;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * {@link Comparator} Utils Class for comparing various {@link DataItem} in memory.
 */
public class ComparatorUtils {

    /**
     * Sort items based on a column & sorting order
     * 
     * @param items The items that will be sorted according to a Column and sorting order
     * @param column Column field according to which the items will be sorted
     * @param sortingOrder Can be sorted in ASCENDING or DESCENDING order
     * @return The sorted list of items
     */
    public static <T extends DataItem> List<T> sort(List<T> items, DataField column, SortingOrder sortingOrder) {
        // A null column leaves the list untouched and returns the same instance.
        if (column == null) {
            return items;
        }

        // Any sortingOrder other than ASCENDING, including null, sorts descending. The sign flip
        // reverses every comparator result, so a compare of 1 becomes -1.
        int order = (sortingOrder == SortingOrder.ASCENDING) ? 1 : -1;

        // Collections.sort sorts the list in place and is stable, so items with equal keys keep
        // their input order in both directions. Data types not listed here leave the list
        // unsorted.
        switch (column.getDataType()) {
            case BIG_DECIMAL:
                Collections.sort(items, getBigDecimalComparator(column, order));
                break;
            case DATE:
            case DATE_UTC:
                Collections.sort(items, getDateComparator(column, order));
                break;
            case ENUM:
            case KEY:
            case STRING:
                Collections.sort(items, getTextComparator(column, order));
                break;
            case MONEY:
                Collections.sort(items, getMoneyComparator(column, order));
                break;
            case NUMBER:
                Collections.sort(items, getIntegerComparator(column, order));
                break;
            case LONG:
                Collections.sort(items, getLongComparator(column, order));
                break;

        }
        return items;
    }

    /**
     * Sort items based on a primary column & sorting order, 
     * if the values of the primary column are equal then is the secondary column is used.
     * Only a date primary column with a long secondary column is sorted.
     * 
     * @param items The items that will be sorted
     * @param firstColumn The primary column
     * @param secondColumn The secondary column
     * @param sortingOrder Can be sorted in ASCENDING or DESCENDING order
     * @return The sorted list of items
     */
    public static <T extends DataItem> List<T> sort(
            List<T> items, DataField firstColumn, DataField secondColumn, SortingOrder sortingOrder) {
        // Both columns are required; if either is null the list comes back unchanged.
        if (firstColumn == null || secondColumn == null) {
            return items;
        }

        int order = (sortingOrder == SortingOrder.ASCENDING) ? 1 : -1;

        // Any other pairing of column types is silently ignored and the list is returned in its
        // input order.
        if (firstColumn.getDataType().isDate() && secondColumn.getDataType().equals(DataType.LONG)) {
            Collections.sort(items, getDateAndIdComparator(firstColumn, secondColumn, order));
        }

        return items;
    }

    /**
     * After the list has been sorted we can apply pagination on the sorted list.
     *
     * @param items All the Items
     * @param dataPagination Data Pagination Info
     * @return The requested page of items
     */
    public static <T extends DataItem> List<T> applyPagination(List<T> items, DataPaginationInfo dataPagination) {
        // When all items are requested, the same list instance is returned with no copy.
        if (dataPagination.isRetrieveAllItems() == false) {

            int offset = dataPagination.getOffset();
            // Worked example: offset 20, page size 10 and 25 items give lastIndex 30, which is
            // clamped to 25, so items 20 to 24 are returned.
            int lastIndex = offset + dataPagination.getNumObjectsToRetrieve();
            if (lastIndex > items.size()) {
                lastIndex = items.size(); // limit to bottom if last requested index is
            }
            // greater than avail. index
            if (offset >= items.size() || lastIndex > items.size()) { // return empty list
                // An offset at or past the end yields an empty page rather than an exception.
                items = new ArrayList<T>();
            } else {
                // subList is only a view of the source list, so the page is copied into its own
                // ArrayList.
                items = new ArrayList<T>(items.subList(offset, lastIndex));
            }
        }

        return items;
    }

    /**
     * Return a Big Decimal Comparator.
     * 
     * @param column The DataField according to which the data will be compared
     * @param order ASCENDING or DESCENDING sorting order.
     * @return The comparator
     */
    public static <T extends DataItem> Comparator<T> getBigDecimalComparator(final DataField column, final int order) {
        Comparator<T> comparator = new Comparator<T>() {
            @Override
            public int compare(T item1, T item2) {
                // The column value must be a BigDecimal or null; any other type makes the sort
                // throw ClassCastException.
                BigDecimal val1 = (BigDecimal) item1.getValue(column);
                BigDecimal val2 = (BigDecimal) item2.getValue(column);
                return ComparatorNullSafeUtils.compare(val1, val2, false) * order;
            }
        };

        return comparator;
    }

    /**
     * Return a Money Comparator.
     * 
     * @param column The DataField according to which the data will be compared
     * @param order ASCENDING or DESCENDING sorting order.
     * @return The comparator
     */
    public static <T extends DataItem> Comparator<T> getMoneyComparator(final DataField column, final int order) {
        Comparator<T> comparator = new Comparator<T>() {
            @Override
            public int compare(T item1, T item2) {
                // The column value must be a Money or null, otherwise the cast fails during the
                // sort.
                Money val1 = (Money) item1.getValue(column);
                Money val2 = (Money) item2.getValue(column);
                return ComparatorNullSafeUtils.compare(val1, val2, false) * order;
            }
        };

        return comparator;
    }

    /**
     * Return a Integer Comparator.
     * 
     * @param column The DataField according to which the data will be compared
     * @param order ASCENDING or DESCENDING sorting order.
     * @return The comparator
     */
    public static <T extends DataItem> Comparator<T> getIntegerComparator(final DataField column, final int order) {
        Comparator<T> comparator = new Comparator<T>() {
            @Override
            public int compare(T item1, T item2) {
                // The column value must be an Integer or null; a Long stored here would fail the
                // cast.
                Integer val1 = (Integer) item1.getValue(column);
                Integer val2 = (Integer) item2.getValue(column);
                return ComparatorNullSafeUtils.compare(val1, val2, false) * order;
            }
        };

        return comparator;
    }

    /**
     * Return a Long Comparator.
     * 
     * @param column The DataField according to which the data will be compared
     * @param order ASCENDING or DESCENDING sorting order.
     * @return The comparator
     */
    public static <T extends DataItem> Comparator<T> getLongComparator(final DataField column, final int order) {
        Comparator<T> comparator = new Comparator<T>() {
            @Override
            public int compare(T item1, T item2) {
                // The column value must be a Long or null; an Integer stored here would fail the
                // cast.
                Long val1 = (Long) item1.getValue(column);
                Long val2 = (Long) item2.getValue(column);
                return ComparatorNullSafeUtils.compare(val1, val2, false) * order;
            }
        };

        return comparator;
    }

    /**
     * Return a Text Comparator.
     * 
     * @param column The DataField according to which the data will be compared
     * @param order ASCENDING or DESCENDING sorting order.
     * @return The comparator
     */
    public static <T extends DataItem> Comparator<T> getTextComparator(final DataField column, final int order) {
        Comparator<T> comparator = new Comparator<T>() {
            @Override
            public int compare(T item1, T item2) {
                Object obj1 = item1.getValue(column);
                Object obj2 = item2.getValue(column);

                // Enum, key and string values are all compared by their toString() text, so an
                // enum sorts by that text and not by its declaration order.
                String val1 = obj1 != null ? obj1.toString() : null;
                String val2 = obj2 != null ? obj2.toString() : null;

                return ComparatorNullSafeUtils.compare(val1, val2, false) * order;
            }
        };

        return comparator;
    }

    /**
     * Return a Date Comparator.
     * 
     * @param column The DataField according to which the data will be compared
     * @param order ASCENDING or DESCENDING sorting order.
     * @return The comparator
     */
    public static <T extends DataItem> Comparator<T> getDateComparator(final DataField column, final int order) {
        Comparator<T> comparator = new Comparator<T>() {
            @Override
            public int compare(T item1, T item2) {
                // The value must be a java.util.Date or null, which covers both DATE and DATE_UTC
                // columns.
                Date val1 = (Date) item1.getValue(column);
                Date val2 = (Date) item2.getValue(column);
                return ComparatorNullSafeUtils.compare(val1, val2, false) * order;
            }
        };

        return comparator;
    }

    /**
     * Returns a comparator that compares Date first and in case of equality a Long value of an Id field.
     * 
     * @param dateColumn The DataField according to which the data will be compared by a date value first
     * @param idColumn The DataField according to which the data will be compared by an id value when date values are equal
     * @param order ASCENDING or DESCENDING sorting order
     * @return The comparator
     */
    public static <T extends DataItem> Comparator<T> getDateAndIdComparator(final DataField dateColumn,
            final DataField idColumn, final int order) {

        Comparator<T> comparator = new Comparator<T>() {
            @Override
            public int compare(T item1, T item2) {
                Date date1 = (Date) item1.getValue(dateColumn);
                Date date2 = (Date) item2.getValue(dateColumn);

                int compare = ComparatorNullSafeUtils.compare(date1, date2, false);

                // The id is only consulted when the dates tie.
                if (compare != 0) {
                    return compare * order;
                }

                // the dates are equal, compare id field as numbers
                Long id1 = (Long) item1.getValue(idColumn);
                Long id2 = (Long) item2.getValue(idColumn);

                // The order also applies to the id tie-break, so descending sorts reverse both the
                // dates and the ids.
                return ComparatorNullSafeUtils.compare(id1, id2, false) * order;
            }
        };

        return comparator;
    }

}
