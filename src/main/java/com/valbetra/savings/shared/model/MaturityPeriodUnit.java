package com.valbetra.savings.shared.model;

/**
 * The unit of the maturity period of term savings products.
 */
public enum MaturityPeriodUnit {
    /**
     * Only days, weeks and months exist; there is no year unit.
     */
    DAYS,
    WEEKS,
    MONTHS
}
