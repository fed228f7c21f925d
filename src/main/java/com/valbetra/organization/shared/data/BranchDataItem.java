package com.valbetra.organization.shared.data;

import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.BranchState;
import com.valbetra.organization.shared.model.Holiday;

import java.util.List;

/**
 * Wrapper class for branch data.
 */
public class BranchDataItem extends DataItem {
    private static final long serialVersionUID = -3781183392163757549L;

    private boolean canBeEdited;
    private boolean canBeActivatedDeactivated;
    private List<Holiday> branchHolidays;

    public BranchDataItem() {
        super(DataItemType.BRANCH);
    }

    /**
     * Custom fields go to the superclass as usual. Any other field that is not a BranchDataField,
     * such as a CentreDataField, yields null instead of a lookup.
     */
    @Override
    public Object getValue(final DataField sortableColumn) {
        if (sortableColumn instanceof CustomDataField) {
            // Work with custom fields in usual way
            return super.getValue(sortableColumn);
        }

        if (!(sortableColumn instanceof BranchDataField)) {
            return null;
        }

        // Getting value from the data store
        final BranchDataField column = (BranchDataField) sortableColumn;
        return super.getValue(column);
    }

    @Override
    public String getEncodedKey() {
        // Returns null when ENCODED_KEY has not been put. A stored value that is not a String
        // makes the cast throw ClassCastException.
        return (String) getValue(BranchDataField.ENCODED_KEY);
    }

    /**
     * Setter for branch holidays
     * 
     * @param branchHolidays
     */
    public void setBranchHolidays(final List<Holiday> branchHolidays) {
        this.branchHolidays = branchHolidays;
    }

    /**
     * Getter for branch holidays
     * 
     * @return branch holidays list
     */
    public List<Holiday> getBranchHolidays() {
        return branchHolidays;
    }

    public void setCanBeEdited(final boolean canBeEdited) {
        this.canBeEdited = canBeEdited;
    }

    public boolean canBeEdited() {
        return canBeEdited;
    }

    /**
     * Sets whether this branch can be activated/deactivated.
     */
    public void setCanBeActivatedDeactivated(final boolean canBeActivatedDeactivated) {
        this.canBeActivatedDeactivated = canBeActivatedDeactivated;
    }

    /**
     * Returns true if this branch can change state.
     */
    public boolean canChangeState() {
        return canBeActivatedDeactivated;
    }

    /**
     * @return true if this branch is active
     */
    public boolean isActive() {
        // A missing STATE compares unequal to ACTIVE, so an item without a state reports inactive.
        return (BranchState) getValue(BranchDataField.STATE) == BranchState.ACTIVE;
    }

    /**
     * Columns whose name starts with "CFV" must be Strings and go to custom field storage. Any
     * other column must match a BranchDataField constant name exactly, or valueOf throws
     * IllegalArgumentException. A null column throws NullPointerException.
     */
    @Override
    public void put(final Object column, final Object value) {
        // custom field value columns are prefixed with "CFV"
        if (column.toString().startsWith("CFV")) {
            putCustomFieldValue((String) column, value);
        } else {
            super.put(BranchDataField.valueOf(column.toString()), value);
        }
    }
}
