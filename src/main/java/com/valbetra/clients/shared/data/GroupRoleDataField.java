/*
 * Defines the columns of a group-role table. The three KEY constants are hidden and have no
 * capabilities, while the two names are displayed and sortable. The four-argument constructor
 * delegates to the five-argument one with a null link. The getters report the GROUP_ROLE item type
 * and the NATIVE field type, and they return null for the data-store field. This enum implements
 * only DataField, not the suggest-box contract.
 */
package com.valbetra.clients.shared.data;

import static com.valbetra.core.shared.data.DisplayingCapabilities.DISPLAYABLE;
import static com.valbetra.core.shared.data.DisplayingCapabilities.UNDISPLAYABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.UNSORTABLE;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * Data fields for each group roles data item.
 * 
 */
public enum GroupRoleDataField implements DataField {

    /**
     * All three keys are hidden, unsortable and unfilterable. MEMBER_KEY must stay above
     * MEMBER_NAME, because MEMBER_NAME names it as its link.
     */
    ENCODED_KEY(DataType.KEY, UNDISPLAYABLE, UNSORTABLE, FilteringCapabilities.UNFILTERABLE), PARENT_KEY(DataType.KEY,
            UNDISPLAYABLE, UNSORTABLE, FilteringCapabilities.UNFILTERABLE), MEMBER_KEY(DataType.KEY, UNDISPLAYABLE,
            UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * MEMBER_NAME links to MEMBER_KEY, so getLinkedDataField returns MEMBER_KEY. ROLE_NAME has no
     * link and returns null.
     */
    MEMBER_NAME(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, MEMBER_KEY), ROLE_NAME(
            DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE);

    /**
     * The {@link DataType} of this {@link GroupRoleDataField}
     */
    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    /**
     * data field is link for some other field. in case not, then this field is null
     */
    private GroupRoleDataField linkedDataField;

    /**
     * Passes null as the linked field.
     */
    private GroupRoleDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * Assigns every field. The link is the only optional value.
     */
    private GroupRoleDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
            final GroupRoleDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DataType getDataType() {
        return columnType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataItemType getDataItemType() {
        // Same for every constant, which ties these fields to GroupRoleDataItem.
        return DataItemType.GROUP_ROLE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataFieldType getDataFieldType() {
        return DataFieldType.NATIVE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }

    @Override
    public SortingCapabilities getSortingCapabilities() {
        return sortingCapabilities;
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return filteringCapabilities;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GroupRoleDataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Returns null for every constant.
        return null;
    }

}
