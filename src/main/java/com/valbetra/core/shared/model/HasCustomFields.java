package com.valbetra.core.shared.model;

import java.util.List;

/**
 * Interface for entities that have custom field values.
 */
public interface HasCustomFields
{
  /**
   * Set the custom field values.
   */
  public void setCustomFieldValues(List<CustomFieldValue> customFieldValues);


  /**
   * Get the custom field values.
   */
  public List<CustomFieldValue> getCustomFieldValues();
}
