/*
 * Serializable holder for an organization's current date/time, time zone and base currency, passed
 * to data item generators. Each value is set in the constructor and can be replaced through its
 * setter; nothing is checked or defaulted, so a null stays null.
 */
package com.valbetra.core.server.helper.dataitem.model;

import com.valbetra.core.shared.model.Currency;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * A container for the parameters needed by various DataItem generators
 * 
 */
public class DataItemGeneratorParams implements Serializable {

    private static final long serialVersionUID = 7915554930790810995L;

    // the date/time of the organization
    private DateTime organizationTime;
    // the time zone of the organization
    private String organizationTimeZone;
    // the base currency of the organization
    private Currency organizationCurrency;

    /**
     * Stores the three values as given; the currency argument backs getOrganizationBaseCurrency
     * and setOrganizationBaseCurrency.
     */
    public DataItemGeneratorParams(final DateTime organizationTime, final String organizationTimeZone, final Currency organizationCurrency) {
        this.organizationTime = organizationTime;
        this.organizationTimeZone = organizationTimeZone;
        this.organizationCurrency = organizationCurrency;
    }

    public DateTime getOrganizationTime() {
        return organizationTime;
    }

    public void setOrganizationTime(final DateTime organizationTime) {
        this.organizationTime = organizationTime;
    }

    /**
     * The time zone is a plain string, with no parsing and no check against the zone of
     * organizationTime.
     */
    public String getOrganizationTimeZone() {
        return organizationTimeZone;
    }

    public void setOrganizationTimeZone(final String organizationTimeZone) {
        this.organizationTimeZone = organizationTimeZone;
    }

    public Currency getOrganizationBaseCurrency() {
        return organizationCurrency;
    }

    public void setOrganizationBaseCurrency(final Currency organizationBaseCurrency) {
        this.organizationCurrency = organizationBaseCurrency;
    }

}
