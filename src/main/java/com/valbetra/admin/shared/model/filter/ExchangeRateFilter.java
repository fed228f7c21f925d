package com.valbetra.admin.shared.model.filter;

import com.valbetra.core.shared.model.DateDTO;

import java.io.Serializable;

/**
 * Defines filter criteria used for showing exchange rates.
 *
 */
public class ExchangeRateFilter implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = -8520550285207004347L;

    private String            toCurrencyCode;
    private String            fromCurrencyCode;

    private DateDTO           fromDate;
    private DateDTO           toDate;
    private DateDTO           exchangeRateDate;
    /**
     * Defaults to false, so a new filter does not restrict the search to the latest rate.
     */
    private boolean           latestExchangeRate;

    /**
     * Leaves every criterion null and latestExchangeRate false, so an empty filter sets no
     * currency or date restriction of its own.
     */
    public ExchangeRateFilter() {
        super();
    }

    /**
     * Copy constructor.
     * 
     * @param fromFilter the exchange rate filter to copy filtering criteria from.
     */
    public ExchangeRateFilter(final ExchangeRateFilter fromFilter) {
        // Throws NullPointerException if fromFilter is null. The DateDTO fields are assigned by
        // reference, so both filters share the same date objects rather than independent copies.
        toCurrencyCode = fromFilter.toCurrencyCode;
        fromCurrencyCode = fromFilter.fromCurrencyCode;
        exchangeRateDate = fromFilter.exchangeRateDate;
        fromDate = fromFilter.fromDate;
        toDate = fromFilter.toDate;
        latestExchangeRate = fromFilter.latestExchangeRate;
    }

    /**
     * Gets the {@link Currency#code}. The exchange rate is made from this currency.
     * 
     * @return the {@link Currency#code}
     */
    public String getFromCurrencyCode() {
        return fromCurrencyCode;
    }

    /**
     * Sets the {@link Currency#code} that will be considered the base currency (the one the exchange rate is made
     * from).
     * 
     * @param fromCurrencyCode the {@link Currency#code} to set
     */
    public void setFromCurrencyCode(final String fromCurrencyCode) {
        this.fromCurrencyCode = fromCurrencyCode;
    }

    /**
     * Gets the exchange rate validation date
     * 
     * @return the exchange rate validation date {@link DateDTO}
     */
    public DateDTO getExchangeRateDate() {
        return exchangeRateDate;
    }

    /**
     * Sets the exchange rate validation date.
     * 
     * @param exchangeRateDate the exchange rate validation date to set
     */
    public void setExchangeRateDate(final DateDTO exchangeRateDate) {
        this.exchangeRateDate = exchangeRateDate;
    }

    /**
     * Gets the {@link Currency#code}. The exchange rate is made to this currency.
     * 
     * @return the {@link Currency#code}
     */
    public String getToCurrencyCode() {
        return toCurrencyCode;
    }

    /**
     * Sets the {@link Currency#code} to which the exchange rate is created.
     * 
     * @param currencyCode the {@link Currency#code} to set
     */
    public void setToCurrencyCode(final String currencyCode) {
        this.toCurrencyCode = currencyCode;
    }

    /**
     * Returns whether only the last existing exchange rate should be searched for.
     * 
     * @return <code>true</code> if only the last existing exchange rate should be searched for, <code>false</code>
     *         otherwise
     */
    public boolean isLatestExchangeRate() {
        return latestExchangeRate;
    }

    /**
     * Sets whether only the last exchange rate should be searched for.
     * 
     * @param latestExchangeRate pass <code>true</code> if only the latest exchange rate should be searched for,
     *            otherwise <code>false</code>
     */
    public void setLatestExchangeRate(final boolean latestExchangeRate) {
        this.latestExchangeRate = latestExchangeRate;
    }

    /**
     * Getter for the filter from date field
     * 
     * @return the from date
     */
    public DateDTO getFromDate() {
        return fromDate;
    }

    /**
     * Setter for the filter from date field
     * 
     * @param fromDate the from date to set
     */
    public void setFromDate(final DateDTO fromDate) {
        this.fromDate = fromDate;
    }

    /**
     * Getter for the filter to date field
     * 
     * @return the to date
     */
    public DateDTO getToDate() {
        return toDate;
    }

    /**
     * Setter for the filter to date field
     * 
     * @param toDate the to date to set
     */
    public void setToDate(final DateDTO toDate) {
        this.toDate = toDate;
    }

}
