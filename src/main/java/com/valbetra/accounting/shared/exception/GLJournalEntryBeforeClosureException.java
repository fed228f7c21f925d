package com.valbetra.accounting.shared.exception;

/**
 * Thrown when a journal entry is logged before the last GL accounts closure
 */
public class GLJournalEntryBeforeClosureException extends AccountingException {

    private static final long serialVersionUID = 1L;

    public GLJournalEntryBeforeClosureException() {
        super();
    }
}
