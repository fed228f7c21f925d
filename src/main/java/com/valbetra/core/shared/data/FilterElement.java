package com.valbetra.core.shared.data;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Contains all the possible filter conditions.
 */
public enum FilterElement {
    /**
     * Each constant gives its type, the number of values it takes, whether the UI offers it, and
     * then the data types it applies to. The declaration order is the order in which
     * getDisplayableFilterElements returns them.
     */
    EQUALS(
            FilterElementType.ABSOLUTE, // absolute
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.BOOLEAN,
            DataType.LONG,
            DataType.MONEY,
            DataType.NUMBER,
            DataType.PERCENT,
            DataType.STRING,
            DataType.ENUM,
            DataType.KEY
            ),
    /**
     * This is UNDISPLAYABLE, so getDisplayableFilterElements never returns it, even for the types
     * listed here.
     */
    DIFFERENT_THAN(
            FilterElementType.ABSOLUTE, // absolute
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.UNDISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.BOOLEAN,
            DataType.ENUM,
            DataType.KEY,
            DataType.LONG,
            DataType.MONEY,
            DataType.NUMBER,
            DataType.PERCENT,
            DataType.STRING
            ),
    MORE_THAN(
            FilterElementType.ABSOLUTE, // absolute
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.NUMBER,
            DataType.MONEY),
    LESS_THAN(
            FilterElementType.ABSOLUTE, // absolute
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.NUMBER,
            DataType.MONEY),
    /**
     * This is the only TWO_VALUES element, and affectsFirstAndSecondValue is true for it.
     */
    BETWEEN(
            FilterElementType.ABSOLUTE, // absolute
            FilterConstraintValues.TWO_VALUES,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.NUMBER,
            DataType.MONEY,
            DataType.DATE,
            DataType.DATE_UTC),
    ON(
            FilterElementType.ABSOLUTE, // absolute
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    AFTER(
            FilterElementType.ABSOLUTE, // absolute
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    BEFORE(
            FilterElementType.ABSOLUTE, // absolute
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    STARTS_WITH(
            FilterElementType.ABSOLUTE, // absolute
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.STRING),
    /**
     * This takes a LIST, and affectsFirstAndSecondValue reports true for it just as it does for
     * BETWEEN.
     */
    IN(
            FilterElementType.ABSOLUTE, // absolute
            FilterConstraintValues.LIST,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.ENUM,
            DataType.KEY),

    /**
     * These relative elements take no value. The date they match depends on when the condition is
     * checked.
     */
    TODAY(
            FilterElementType.RELATIVE, // relative
            FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    THIS_WEEK(
            FilterElementType.RELATIVE, // relative
            FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    THIS_MONTH(
            FilterElementType.RELATIVE, // relative
            FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    THIS_YEAR(
            FilterElementType.RELATIVE, // relative
            FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    /**
     * This is the only relative element that takes a value, so affectsOnlyFirstValue is true for
     * it.
     */
    LAST_DAYS(
            FilterElementType.RELATIVE, // relative
            FilterConstraintValues.ONE_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.DATE,
            DataType.DATE_UTC),
    /**
     * EMPTY and NOT_EMPTY take no value and cover every data type above except BOOLEAN.
     */
    EMPTY(
            FilterElementType.ABSOLUTE, // absolute
            FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.LONG,
            DataType.MONEY,
            DataType.NUMBER,
            DataType.PERCENT,
            DataType.STRING,
            DataType.ENUM,
            DataType.KEY,
            DataType.DATE,
            DataType.DATE_UTC),
    NOT_EMPTY(
            FilterElementType.ABSOLUTE, // absolute
            FilterConstraintValues.NO_VALUE,
            DisplayingCapabilities.DISPLAYABLE,
            DataType.BIG_DECIMAL,
            DataType.LONG,
            DataType.MONEY,
            DataType.NUMBER,
            DataType.PERCENT,
            DataType.STRING,
            DataType.ENUM,
            DataType.KEY,
            DataType.DATE,
            DataType.DATE_UTC);

    /**
     * getFiltrableDataTypes returns this list itself, so a change made through it applies to every
     * later use of the constant.
     */
    private ArrayList<DataType> filtrableDataTypes;
    private FilterElementType type;
    private FilterConstraintValues affectedValues;
    private final DisplayingCapabilities displayingCapabilities;

    FilterElement(FilterElementType type, FilterConstraintValues affectedValues,
            DisplayingCapabilities displayingCapabilities, DataType ... dataTypes) {
        this.type = type;
        // Copying into an ArrayList gives a list that can be changed and that keeps the varargs
        // order.
        this.filtrableDataTypes = new ArrayList<DataType>(Arrays.asList(dataTypes));
        this.displayingCapabilities = displayingCapabilities;
        this.affectedValues = affectedValues;
    }

    /**
     * Returns all filter elements that can be filtered for a specific dataType and are displayable in the UI
     * @param dataType the data type to filter on
     * @return {@link FilterElement}
     */
    public static ArrayList<FilterElement> getDisplayableFilterElements(DataType dataType) {
        // The result is never null. It is empty when nothing matches, including when dataType is
        // null.
        ArrayList<FilterElement> elementsForDataType = new ArrayList<>();
        for(FilterElement element : FilterElement.values()) {
            if(element.getDisplayingCapabilities().equals(DisplayingCapabilities.DISPLAYABLE)
                    && element.filtrableDataTypes.contains(dataType)) {
                elementsForDataType.add(element);
            }
        }
        return elementsForDataType;
    }

    /**
     * For which {@link DataType}-s filter elements is this element meaningful.
     */
    public ArrayList<DataType> getFiltrableDataTypes() {
        return filtrableDataTypes;
    }

    /**
     *
     * @return the {@link FilterElementType}
     */
    public FilterElementType getType() {
        return type;
    }

    /**
     * For which {@link FilterConstraintValues} this element is meaningful
     * @return the {@link FilterConstraintValues}
     */
    public FilterConstraintValues getAffectedValues() {
        return affectedValues;
    }

    /**
     * For which {@link FilterConstraintValues#ONE_VALUE} filter elements is this element meaningful.
     * @return true if filter element affects only first value. False otherwise
     */
    public boolean affectsOnlyFirstValue() {
        // True only for ONE_VALUE. NO_VALUE, TWO_VALUES and LIST give false.
        return affectedValues != null && affectedValues == FilterConstraintValues.ONE_VALUE;
    }

    /**
     * For which {@link FilterConstraintValues#TWO_VALUES} filter elements is this element meaningful.
     * @return true if filter element requires two values. False otherwise
     */
    public boolean affectsFirstAndSecondValue() {
        // True for both TWO_VALUES and LIST, so BETWEEN and IN both answer true.
        return affectedValues != null && (affectedValues == FilterConstraintValues.TWO_VALUES
                || affectedValues == FilterConstraintValues.LIST);
    }

    /**
     * For which {@link FilterConstraintValues#NO_VALUE} filter elements is this element meaningful.
     * @return true if filter element requires no value. False otherwise
     */
    public boolean affectsNoValue() {
        // A null affectedValues counts as no value here, while the other two checks return false
        // for it.
        return affectedValues == null || affectedValues == FilterConstraintValues.NO_VALUE;
    }

    /**
     * Some filters are undisplayable. You cannot create a filter using those filters (but the APIs allow filtering on them).
     * @return displayability of the filter {@link DisplayingCapabilities}
     */
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }
}
