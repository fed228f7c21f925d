/*
 * Holds a postal address of a parent entity as a JDO-persistent, detachable and cacheable record.
 * The parent is referred to only by its 32-character key, and the address's own key is generated
 * by the persistence layer. The fields are plain getters and setters, apart from a deletion mark
 * that lives only in memory and is set through the SortedListEntry contract.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A postal address of an entity (the parent).
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Address implements SortedListEntry, Serializable {

    private static final long serialVersionUID = 3911937123401637725L;

    /**
     * Generated by JDO as a 32-character hex UUID when the address is first persisted, so a new,
     * unsaved address returns null; there is no setter.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The key of the entity this address belongs to.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String parentKey;

    @Persistent
    private String line1;

    @Persistent
    private String line2;

    @Persistent
    private String city;

    @Persistent
    private String region;

    @Persistent
    private String postcode;

    @Persistent
    private String country;

    /**
     * Stored as DECIMAL with 18 digits, 8 of them after the point, so a value such as 52.52000659
     * fits exactly while a ninth decimal does not.
     */
    @Persistent
    @Column(jdbcType = "DECIMAL", length = 18, scale = 8)
    private BigDecimal latitude;

    @Persistent
    @Column(jdbcType = "DECIMAL", length = 18, scale = 8)
    private BigDecimal longitude;

    @Persistent
    private String addressType;

    /**
     * Not written to the datastore, so an address loaded from storage always starts with false
     * here.
     */
    @NotPersistent
    private boolean toBeDeleted;

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    public String getParentKey() {
        return parentKey;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    /**
     * Implements the SortedListEntry contract by only marking the address in memory; nothing is
     * removed or stored by this call.
     */
    @Override
    public void setToBeDeleted(boolean toBeDeleted) {
        this.toBeDeleted = toBeDeleted;
    }
}
