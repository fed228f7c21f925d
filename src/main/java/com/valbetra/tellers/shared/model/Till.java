package com.valbetra.tellers.shared.model;

import com.valbetra.core.shared.model.CanBeTouched;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * The till of a teller: the cash a user handles in a branch, opened and closed each day, with optional balance
 * constraints.
 */
@PersistenceCapable(detachable = "true")
public class Till implements Serializable, CanBeTouched {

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

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String tellerKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String branchKey;

    @Persistent
    private String currencyCode;

    @Persistent
    private TillState state = TillState.OPENED;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal balance = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal minimumBalance;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal maximumBalance;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate;

    public Till() {
    }

    @Override
    public void touch(Date date) {
        if (creationDate == null) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }
}
