package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The loan terms set by a terms-changed loan transaction: the principal payment, as a flat amount or as a percentage
 * of the outstanding principal.
 */
@PersistenceCapable(detachable = "true")
public class LoanTransactionTerms implements Serializable {

    private static final long serialVersionUID = -7215390246012885624L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaymentAmount;

    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal principalPaymentPercentage;

    public LoanTransactionTerms() {
    }

    public Money getPrincipalPaymentAmount() {
        return Money.from(principalPaymentAmount);
    }

    public BigDecimal getPrincipalPaymentPercentage() {
        return principalPaymentPercentage;
    }

    /**
     * @return true if the terms set a principal payment amount or percentage
     */
    public boolean hasPrincipalPayment() {
        return principalPaymentAmount != null || principalPaymentPercentage != null;
    }

    @Override
    public String toString() {
        return "principal payment " + (principalPaymentAmount != null ? principalPaymentAmount : principalPaymentPercentage + "%");
    }
}
