/*
 * Persists a teller's till through JDO, keyed by a generated hex key, with a unique id and a
 * state.
 */
package com.valbetra.tellers.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * The till of a teller: the cash a user handles in a branch.
 */
@PersistenceCapable(detachable = "true")
public class Till implements Serializable {

    private static final long serialVersionUID = -3389616440497227046L;

    /**
     * The states of a till.
     */
    public enum TillState {
        OPENED,
        CLOSED,
        OVER,
        SHORT,
        BALANCED
    }

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id;

    /**
     * A new Till starts OPENED, while a till loaded from the store takes its stored state instead.
     */
    @Persistent
    private TillState state = TillState.OPENED;

    public Till() {
    }
}
