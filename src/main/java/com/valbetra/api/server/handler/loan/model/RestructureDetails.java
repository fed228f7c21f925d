/*
 * Groups the amounts a loan restructure request can carry, four write-offs split by balance type
 * and a top-up amount, as plain mutable BigDecimal fields.
 */
package com.valbetra.api.server.handler.loan.model;

import java.math.BigDecimal;

/**
 * This class represents all the parameters needed to execute the restructure
 */
public class RestructureDetails {

    /**
     * Stays null when the request leaves it out, which differs from an explicit zero; the same
     * holds for every amount here.
     */
    private BigDecimal principalWriteOff;

    private BigDecimal interestWriteOff;

    private BigDecimal penaltyWriteOff;

    private BigDecimal feesWriteOff;

    private BigDecimal topUpAmount;

    /**
     * The parameter name differs from the field, but the value is stored as principalWriteOff.
     */
    public void setPrincipalWriteOff(final BigDecimal writeOffAmount) {
        this.principalWriteOff = writeOffAmount;
    }

    public BigDecimal getPrincipalWriteOff() {
        return this.principalWriteOff;
    }

    public BigDecimal getTopUpAmount() {
        return this.topUpAmount;
    }

    public void setTopUpAmount(final BigDecimal topUpAmount) {
        this.topUpAmount = topUpAmount;
    }

    public BigDecimal getInterestWriteOff() {
        return this.interestWriteOff;
    }

    public void setInterestWriteOff(final BigDecimal interestWriteOff) {
        this.interestWriteOff = interestWriteOff;
    }

    public BigDecimal getPenaltyWriteOff() {
        return this.penaltyWriteOff;
    }

    public void setPenaltyWriteOff(final BigDecimal penaltyWriteOff) {
        this.penaltyWriteOff = penaltyWriteOff;
    }

    public BigDecimal getFeesWriteOff() {
        return this.feesWriteOff;
    }

    public void setFeesWriteOff(final BigDecimal feesWriteOff) {
        this.feesWriteOff = feesWriteOff;
    }
}
