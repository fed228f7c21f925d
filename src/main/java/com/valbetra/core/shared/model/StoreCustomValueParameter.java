package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * A custom field value to store, with the index of its group for grouped custom field sets.
 */
public class StoreCustomValueParameter implements Serializable {

    private static final long serialVersionUID = -1719683004416911216L;

    private String value;

    private Integer groupIndex;

    @SuppressWarnings("unused")
    private StoreCustomValueParameter() {
    }

    public StoreCustomValueParameter(String value, Integer groupIndex) {
        this.value = value;
        this.groupIndex = groupIndex;
    }

    public String getValue() {
        return value;
    }

    public Integer getGroupIndex() {
        return groupIndex;
    }
}
