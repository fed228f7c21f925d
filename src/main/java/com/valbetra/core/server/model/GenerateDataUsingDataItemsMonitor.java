package com.valbetra.core.server.model;

import java.math.BigDecimal;

/**
 * Used to monitor progress of the data generation task.
 * 
 */
public class GenerateDataUsingDataItemsMonitor {

    /**
     * volatile so that a percent written by the generating thread is visible to threads polling
     * progress. Starts at zero.
     */
    private volatile BigDecimal percent = BigDecimal.ZERO;

    public BigDecimal getPercent() {
        return percent;
    }

    public void setPercent(final BigDecimal percent) {
        this.percent = percent;
    }
}
