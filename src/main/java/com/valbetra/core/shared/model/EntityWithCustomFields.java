package com.valbetra.core.shared.model;

/**
 * Tag interface for entities that have custom field values
 */
public interface EntityWithCustomFields extends HasId, HasCustomFields
{
}
