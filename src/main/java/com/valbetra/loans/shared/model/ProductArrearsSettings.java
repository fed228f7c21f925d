package com.valbetra.loans.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The arrears settings of a loan product: the default, minimum and maximum tolerance period (in days) before a loan
 * account is considered in arrears.
 */
@PersistenceCapable(detachable = "true")
public class ProductArrearsSettings implements Serializable {

    private static final long serialVersionUID = 6112874062851837590L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private Integer defaultTolerancePeriod;

    @Persistent
    private Integer minTolerancePeriod;

    @Persistent
    private Integer maxTolerancePeriod;

    public Integer getDefaultTolerancePeriod() {
        return defaultTolerancePeriod;
    }

    public Integer getMinTolerancePeriod() {
        return minTolerancePeriod;
    }

    public Integer getMaxTolerancePeriod() {
        return maxTolerancePeriod;
    }
}
