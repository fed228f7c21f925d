package com.valbetra.savings.shared.model;

import java.io.Serializable;

/**
 * The details of a deposit made into a savings account.
 */
public class DepositDetails implements Serializable {

    private static final long serialVersionUID = -4012870452553452126L;
}
