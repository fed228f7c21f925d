package com.valbetra.loans.shared.model;

import java.io.Serializable;

/**
 * An edited (custom) repayment schedule of a loan account, as compared by the activity feed to record the changes
 * made to the installments.
 */
public class CustomRepaymentsSchedule implements Serializable {

    private static final long serialVersionUID = 7746128690341458829L;
}
