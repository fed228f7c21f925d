package com.valbetra.loans.shared.dto;

import com.valbetra.core.shared.helper.BaseDateFormatter;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.Repayment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Transfer object of an installment of an edited (custom) repayment schedule: its due date and due amounts.
 */
public class CustomRepaymentDTO implements Serializable {

    private static final long serialVersionUID = 8812337613468921950L;

    private String encodedKey;

    private DateDTO dueDate;

    private Money principalDue;

    private Money interestDue;

    private Money feesDue;

    private Money penaltyDue;

    private List<CustomRepaymentSettings> customRepaymentSettings = new ArrayList<>();

    /**
     * Creates the transfer object of the given installment
     *
     * @param repayment the installment
     * @param dateFormatter the formatter of the organization, used for the due date
     */
    public CustomRepaymentDTO(Repayment repayment, BaseDateFormatter dateFormatter) {
        this.encodedKey = repayment.getEncodedKey();
        this.dueDate = repayment.getDueDate() == null ? null : dateFormatter.createDateDTO(repayment.getDueDate());
        this.principalDue = repayment.getPrincipalDue();
        this.interestDue = repayment.getInterestDue();
        this.feesDue = repayment.getFeesDue();
        this.penaltyDue = repayment.getPenaltyDue();
        if (repayment.getCustomSettings() != null) {
            this.customRepaymentSettings.addAll(repayment.getCustomSettings());
        }
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public DateDTO getDueDate() {
        return dueDate;
    }

    public Money getPrincipalDue() {
        return principalDue;
    }

    public Money getInterestDue() {
        return interestDue;
    }

    public Money getFeesDue() {
        return feesDue;
    }

    public Money getPenaltyDue() {
        return penaltyDue;
    }

    public List<CustomRepaymentSettings> getCustomRepaymentSettings() {
        return customRepaymentSettings;
    }
}
