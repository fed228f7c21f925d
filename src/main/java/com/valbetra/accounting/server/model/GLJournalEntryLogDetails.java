/*
 * Groups everything needed to log one journal line: the resource amount with its entry type, the
 * shared entry details, the target G/L account, and the branch key. The accessors only store and
 * return references.
 */
package com.valbetra.accounting.server.model;

import com.valbetra.accounting.shared.model.GLAccount;

/**
 * Encapsulates details relevant to a G/L account and an amount for which
 * logging of journal entry should be done
 * 
 * 
 */
public class GLJournalEntryLogDetails {

    private GLFinancialResourceAmount glFinancialResourceAmount;

    private GLJournalEntryDetails glJournalEntryDetails;

    private GLAccount glAccount;

    /**
     * Kept here because GLJournalEntryDetails has no branch field.
     */
    private String branchKey;

    public GLFinancialResourceAmount getGlFinancialResourceAmount() {
	return glFinancialResourceAmount;
    }

    public void setGlFinancialResourceAmount(GLFinancialResourceAmount glFinancialResourceAmount) {
        this.glFinancialResourceAmount = glFinancialResourceAmount;
    }

    public GLJournalEntryDetails getGlJournalEntryDetails() {
        return glJournalEntryDetails;
    }

    public void setGlJournalEntryDetails(GLJournalEntryDetails glJournalEntryDetails) {
        this.glJournalEntryDetails = glJournalEntryDetails;
    }

    public GLAccount getGlAccount() {
        return glAccount;
    }

    public void setGlAccount(GLAccount glAccount) {
        this.glAccount = glAccount;
    }

    public String getBranchKey() {
        return branchKey;
    }

    public void setBranchKey(String branchKey) {
        this.branchKey = branchKey;
    }

    @Override
    public String toString() {
        final String tab = "\t";
        
        // Throws NullPointerException if no resource amount is set. Because that object's toString
        // also starts with a newline, branch "B1" with amount 100 prints as
        // "\nB1\t\n100\t<resource>\t<entryType>", with the branch alone on its own line.
        return "\n" + branchKey + tab + glFinancialResourceAmount.toString();
    }
}
