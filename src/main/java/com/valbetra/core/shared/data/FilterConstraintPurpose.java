package com.valbetra.core.shared.data;

/**
 * What a filter constraint is used for: filtering the items or computing data.
 */
public enum FilterConstraintPurpose {
    /**
     * Ordinals follow this order, so inserting a constant first shifts the ordinal of
     * COMPUTE_DATA.
     */
    FILTER,
    COMPUTE_DATA;
}
