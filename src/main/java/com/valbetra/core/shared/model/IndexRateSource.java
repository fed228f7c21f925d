/*
 * A named source of index rates, of one IndexType, with notes, stored through JDO. The source
 * holds no list of its rates. Each IndexRate refers back to it through indexRateSourceKey.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A source of index rates (e.g. a reference interest rate or a tax rate).
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class IndexRateSource implements Serializable {

    private static final long serialVersionUID = 6131425011745306263L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String name;

    @Persistent
    private String notes;

    /**
     * Tells whether the source's rates are interest rates or tax rates.
     */
    @Persistent
    private IndexType type;

    public String getName() {
        return name;
    }
}
