/*
 * Three outcomes for a duplicate field: nothing, a warning, or an error.
 */
package com.valbetra.core.shared.model;

public enum DuplicateFieldConstraintAction 
{
    NONE,
    WARNING,
    ERROR;
}
