package com.valbetra.core.shared.data;

import com.valbetra.core.shared.model.Currency;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A foreign currency with its current exchange rate to the base currency.
 */
public class CurrencyExchangeRate implements Serializable {

    private static final long serialVersionUID = 8151012370405374413L;

    private Currency currency;

    private BigDecimal exchangeRate;
}
