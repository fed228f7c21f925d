/*
 * Serializable carrier of the fields of one tranche, matching LoanTranche except that the amount
 * is a Money and the expected date a DateDTO. It has only getters and setters, with no conversion
 * or checks, so callers fill each field themselves. There is no equals, so two DTOs compare by
 * identity, unlike the entity, which compares amount and date.
 */
package com.valbetra.loans.shared.dto;

import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTranche;

import java.io.Serializable;

/**
 * Transfer object of a {@link LoanTranche}, with the date as a {@link DateDTO}.
 */
public class LoanTrancheDTO implements Serializable {

    private static final long serialVersionUID = -3380391757127096415L;

    private String encodedKey;

    private Money amount;

    private DateDTO expectedDisbursementDate;

    /**
     * Copied from the tranche; LoanTranche treats a null key as not yet disbursed.
     */
    private String disbursementTransactionKey;

    /**
     * An Integer rather than an int, so a tranche without a position stays null.
     */
    private Integer index;

    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public DateDTO getExpectedDisbursementDate() {
        return expectedDisbursementDate;
    }

    public void setExpectedDisbursementDate(DateDTO expectedDisbursementDate) {
        this.expectedDisbursementDate = expectedDisbursementDate;
    }

    public String getDisbursementTransactionKey() {
        return disbursementTransactionKey;
    }

    public void setDisbursementTransactionKey(String disbursementTransactionKey) {
        this.disbursementTransactionKey = disbursementTransactionKey;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}
