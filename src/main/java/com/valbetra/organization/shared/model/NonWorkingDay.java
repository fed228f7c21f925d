/*
 * JDO entity recording one DayOfWeek that is not worked, keyed by a generated hex string. Nothing
 * in the class assigns dayOfWeek: the package-private constructor exists for JDO, which fills the
 * field when it loads a stored row.
 */
package com.valbetra.organization.shared.model;

import com.valbetra.core.shared.model.DayOfWeek;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A day of the week on which the organization does not work
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class NonWorkingDay implements Serializable {

    private static final long serialVersionUID = 7360284516922390871L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private DayOfWeek dayOfWeek;

    // Needed due to JDO.
    NonWorkingDay() {
    }

    /**
     * Null on an instance that JDO has not populated.
     */
    public DayOfWeek getDayOfWeek() {
        return dayOfWeek;
    }
}
