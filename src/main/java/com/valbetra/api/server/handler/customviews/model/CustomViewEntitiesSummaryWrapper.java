package com.valbetra.api.server.handler.customviews.model;

import com.valbetra.api.server.model.SummaryTotalsWrapper;

import java.io.Serializable;
import java.util.List;

/**
 * Wrapper for Filter entries summary response that represents the data filter
 * entries summary.
 * 
 */
public class CustomViewEntitiesSummaryWrapper implements Serializable {
    /**
     * Changing this breaks reading back instances serialized with the old value.
     */
    private static final long serialVersionUID = 7949187741320702084L;
    /**
     * The count is held as a String, so no numeric parsing or range applies here.
     */
    private String            count;
    private List<SummaryTotalsWrapper> totals;

    /**
     * Leaves count and totals null until set.
     */
    public CustomViewEntitiesSummaryWrapper() {
    }

    public CustomViewEntitiesSummaryWrapper(final String count, final List<SummaryTotalsWrapper> totals) {
        this.count = count;
        this.totals = totals;
    }

    /**
     * @return the count
     */
    public String getCount() {
        return count;
    }

    /**
     * @param count the count to set
     */
    public void setCount(final String count) {
        this.count = count;
    }

    /**
     * @return the totals
     */
    public List<SummaryTotalsWrapper> getTotals() {
        return totals;
    }

    /**
     * @param totals the totals to set
     */
    public void setTotals(final List<SummaryTotalsWrapper> totals) {
        this.totals = totals;
    }
}
