package com.valbetra.linesofcredit.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * The line of credit of a client or group: an amount its loan and savings accounts may consume between the start and
 * the expiry date.
 */
@PersistenceCapable(detachable = "true")
public class LineOfCredit implements Serializable, HasAccountHolderKeyAndType {

    private static final long serialVersionUID = 1652214932585436745L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id;

    /** The key of the client or group owning the line of credit */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String ownerKey;

    @Persistent
    private AccountHolderType ownerType;

    @Persistent
    private LineOfCreditState state = LineOfCreditState.ACTIVE;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal amount;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date startDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date expiryDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate;

    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    private String notes;

    public LineOfCredit() {
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    @Override
    public String getOwnerKey() {
        return ownerKey;
    }

    @Override
    public AccountHolderType getOwnerType() {
        return ownerType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(encodedKey, id, ownerKey, ownerType, state, amount, startDate, expiryDate, notes);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineOfCredit)) {
            return false;
        }
        LineOfCredit other = (LineOfCredit) obj;
        return Objects.equals(encodedKey, other.encodedKey) && Objects.equals(id, other.id)
                && Objects.equals(ownerKey, other.ownerKey) && ownerType == other.ownerType && state == other.state
                && Objects.equals(amount, other.amount) && Objects.equals(startDate, other.startDate)
                && Objects.equals(expiryDate, other.expiryDate) && Objects.equals(notes, other.notes);
    }
}
