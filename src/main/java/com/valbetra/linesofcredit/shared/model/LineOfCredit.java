package com.valbetra.linesofcredit.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Represents the line of credit of a client or group
 *
 */
@PersistenceCapable(detachable = "true")
public class LineOfCredit implements Serializable {

    /** default serial version UID */
    private static final long serialVersionUID = 4619228566187413521L;

    /** The internal UUID */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX )
    @Column(jdbcType="VARCHAR", length=32)
    private String encodedKey;

    /** the line of credit amount */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal amount = null;

    /** the expiry date */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date expireDate;

    /** Notes associated with the the line of credit */
    @Persistent(defaultFetchGroup = "true")
    @Column( jdbcType="LONGVARCHAR")
    private String notes;

    /**
     * Sets the amount.
     *
     * @param amount Line of credit amount.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Sets the amount.
     *
     * @param amount Line of credit amount.
     */
    public void setAmount(Money amount) {
        // Throws NullPointerException when amount is null; pass a null BigDecimal to the other
        // overload to clear the amount.
        this.amount = amount.getAmount();
    }

    /**
     * Gets the amount.
     *
     * @return Line of credit amount.
     */
    public Money getAmount() {
        // Wraps the stored BigDecimal on each call; on a new instance the field is null until a
        // setter stores one.
        return Money.from(amount);
    }

    /**
     * Gets the unique key in the database for this line of credit
     *
     * @return The unique key in the database for this line of credit
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * Sets expiry date.
     *
     * @param expireDate Expiration date
     */
    public void setExpiryDate(Date expireDate) {
        // Replace the date through this setter rather than changing it in place; the field is
        // marked not second-class, so in-place changes are not tracked.
        this.expireDate = expireDate;
    }

    /**
     * Gets expiry date.
     *
     * @return expiration date
     */
    public Date getExpireDate() {
        return expireDate;
    }

    /**
     * Sets the additional notes for this line of credit
     *
     * @param notes The notes
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Get Notes
     *
     * @return the notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * Builds the copy by hand, so no Cloneable is needed and no CloneNotSupportedException can
     * arise. The copy keeps the same encoded key and shares the mutable expiry Date with the
     * original.
     */
    @Override
    public LineOfCredit clone() {
        LineOfCredit result = new LineOfCredit();
        result.encodedKey = encodedKey;
        result.amount = amount;
        result.expireDate = expireDate;
        result.notes = notes;
        return result;
    }

}
