package com.valbetra.accounts.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A default decimal value with the minimum and maximum values allowed.
 */
@PersistenceCapable(detachable = "true")
public class DecimalIntervalConstraints implements Serializable {

    private static final long serialVersionUID = -8123469624431196032L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal defaultValue;

    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal minValue;

    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal maxValue;

    public DecimalIntervalConstraints() {
    }

    public BigDecimal getDefaultValue() {
        return defaultValue;
    }

    public BigDecimal getMinValue() {
        return minValue;
    }

    public BigDecimal getMaxValue() {
        return maxValue;
    }
}
