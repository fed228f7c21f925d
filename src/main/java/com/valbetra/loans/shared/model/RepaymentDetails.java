package com.valbetra.loans.shared.model;

import java.io.Serializable;

/**
 * The details of a repayment made on a loan account.
 */
public class RepaymentDetails implements Serializable {

    private static final long serialVersionUID = 4990184737012218463L;
}
