package com.valbetra.core.shared.helper;

/**
 * Utility for storing keys used in list columns
 */
public class ListColumnsUtil {

    /**
     * Prefix marking list column keys that hold custom field values.
     */
    public static final String CUSTOM_FIELD_VALUE_PREFIX = "CFV";

}
