package com.valbetra.loans.server.model;

import com.valbetra.accounts.shared.model.AccountImportDetails;

/**
 * Holds the information of a loan account read from an import file.
 */
public class LoanAccountImportDetails extends AccountImportDetails {

    private static final long serialVersionUID = -2283920174553716092L;

}
