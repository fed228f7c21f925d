/*
 * A rate of an index rate source, stored through JDO. It refers to its source and to the user who
 * created it by key, and holds the date it applies from plus notes. Only the encoded key and the
 * rate are readable here.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A rate of an {@link IndexRateSource}, valid from its start date.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class IndexRate implements Serializable {

    private static final long serialVersionUID = -8443601383339406455L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String indexRateSourceKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String createdByUserKey;

    /**
     * A java.util.Date, so it also carries a time of day, although it marks the day the rate
     * starts.
     */
    @Persistent
    private Date startDate;

    /**
     * Stored as DECIMAL with scale 10, so a rate such as 0.0425 is kept exactly instead of being
     * rounded as binary floating point would be.
     */
    @Persistent
    @Column(jdbcType = "DECIMAL", length = 50, scale = 10)
    private BigDecimal rate;

    @Persistent
    private String notes;

    public String getEncodedKey() {
        return encodedKey;
    }

    public BigDecimal getRate() {
        return rate;
    }
}
