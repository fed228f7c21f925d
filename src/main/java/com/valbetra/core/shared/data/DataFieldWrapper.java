/*
 * Lets one DataField stand for another DataItemType: every DataField method except getDataItemType
 * forwards to the wrapped field, while the item type comes from the wrapper's own field. Equality
 * and hashing combine the wrapped field with the item type, so one field wrapped for two item
 * types gives two distinct map keys, for example in a DataItem's value map. toString forwards too,
 * so a wrapper prints exactly as its wrapped field.
 */
package com.valbetra.core.shared.data;

import java.io.Serializable;

/**
 * A {@link DataField} used for another data item type than its own (e.g. a transaction field used for loan or
 * savings transactions). It behaves as the wrapped field, but for its data item type.
 */
public class DataFieldWrapper implements DataField, Serializable {

    private static final long serialVersionUID = -1130463358419208763L;

    /**
     * The getters dereference this without a null check; only equals and hashCode tolerate it
     * being null.
     */
    private DataField wrappedDataField;

    /**
     * The item type reported in place of the wrapped field's own.
     */
    private DataItemType dataItemType;

    /**
     * Leaves both fields null, so the forwarding getters fail until the fields are populated.
     */
    @SuppressWarnings("unused")
    private DataFieldWrapper() {
    }

    public DataFieldWrapper(DataField wrappedDataField, DataItemType dataItemType) {
        this.wrappedDataField = wrappedDataField;
        this.dataItemType = dataItemType;
    }

    public DataField getWrappedDataField() {
        return wrappedDataField;
    }

    /**
     * The only DataField method that does not forward, which is what sets a wrapper apart from its
     * wrapped field.
     */
    @Override
    public DataItemType getDataItemType() {
        return dataItemType;
    }

    @Override
    public DataType getDataType() {
        return wrappedDataField.getDataType();
    }

    @Override
    public DataFieldType getDataFieldType() {
        return wrappedDataField.getDataFieldType();
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return wrappedDataField.getDisplayingCapabilities();
    }

    @Override
    public SortingCapabilities getSortingCapabilities() {
        return wrappedDataField.getSortingCapabilities();
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return wrappedDataField.getFilteringCapabilities();
    }

    @Override
    public DataField getLinkedDataField() {
        return wrappedDataField.getLinkedDataField();
    }

    @Override
    public DataField getDataStoreField() {
        return wrappedDataField.getDataStoreField();
    }

    @Override
    public String toString() {
        return wrappedDataField.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataFieldWrapper)) {
            return false;
        }
        DataFieldWrapper other = (DataFieldWrapper) obj;
        // A wrapper never equals the bare field, since the instanceof check fails; the same field
        // wrapped for two item types also gives unequal wrappers.
        return dataItemType == other.dataItemType && (wrappedDataField == null ? other.wrappedDataField == null
                : wrappedDataField.equals(other.wrappedDataField));
    }

    @Override
    public int hashCode() {
        int result = wrappedDataField == null ? 0 : wrappedDataField.hashCode();
        // Combines the parts with the factor 31, and a null part counts as 0. Equal wrappers
        // therefore always have equal hash codes.
        return 31 * result + (dataItemType == null ? 0 : dataItemType.hashCode());
    }
}
