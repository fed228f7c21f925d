package com.valbetra.core.shared.data;

/**
 * The number of values a {@link FilterElement} takes.
 */
public enum FilterConstraintValues {
    NO_VALUE,
    ONE_VALUE,
    TWO_VALUES,
    LIST;
}
