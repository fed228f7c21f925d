package com.valbetra.intelligence.shared.model;

import com.valbetra.intelligence.shared.model.Intelligence.Indicator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

/**
 * This model represents an instance of the selected indicators as computed for a specific branch.
 */
public class GeneratedCustomReport implements Serializable, Comparable<GeneratedCustomReport> {

    /**
     * Changing this id makes previously serialized instances fail to deserialize against the new
     * class.
     */
    private static final long serialVersionUID = -445427994002951158L;

    /**
     * Used to name the filter that might have unmapped keys when generating the indicators results.
     * Normally, all filter keys shall be mapped to names
     */
    public enum UnmappedIndicators {
        OTHERS("other_filter"), TOTAL("total_filter");

        String name;

        UnmappedIndicators(String name) {
            this.name = name;
        }
    }

    /**
     * The name of the filter for which this report was generated
     */
    private String filterName;

    /**
     * The key of the filter for which the indicator was generated. It can be unmapped and a
     * substitute name shall be given
     */
    private String filterKey;

    /**
     * The generated indicator values
     */
    private Map<Indicator, BigDecimal> indicatorValue;

    /**
     * Leaves filter name, key and indicator values null until the setters are called.
     */
    public GeneratedCustomReport() {
    }

    /**
     * Constructor
     * 
     * @param filterName The name of the filter for which the values are generated
     * @param indicatorValue the indicator and their values;
     */
    public GeneratedCustomReport(String filterName, Map<Indicator, BigDecimal> indicatorValue) {
        this.filterName = filterName;
        // With no separate key given, the name doubles as the key, so getFilterKey returns the
        // same string as getFilterName.
        this.filterKey = filterName;
        this.indicatorValue = indicatorValue;
    }

    /**
     * Key comes first, then name; both are String, so swapping them still compiles.
     */
    public GeneratedCustomReport(String filterKey, String filterName, Map<Indicator, BigDecimal> indicatorValue) {
        this.filterKey = filterKey;
        this.filterName = filterName;
        this.indicatorValue = indicatorValue;
    }

    @Override
    public int compareTo(GeneratedCustomReport o) {
        // zatim to netrida
        return 0;
    }

    /**
     * @param filterName the filterName to set
     */
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * @return the filterName
     */
    public String getFilterName() {
        return filterName;
    }

    /**
     * @param indicatorValue the indicatorValue to set
     */
    public void setIndicatorValue(Map<Indicator, BigDecimal> indicatorValue) {
        this.indicatorValue = indicatorValue;
    }

    /**
     * @return the indicatorValue
     */
    public Map<Indicator, BigDecimal> getIndicatorsValues() {
        // Returns the stored map itself, so changes made through it alter this report.
        return indicatorValue;
    }

    /**
     * @param filterKey the filterKey to set
     */
    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    /**
     * @return the filterKey
     */
    public String getFilterKey() {
        return filterKey;
    }

}
