package com.valbetra.api.server.model;

import com.valbetra.core.shared.data.DataItemType;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wrapper class for the element addressed by a Summary Totals data endpoint - /{data type}
 *
 */
public class SummaryTotalsWrapper implements Serializable {

    private static final long serialVersionUID = -7122793809412080941L;

    private DataItemType dataItemType;
    /**
     * Both maps start null and are only created on first add or by the create methods, so either
     * getter may return null. LinkedHashMap keeps the insertion order of fields.
     */
    private Map<String, Object> values = null;
    private Map<String, Object> customFieldValues = null;

    public SummaryTotalsWrapper() {
    }

    public SummaryTotalsWrapper(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
    }

    /**
     * @return the dataItemType related to this record
     */
    public DataItemType getDataItemType() {
        return dataItemType;
    }

    /**
     * @param dataItemType the dataItemType related to this record
     */
    public void setDataItemType(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
    }

    /**
     * @return the summary totals values
     */
    public Map<String, Object> getTotalValues() {
        return values;
    }

    /**
     * @param totalValues the summary totals values
     */
    public void setValues(Map<String, Object> totalValues) {
        this.values = totalValues;
    }

    /**
     * creating summary totals value map
     */
    public void createValues() {
        // Replaces any existing map, dropping values already added. Call it before adding, or to
        // get an empty map instead of null.
        this.values = new LinkedHashMap<>();
    }

    /**
     * add field to summary totals values
     */
    public void addToTotalValues(String dataField, Object value) {
        if (values == null) {
            values = new LinkedHashMap<>();
        }
        values.put(dataField, value);
    }

    /**
     * add field to custom summary totals values
     */
    public void addToCustomTotalValues(String key, Object value) {
        if (customFieldValues == null) {
            customFieldValues = new LinkedHashMap<>();
        }
        customFieldValues.put(key, value);
    }

    public void createCustomTotalValues() {
        // Same as createValues, but for the custom map: any earlier entries are discarded.
        this.customFieldValues = new LinkedHashMap<>();
    }

    public Map<String, Object> getCustomTotalValues() {
        return customFieldValues;
    }

    public void setCustomTotalValues(Map<String, Object> customTotalValues) {
        this.customFieldValues = customTotalValues;
    }

}
