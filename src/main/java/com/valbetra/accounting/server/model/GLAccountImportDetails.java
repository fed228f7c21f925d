package com.valbetra.accounting.server.model;

/**
 * The details of one GL account read by an import, stored in a {@link GLAccountsImportContainer} by its GL code
 */
public class GLAccountImportDetails {
}
