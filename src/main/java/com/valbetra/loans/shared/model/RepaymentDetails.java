package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.Date;

/**
 * The details of a repayment made on a loan account: the account, the amount and the date.
 */
public class RepaymentDetails implements Serializable {

    private static final long serialVersionUID = 4990184737012218463L;

    private String accountKey;

    private Money amount;

    private Date date;
}
