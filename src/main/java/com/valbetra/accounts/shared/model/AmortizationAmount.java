package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * A part of an amount amortized on a date (see {@link HasAmountAmortized}).
 */
public class AmortizationAmount implements Serializable {

    private static final long serialVersionUID = 6962393406335546735L;
}
