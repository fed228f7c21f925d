package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.Date;

/**
 * A part of an amount amortized on a date (see {@link HasAmountAmortized}).
 */
public class AmortizationAmount implements Serializable {

    private static final long serialVersionUID = 6962393406335546735L;

    private Date date;

    private Money amount;

    public AmortizationAmount() {
    }
}
