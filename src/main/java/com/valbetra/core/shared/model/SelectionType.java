package com.valbetra.core.shared.model;

/**
 * How an assignment (branch, centre, user) filters the entities: by a key, or the unassigned ones.
 */
public enum SelectionType {
    BY_KEY,
    UNASSIGNED;
}
