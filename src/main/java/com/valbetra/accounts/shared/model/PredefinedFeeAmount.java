/*
 * Records how much of one predefined fee a transaction paid. It links to the PredefinedFee and
 * stores the amount as a plain decimal taken from a Money value.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The amount of a predefined fee paid by a transaction.
 */
@PersistenceCapable(detachable = "true")
public class PredefinedFeeAmount implements Serializable {

    private static final long serialVersionUID = 2446226213834306125L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Stored as a reference in the PREDEFINEDFEEKEY column. Because it is in the default fetch
     * group, the fee is loaded together with this object.
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "PREDEFINEDFEEKEY")
    private PredefinedFee fee;

    /**
     * Uses the same precision as PredefinedFee.amount: up to 50 digits, 10 of them after the
     * point.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal amount;

    public PredefinedFeeAmount() {
    }

    public PredefinedFeeAmount(PredefinedFee fee, Money amount) {
        this.fee = fee;
        setAmount(amount);
    }

    public PredefinedFee getFee() {
        return fee;
    }

    /**
     * Keeps only the decimal from Money.getAmount, so nothing else the Money holds is stored. A
     * null Money clears the amount.
     */
    public void setAmount(Money amount) {
        this.amount = amount != null ? amount.getAmount() : null;
    }
}
