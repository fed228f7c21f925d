/*
 * Collects the data fields that share one data item type, kept in the order they were added, and
 * answers questions about them: the shared type, which fields are custom or native, and whether
 * given fields are present.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * A field group is a group that contains fields that belong to the same {@link DataItemType}. The
 * {@link DataItemsQueryGenerator} creates several query generators, which generate a query for each
 * field group.
 * 
 */
public class FieldGroup {

  /**
   * Duplicates are kept, because addField does no membership check.
   */
  private List<DataField> fields;

  public FieldGroup() {
    fields = new ArrayList<>();
  }

  public void addField(DataField field) {
    fields.add(field);
  }

  /**
   * A null list is ignored instead of throwing.
   */
  public void addFields(List<DataField> fields) {
    if (fields != null) {
      this.fields.addAll(fields);
    }
  }

  public List<DataField> getFields() {
    return fields;
  }

  /**
   * Reads the type from the first field only, so an empty group throws NoSuchElementException.
   */
  public DataItemType getDataItemType() {
    return fields.iterator().next().getDataItemType();
  }

  public List<DataField> getCustomFields() {
    List<DataField> customFields = new ArrayList<>();

    for (DataField item : fields) {
      if (item.getDataFieldType() == DataFieldType.CUSTOM) {
        customFields.add(item);
      }
    }
    return customFields;
  }
  
  /**
   * Stops at the first CUSTOM field; DataItemsQueryGenerator.setUseDistinctStatement turns on
   * DISTINCT when any group returns true.
   */
  public boolean hasCustomFields() {
    
    for (DataField item : fields) {
      if (item.getDataFieldType() == DataFieldType.CUSTOM) {
        return true;
      }
    }
    return false;
  }

  public List<DataField> getNativeFields() {
    List<DataField> nativeFields = new ArrayList<>();

    for (DataField item : fields) {
      if (item.getDataFieldType() == DataFieldType.NATIVE) {
        nativeFields.add(item);
      }
    }
    return nativeFields;
  }

  /**
   * Uses equals through contains; an empty argument list returns false.
   */
  public boolean atLeastOneFieldContained(List<? extends DataField> dataFields) {
    for (DataField dataField : dataFields) {
      if (fields.contains(dataField)) {
        return true;
      }
    }
    return false;
  }

  public boolean constainsField(DataField field) {
    return fields.contains(field);
  }
 
}
