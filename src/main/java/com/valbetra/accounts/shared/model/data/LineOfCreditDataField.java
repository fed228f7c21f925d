package com.valbetra.accounts.shared.model.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * The item fields for line of credit's data items
 *
 */
public enum LineOfCreditDataField implements DataField {

    /** the key of the line of credit*/
    ENCODED_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /** Line of Credit target type */
    TARGET_TYPE(DataType.ENUM,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /** Line of Credit target key */
    TARGET_KEY(DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE,
            TARGET_TYPE),

    /** the line of credit amount */
    AMOUNT(DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /** the expiry date */
    EXPIRY_DATE(DataType.DATE,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),


    /** Notes associated with the the line of credit */
    NOTES(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE);

    /** the type of data that the field contains */
    private DataType columnType;

    /** the capabilities of the field */
    private final DisplayingCapabilities displayingCapabilities;
    /**
     * Each field carries its own displaying, sorting and filtering capability, so every constant
     * fixes all three.
     */
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;

    /** the field's linked field */
    private final LineOfCreditDataField linkedDataField;

    /**
     * Constructor
     *
     * @param columnType the type of data that the field contains
     * @param displayingCapabilities the capabilities that apply to displaying the field
     * @param sortingCapabilities the capabilities that apply to sorting the field
     * @param filteringCapabilities the capabilities that apply to filtering on the field
     */
    LineOfCreditDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        // Every constant built through this form has no linked field; only TARGET_KEY uses the
        // five-argument form.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * Constructor
     *
     * @param columnType the type of data that the field contains
     * @param displayingCapabilities the capabilities that apply to displaying the field
     * @param sortingCapabilities the capabilities that apply to sorting the field
     * @param filteringCapabilities the capabilities that apply to filtering on the field
     * @param linkedDataField the linked field
     */
    LineOfCreditDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            LineOfCreditDataField linkedDataField) {
        // TARGET_KEY passes TARGET_TYPE as its link, so TARGET_TYPE must stay declared above it; a
        // constant cannot be passed to an enum constructor before it is declared.
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataType()
     */
    public DataType getDataType() {
        return this.columnType;
    }

     /**
     * @see com.valbetra.core.shared.data.DataField#getDataItemType()
     */
    public DataItemType getDataItemType() {
        // Every constant reports LINE_OF_CREDIT, the same type LineOfCreditDataItem passes to its
        // superclass, so fields and items of this enum stay paired.
        return DataItemType.LINE_OF_CREDIT;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDataFieldType()
     */
    public DataFieldType getDataFieldType() {
        // All constants are NATIVE fields.
        return DataFieldType.NATIVE;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getDisplayingCapabilities()
     */
    public DisplayingCapabilities getDisplayingCapabilities() {
        return this.displayingCapabilities;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getSortingCapabilities()
     */
    public SortingCapabilities getSortingCapabilities() {
        return this.sortingCapabilities;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getFilteringCapabilities()
     */
    public FilteringCapabilities getFilteringCapabilities() {
        return this.filteringCapabilities;
    }

    /**
     * @see com.valbetra.core.shared.data.DataField#getLinkedDataField()
     */
    public LineOfCreditDataField getLinkedDataField() {
        // Returns TARGET_TYPE for TARGET_KEY and null for every other constant.
        return this.linkedDataField;
    }


    /**
     * @see com.valbetra.core.shared.data.DataField#getDataStoreField()
     */
    public DataField getDataStoreField() {
        // Always null for every constant of this enum.
        return null;
    }
}
