package com.valbetra.organization.shared.data;

import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.CentreState;

/**
 * Wrapper class for centre data.
 */
public class CentreDataItem extends DataItem {
    private static final long serialVersionUID = -3781183392163757549L;

    private boolean canBeEdited;
    private boolean canBeDeleted;
    private boolean canBeActivatedDeactivated;

    public CentreDataItem() {
        super(DataItemType.CENTRE);
    }

    /**
     * Custom fields go to the superclass. Native fields that are not CentreDataFields yield null.
     */
    @Override
    public Object getValue(final DataField sortableColumn) {
        if (sortableColumn instanceof CustomDataField) {
            // Work with custom fields in usual way
            return super.getValue(sortableColumn);
        }

        if (!(sortableColumn instanceof CentreDataField)) {
            return null;
        }

        // Getting value from the data store
        final CentreDataField column = (CentreDataField) sortableColumn;
        return super.getValue(column);
    }

    @Override
    public String getEncodedKey() {
        // ENCODED_KEY must have been put before this call: a missing value throws
        // NullPointerException here, whereas BranchDataItem returns null. Non-String values are
        // converted with toString.
        return getValue(CentreDataField.ENCODED_KEY).toString();
    }

    public void setCanBeEdited(final boolean canBeEdited) {
        this.canBeEdited = canBeEdited;
    }

    public boolean canBeEdited() {
        return canBeEdited;
    }

    public void setCanBeDeleted(final boolean canBeDeleted) {
        this.canBeDeleted = canBeDeleted;
    }

    public boolean canBeDeleted() {
        return canBeDeleted;
    }

    /**
     * Sets whether this centre can be activated/deactivated.
     */
    public void setCanBeActivatedDeactivated(final boolean canBeActivatedDeactivated) {
        this.canBeActivatedDeactivated = canBeActivatedDeactivated;
    }

    /**
     * Returns true if this centre can change state.
     */
    public boolean canChangeState() {
        return canBeActivatedDeactivated;
    }

    /**
     * @return true if this centre is active
     */
    public boolean isActive() {
        // Without a STATE value the item reports inactive.
        return (CentreState) getValue(CentreDataField.STATE) == CentreState.ACTIVE;
    }

    /**
     * Same column rule as BranchDataItem.put: "CFV"-prefixed String columns are custom field
     * values, and every other column must name a CentreDataField constant or valueOf throws.
     */
    @Override
    public void put(final Object column, final Object value) {
        // custom field value columns are prefixed with "CFV"
        if (column.toString().startsWith("CFV")) {
            putCustomFieldValue((String) column, value);
        } else {
            super.put(CentreDataField.valueOf(column.toString()), value);
        }
    }
}
