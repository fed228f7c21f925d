/*
 * Describes each column of a notification message list: its data type, whether it can be
 * displayed, sorted or filtered, and optionally a linked key column or suggest-box settings. The
 * constants are built through three chained constructors. The plain one delegates to the linking
 * one with a null link, and the suggest-box one calls the plain one and then the two setters. The
 * four key columns for sender and recipients carry suggest-box search types, so they render as
 * selection filter widgets. The four sent-by and sent-to text columns point back to them as linked
 * fields.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.SearchType;

import java.util.Arrays;
import java.util.List;

public enum NotificationMessageDataField implements DataField, IsSuggestBoxCapable {

    /**
     * The four key columns are hidden but sortable and filterable. Each gets a one-element search
     * type list and a matching key type, which makes isRenderedAsSelectionFilterWidget true for
     * these four only.
     */
    SENDER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, Arrays.asList(SearchType.USER), KeyType.USER),
    RECIPIENT_CLIENT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, Arrays.asList(SearchType.CLIENT), KeyType.CLIENT),
    RECIPIENT_GROUP_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, Arrays.asList(SearchType.GROUP), KeyType.GROUP),
    RECIPIENT_USER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, Arrays.asList(SearchType.USER), KeyType.USER),
    /**
     * From here on, constants use either the plain or the linking constructor, so their
     * suggest-box search types and key type stay null.
     */
    HOLDER_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),


    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    SENT_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * A linked constant must come after the constant it names, because an enum constant argument
     * cannot refer by simple name to a constant declared later. SENT_BY shows the sender as text,
     * while SENDER_KEY holds the key used for filtering.
     */
    SENT_BY(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
            SENDER_KEY),
    SENT_TO_CLIENT(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, RECIPIENT_CLIENT_KEY),
    SENT_TO_GROUP(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, RECIPIENT_GROUP_KEY),
    SENT_TO_USER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, RECIPIENT_USER_KEY),
    /**
     * STATE and FAILURE_REASON are enum columns that can be filtered but not sorted.
     * NotificationMessageDataItem keeps their values in typed fields rather than in the generic
     * storage.
     */
    STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    FAILURE_REASON(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    FAILURE_CAUSE(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    DESTINATION(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    MESSAGE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    EVENT(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE)

    ;

    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    private NotificationMessageDataField linkedDataField;
    /**
     * Stays null unless the suggest-box constructor ran. Null means the column is not rendered as
     * a selection filter widget.
     */
    private List<SearchType> suggestBoxSearchTypes = null;
    private KeyType keyType; /* the suggest box key type, if any */

    NotificationMessageDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
                                 final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, (NotificationMessageDataField) null);
    }

    /**
     * Suggest-box constructor: it sets the capabilities with no linked field, then stores the
     * search types and key type. The list passed in is stored as given, not copied.
     */
    NotificationMessageDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
                                 final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
                                 List<SearchType> suggestBoxSearchTypes, KeyType keyType) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities);
        setSuggestBoxSearchTypes(suggestBoxSearchTypes);
        setKeyType(keyType);
    }

    /**
     * Constructor for data fields linked with another
     */
    NotificationMessageDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
                                 final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
                                 final NotificationMessageDataField linkedDataField) {
        // Every constructor path ends here, so the capabilities and the link are assigned once per
        // constant during construction.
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

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataField#getDataItemType()
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.NOTIFICATION_MESSAGE;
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
    public NotificationMessageDataField getLinkedDataField() {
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

    /**
     * Enum constants are single shared instances. Calling this setter after class loading changes
     * the search types seen by every user of the constant, including the result of
     * isRenderedAsSelectionFilterWidget.
     */
    public void setSuggestBoxSearchTypes(List<SearchType> suggestBoxSearchTypes) {
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
    }

    public void setKeyType(KeyType keyType) {
        this.keyType = keyType;
    }

    /**
     * True exactly when a search type list was set, even an empty one. With the shown constants,
     * that is the four key columns.
     */
    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        return this.suggestBoxSearchTypes != null;
    }

    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        return this.suggestBoxSearchTypes;
    }

    @Override
    public KeyType getKeyType() {
        // Null for every constant built without the suggest-box constructor.
        return this.keyType;
    }
}
