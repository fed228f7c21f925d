package com.valbetra.core.shared.model;

/**
 * How the IDs of new entities are generated.
 */
public enum IdGeneratorType {
    INCREMENTAL_NUMBER,
    RANDOM_PATTERN;
}
