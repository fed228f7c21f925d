package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * The details, common to loan and savings accounts, of an account imported to the bank.
 */
public class AccountImportDetails implements Serializable {

    private static final long serialVersionUID = -2076442452612838171L;
}
