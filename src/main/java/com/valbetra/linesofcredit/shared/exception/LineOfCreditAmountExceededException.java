package com.valbetra.linesofcredit.shared.exception;

import com.valbetra.core.shared.model.Money;

/**
 * Thrown when the accounts would consume more than the amount of the line of credit.
 */
public class LineOfCreditAmountExceededException extends LineOfCreditException {

    private static final long serialVersionUID = 1L;

    private Money maximumExposure;

    public LineOfCreditAmountExceededException() {
        super();
    }

    public Money getMaximumExposure() {
        return maximumExposure;
    }
}
