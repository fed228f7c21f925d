package com.valbetra.accounting.shared.model;

/**
 * Enumeration to transmit the GL journal entry source
 * 
 * 
 */
public enum GLJournalEntrySource {

    /**
     * manually added entry
     */
    MANUAL,

    /**
     * journal entry added by the system, as a result of an action taken
     * within the system
     */
    SYSTEM_GENERATED
}
