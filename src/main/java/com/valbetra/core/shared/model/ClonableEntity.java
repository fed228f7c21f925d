package com.valbetra.core.shared.model;

/**
 * An entity that can be copied into a new, not yet stored, entity.
 */
public interface ClonableEntity {
}
