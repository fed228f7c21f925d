/*
 * Holds a currency as a JDO-persistent record keyed by its own three-character code rather than a
 * generated key, so the code must be set before the object is persisted; no accessors are declared
 * here.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A currency used by the organization, identified by its code (e.g. EUR).
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Currency implements Serializable {

    private static final long serialVersionUID = 5516339296924447870L;

    @PrimaryKey
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 3)
    private String code;

    @Persistent
    private String name;

    @Persistent
    private String symbol;

    @Persistent
    private boolean isBaseCurrency;
}
