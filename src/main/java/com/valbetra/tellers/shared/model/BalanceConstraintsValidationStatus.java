/*
 * Records the result of checking a balance against its limits: a success flag, or a failure with
 * its reason (above the maximum or under the minimum) and the amount involved. It implements
 * Serializable, and its setters let fields change after construction.
 */
package com.valbetra.tellers.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class BalanceConstraintsValidationStatus implements Serializable {

    private static final long serialVersionUID = -8002962230991468484L;

    public static enum ValidationFailReason {
        ABOVE_MAX, UNDER_MIN
    }

    private ValidationFailReason validationFailReason;

    private BigDecimal amount;

    private boolean validationSucceeded;

    /**
     * Leaves every field unset: the flag is false, and reason and amount are null.
     */
    BalanceConstraintsValidationStatus() {}

    /**
     * Sets only the flag, so passing false gives a failure with no reason or amount.
     */
    public BalanceConstraintsValidationStatus(final boolean validationSucceeded) {
        this.validationSucceeded = validationSucceeded;
    }

    public BalanceConstraintsValidationStatus(final ValidationFailReason validationFailReason,
            final BigDecimal amount) {
        this.validationFailReason = validationFailReason;
        this.amount = amount;
        // A reason always means failure, so the flag is forced to false.
        this.validationSucceeded = false;
    }

    public ValidationFailReason getValidationFailReason() {
        return validationFailReason;
    }

    public void setValidationFailReason(final ValidationFailReason validationFailReason) {
        this.validationFailReason = validationFailReason;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(final BigDecimal amount) {
        this.amount = amount;
    }

    public boolean isValidationSucceeded() {
        return validationSucceeded;
    }

    /**
     * Setting true here leaves any earlier reason and amount in place.
     */
    public void setValidationSucceeded(final boolean validationSucceeded) {
        this.validationSucceeded = validationSucceeded;
    }

}
