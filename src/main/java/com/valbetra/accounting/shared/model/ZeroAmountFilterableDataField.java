package com.valbetra.accounting.shared.model;

/**
 * An interface defining a field within a filterable data object that can be filtered by amounts being zero or non-zero
 * and the field can be grouped by
 */
public interface ZeroAmountFilterableDataField {

}
