package com.valbetra.accounting.shared.model;

import java.io.Serializable;

/**
 * One product's ledger in a {@link ProductLedgerReport}
 */
public class ProductLedger implements Serializable {

    private static final long serialVersionUID = -4178452336290118762L;
}
