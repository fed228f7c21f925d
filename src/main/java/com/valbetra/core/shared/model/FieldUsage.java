package com.valbetra.core.shared.model;

/**
 * Represents the field usage.
 *
 * An {@link #ACTIVE} field will be exposed to UI interactions with valid values.
 * An {@link #INACTIVE} field won't be interactive for UI users.
 * An {@link #UNUSED} field will be ignored.
 */
public enum FieldUsage
{
  ACTIVE,
  INACTIVE,
  UNUSED;

  /**
   * @return true if the current field usage is active
   */
  public boolean isActive()
  {
    // Returns true only for ACTIVE. Use isAvailable to include INACTIVE.
    return this == ACTIVE;
  }

  /**
   * @return true if the current field usage is either active or inactive
   */
  public boolean isAvailable()
  {
    // Returns false only for UNUSED.
    return (this == ACTIVE || this == INACTIVE);
  }
}
