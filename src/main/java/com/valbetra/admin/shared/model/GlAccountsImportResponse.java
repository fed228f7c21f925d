package com.valbetra.admin.shared.model;

import com.valbetra.accounting.server.model.GLJournalEntryDetails;
import com.valbetra.accounting.shared.model.GLAccountType;

/**
 * The response object for gl accounts import
 * 
 * 
 */
public class GlAccountsImportResponse {

    /*
     * ENCODED GL ACCOUNT KEY OF NEW IMPORTED GL ACCOUNT
     */
    private String glAccountsKey;

    /*
     * NEW CREATED ACCOUNT TYPE
     */
    private GLAccountType glAccountType;

    /*
     * GL JOURNAL ENTRY DETAILS
     */
    private GLJournalEntryDetails entryDetails;

    /**
     * Creates the response.
     * 
     * @param glAccountsId
     *            the encoded account key
     * @param glAccountType
     *            the gl account type
     * @param entryDetails
     *            the details
     */
    public GlAccountsImportResponse(final String glAccountsId, final GLAccountType glAccountType,
            final GLJournalEntryDetails entryDetails) {
        // The glAccountsId argument is stored as glAccountsKey and read back through
        // getGlAccountsKey.
        this.glAccountsKey = glAccountsId;
        this.glAccountType = glAccountType;
        // Fields are set only here and there are no setters, so a response keeps these values
        // after creation.
        this.entryDetails = entryDetails;
    }

    /**
     * @return the glAccountsKey
     */
    public String getGlAccountsKey() {
        return glAccountsKey;
    }

    /**
     * @return the glAccountType
     */
    public GLAccountType getGlAccountType() {
        return glAccountType;
    }

    /**
     * @return the entryDetails
     */
    public GLJournalEntryDetails getEntryDetails() {
        return entryDetails;
    }
}
