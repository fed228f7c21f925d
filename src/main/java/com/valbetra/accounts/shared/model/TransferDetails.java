package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * The target of a transfer: the account receiving the funds.
 */
public class TransferDetails implements Serializable {

    private static final long serialVersionUID = -2861307478935470262L;
}
