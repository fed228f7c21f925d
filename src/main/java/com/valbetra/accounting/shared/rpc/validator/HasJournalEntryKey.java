package com.valbetra.accounting.shared.rpc.validator;

/**
 * Helper interface for requests that pass a {@link GLJournalEntry} encoded key
 * 
 * 
 *
 */
public interface HasJournalEntryKey {

    /**
     * @return the encoded key of the {@link GLJournalEntry} this request is targeted (i.e. as done in the GET)
     */
    public String getJournalEntryKey();
    
}
