package com.valbetra.core.shared.data;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A value given either as an amount or as a percentage.
 */
public class AmountOrPercentageValue implements Serializable {

    private static final long serialVersionUID = -4213675530264707722L;

    private Money amount;

    private BigDecimal percentage;

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public void setPercentage(BigDecimal percentage) {
        this.percentage = percentage;
    }
}
