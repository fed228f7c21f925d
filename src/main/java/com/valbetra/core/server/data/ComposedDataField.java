package com.valbetra.core.server.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataFieldWrapper;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper for a data field that we put to the report form. Field specific information and behavior
 * should be encapsulated by {@link DataFieldWrapper}, this class is used to handle fields from
 * different entities (e.g Loan accounts vs Savings accounts).
 */
public class ComposedDataField implements DataField, Serializable {

    private static final long serialVersionUID = -5789634830621741224L;

    private DataItemType dataItemType;
    private List<DataFieldWrapper> dataFieldList;

    /**
     * A composed field always wraps exactly two fields; canBeBuilt rejects any other count, and
     * the list is presized to it.
     */
    private static final int WRAPPED_DATA_FIELDS_SIZE = 2;

    /**
     * Only Builder calls this, so dataFieldList always holds two wrappers sharing one data type,
     * and index 0 always exists.
     */
    private ComposedDataField(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
        dataFieldList = new ArrayList<DataFieldWrapper>(WRAPPED_DATA_FIELDS_SIZE);
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.data.DataField#getDataItemType()
     */
    @Override
    public DataItemType getDataItemType() {
        return dataItemType;
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.data.DataField#getDataType()
     */
    @Override
    public DataType getDataType() {
        // The first wrapper speaks for both, because Builder.validate rejects fields with
        // differing data types.
        return dataFieldList.get(0).getDataType();
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.data.DataField#getDataFieldType()
     */
    @Override
    public DataFieldType getDataFieldType() {
        return dataFieldList.get(0).getDataFieldType();
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.data.DataField#getDisplayingCapabilities()
     */
    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.data.DataField#getSortingCapabilities()
     */
    @Override
    public SortingCapabilities getSortingCapabilities() {
        // With two wrappers, UNSORTABLE on either side wins; otherwise a disagreement resolves to
        // the second wrapper's value. Example: [UNSORTABLE, X] and [X, UNSORTABLE] both give
        // UNSORTABLE.
        SortingCapabilities capabilities = dataFieldList.get(0).getSortingCapabilities();
        if (capabilities == SortingCapabilities.UNSORTABLE) { // no need to continue
            return capabilities;
        }
        // let's see if we can find a better setup
        for (int idx = 1; idx < dataFieldList.size(); idx++) {
            DataFieldWrapper currentDataField = dataFieldList.get(idx);
            if (capabilities != currentDataField.getSortingCapabilities()) {
                return currentDataField.getSortingCapabilities();
            }
        }
        return capabilities;
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.data.DataField#getFilteringCapabilities()
     */
    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.data.DataField#getLinkedDataField()
     */
    @Override
    public DataField getLinkedDataField() {
        // Returns null unless exactly two wrappers have a linked field with different item types,
        // because the builder keys fields by item type and equal keys collapse into one.
        Builder builder = new Builder().withDataItemType(dataItemType);
        for (DataFieldWrapper field : dataFieldList) {
            DataField linkedDataField = field.getLinkedDataField();
            if (linkedDataField != null) {
                // Keyed by the linked field's own item type, not by this field's item type.
                builder.withDataField(linkedDataField, linkedDataField.getDataItemType());
            }
        }
        if (builder.canBeBuilt()) {
            return builder.build();
        }
        return null;
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.data.DataField#getDataStoreField()
     */
    @Override
    public DataField getDataStoreField() {
        // Same rule as getLinkedDataField, applied to the data store fields.
        Builder builder = new Builder().withDataItemType(dataItemType);
        for (DataFieldWrapper field : dataFieldList) {
            DataField storeDataField = field.getDataStoreField();
            if (storeDataField != null) {
                builder.withDataField(storeDataField, storeDataField.getDataItemType());
            }
        }
        if (builder.canBeBuilt()) {
            return builder.build();
        }
        return null;
    }

    /**
     * @return the {@link DataFieldWrapper} objects that contains all the required info needed for a
     *         composed data field
     */
    public List<DataFieldWrapper> getDataFieldList() {
        // Read-only view backed by the internal list, so callers cannot add or remove wrappers.
        return Collections.unmodifiableList(dataFieldList);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        for (DataFieldWrapper fieldWrapper : dataFieldList) {
            builder.append(fieldWrapper.toString());
            builder.append(" ");

        }
        // Each wrapper is followed by a space, including the last one.
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Element hashes are summed so the result ignores list order, matching equals, which
        // compares wrappers as a set. Example: element hashes 3 and 5 give result 9, then 71 * 9
        // plus the item type hash.
        final int prime = 71;
        int result = 1;

        for (DataField field : dataFieldList) {
            result += (field == null) ? 0 : field.hashCode();
        }

        result = prime * result + ((dataItemType == null) ? 0 : dataItemType.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ComposedDataField other = (ComposedDataField) obj;
        if (dataFieldList == null) {
            if (other.dataFieldList != null) {
                return false;
            }
        } else if ((dataItemType != other.dataItemType)
                || (dataFieldList.size() != other.dataFieldList.size())) {
            return false;
        } else {
            // Sizes already match, so if the union stays this size, every wrapper of the other
            // field equals one of ours. Example: {a,b} vs {b,a} gives 2, equal; {a,b} vs {a,c}
            // gives 3, not equal.
            Set<DataField> set = new HashSet<DataField>(dataFieldList);
            set.addAll(other.dataFieldList);
            if (set.size() != dataFieldList.size()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Builder for ComposedDataField
     */
    public static class Builder {

        // Default value that needs to be set
        private DataItemType dataItemType;

        // Mapped data fields
        private Map<DataItemType, DataField> mappedDataFields;

        /**
         * Constructor
         */
        public Builder() {
            // Insertion order is kept, so the first withDataField call becomes index 0, which
            // getDataType and getDataFieldType read.
            mappedDataFields = new LinkedHashMap<DataItemType, DataField>();
        }

        /**
         * @param composedType {@link #dataItemType}
         * @return the builder
         */
        public Builder withDataItemType(DataItemType composedType) {
            this.dataItemType = composedType;
            return this;
        }

        /**
         * @param dataField the data field to add to the composed data field
         * @param dataFieldType the type to add
         * @return the builder
         */
        public Builder withDataField(DataField dataField, DataItemType dataFieldType) {
            // A second field with the same item type replaces the first, which leaves too few
            // entries to build.
            mappedDataFields.put(dataFieldType, dataField);
            return this;
        }

        /**
         * @return the constructed ComposedDataField object
         */
        public ComposedDataField build() {
            validate();

            ComposedDataField result = new ComposedDataField(dataItemType);

            for (Map.Entry<DataItemType, DataField> entry : mappedDataFields.entrySet()) {
                DataItemType dataItemType = entry.getKey();
                DataField dataField = entry.getValue();

                // Entries of class DataFieldWrapper are added as is; any other entry is wrapped
                // with the item type it was registered under.
                if (dataField.getClass().isAssignableFrom(DataFieldWrapper.class)) {
                    result.dataFieldList.add((DataFieldWrapper) dataField);
                } else {
                    result.dataFieldList.add(new DataFieldWrapper(dataField, dataItemType));
                }
            }

            return result;
        }

        /**
         * @return true if the builder can be used to build a component data field
         */
        public boolean canBeBuilt() {
            // Needs a composed item type and exactly two distinct item types; a third distinct
            // type also makes the builder unbuildable.
            return (dataItemType != null) && (mappedDataFields != null)
                    && (mappedDataFields.size() == WRAPPED_DATA_FIELDS_SIZE);
        }

        /**
         * Validates that the data fields have same data-type and if both data field wrappers are
         * linked to the same data field. Also checks that there are the proper number of data
         * fields
         */
        private void validate() {
            if (!canBeBuilt()) {
                // build throws instead of returning null, so callers that may lack data call
                // canBeBuilt first, as getLinkedDataField does.
                throw new IllegalStateException("Not enough data to construct the composed data field.");
            }

            // Both fields must have the same toString, which serves as the column identity, and
            // the same data type, which ComposedDataField.getDataType relies on.
            String key = null;
            DataType dataType = null;
            for (DataField entry : mappedDataFields.values()) {
                if (key == null) {
                    key = entry.toString();
                } else if (!key.equals(entry.toString())) {
                    throw new IllegalStateException("Different columns in composed data field");
                }
                if (dataType == null) {
                    dataType = entry.getDataType();
                } else if (!dataType.equals(entry.getDataType())) {
                    throw new IllegalStateException("Different column data types in composed data field");
                }
            }
        }

    }
}
