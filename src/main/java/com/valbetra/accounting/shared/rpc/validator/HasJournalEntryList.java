package com.valbetra.accounting.shared.rpc.validator;

import com.valbetra.accounting.shared.model.GLJournalEntry;

import java.util.List;

/**
 * 
 * Helper interface for passing around and validating a list of journal entries
 *
 */
public interface HasJournalEntryList {
    
    /**
     * Getter for the passed list of {@link GLJournalEntry}
     * 
     * @return a list of {@link GLJournalEntry}
     */
    public List<GLJournalEntry> getJournalEntryList();

}
