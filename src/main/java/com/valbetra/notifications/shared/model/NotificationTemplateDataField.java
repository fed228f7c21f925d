/*
 * Describes the five columns of a notification template grid, with their display, sort and filter
 * rules for the generic DataField interface. Every constant uses the four-argument constructor,
 * which passes a null link to the full constructor. As a result, getLinkedDataField returns null
 * for all of them, and getDataStoreField is null as well. NotificationTemplateDataItem resolves
 * these constants by name when it stores and converts values.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * enum class that represents the data fields of a notification template used in a
 * datawidget-controlled grid
 *
 */
public enum NotificationTemplateDataField implements DataField {

    /**
     * All five columns are unsortable and unfilterable. The two key columns are hidden, while
     * EVENT, TYPE and IS_ACTIVE are displayed. EVENT and TYPE hold enum names that
     * NotificationTemplateDataItem converts to MessageTemplateEvent and TemplateType.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE), TARGET_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), EVENT(DataType.ENUM,
                    DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
                    FilteringCapabilities.UNFILTERABLE), TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
                            SortingCapabilities.UNSORTABLE,
                            FilteringCapabilities.UNFILTERABLE), IS_ACTIVE(DataType.BOOLEAN, DisplayingCapabilities.DISPLAYABLE,
                                    SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);

    /**
     * Assigned once in the constructor and returned by getDataType. It is KEY, ENUM or BOOLEAN for
     * the shown constants.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Stays null for every shown constant, because the linking constructor is only reached with a
     * null argument.
     */
    private NotificationTemplateDataField linkedDataField;

    NotificationTemplateDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities,
                (NotificationTemplateDataField) null);
    }

    /**
     * Constructor for data fields linked with another
     */
    NotificationTemplateDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
            final NotificationTemplateDataField linkedDataField) {
        // Both constructor paths end here, the only place where the capabilities and the link are
        // assigned.
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getDataType()
     */
    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        // Ties these columns to the template item type that NotificationTemplateDataItem passes to
        // its superclass.
        return DataItemType.NOTIFICATION_TEMPLATE;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getDataFieldType()
     */
    @Override
    public DataFieldType getDataFieldType() {
        return DataFieldType.NATIVE;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getDisplayingCapabilities()
     */
    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getSortingCapabilities()
     */
    @Override
    public SortingCapabilities getSortingCapabilities() {
        return sortingCapabilities;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getFilteringCapabilities()
     */
    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return filteringCapabilities;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getLinkedDataField()
     */
    @Override
    public NotificationTemplateDataField getLinkedDataField() {
        // Always null with the shown constants, because none is built with a linked field.
        return linkedDataField;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getDataStoreField()
     */
    @Override
    public DataField getDataStoreField() {
        // Returns null for every constant.
        return null;
    }

}
