package com.valbetra.core.shared.model;

/**
 * How an assignment (branch, centre, user) filters the entities: not at all, by a key, or the unassigned ones.
 */
public enum SelectionType {
    ALL,
    BY_KEY,
    UNASSIGNED;
}
