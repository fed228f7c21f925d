package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * An option of a {@link CustomFieldDataType#SELECTION} custom field, with its score. When the field depends on
 * another selection field, the constraint names the parent field and the parent option this option goes with.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomFieldSelection implements Serializable {

    private static final long serialVersionUID = 6405166004657211796L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String value;

    @Persistent
    @Column(jdbcType = "DECIMAL", length = 50, scale = 10)
    private BigDecimal score;

    @Persistent(dependent = "true", defaultFetchGroup = "true")
    private CustomFilterConstraint constraint;

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getValue() {
        return value;
    }

    public BigDecimal getScore() {
        return score;
    }

    public CustomFilterConstraint getConstraint() {
        return constraint;
    }
}
