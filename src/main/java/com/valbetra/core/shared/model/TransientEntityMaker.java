package com.valbetra.core.shared.model;

/**
 * Implementors return a ClonableEntity rather than their own type, so callers cast the result.
 */
public interface TransientEntityMaker {

    /**
     * Constructs a transient copy of the entity.
     */
    public ClonableEntity makeTransient();
}
