package com.valbetra.api.server.service.info.model;

import java.util.List;

/**
 * Search info. It contains:
 * <ul>
 * <li>a {@link List} of {@link SearchInfoFilterElement} items</li>
 * <li>the different filter selections for the supported entities</li>
 * </ul>
 * 
 * 
 * @see SearchInfoFilterElement
 */
public class SearchInfo {

    /**
     * The {@link List} of {@link SearchInfoFilterElement} items. Each {@link SearchInfoFilterElement} item holds a
     * {@link FilterElement}, {@link FilterConstraintValues} and a {@link List} of {@link DataType} that represent
     * the data types this filter element is available for
     */
    private List<SearchInfoFilterElement>   filterElements;

    // The different filter selections of Search Info
    private List<SearchInfoFilterSelection> clientFilterSelections;
    /**
     * Each list holds the selections for one entity. Every list starts as null and stays null
     * until its setter is called.
     */
    private List<SearchInfoFilterSelection> groupFilterSelections;
    private List<SearchInfoFilterSelection> loanFilterSelections;
    private List<SearchInfoFilterSelection> trancheFilterSelections;
    private List<SearchInfoFilterSelection> disbursementDetailsSelections;
    private List<SearchInfoFilterSelection> savingsFilterSelections;
    private List<SearchInfoFilterSelection> transactionFilterSelections;
    private List<SearchInfoFilterSelection> notificationMessageFilterSelections;
    private List<SearchInfoFilterSelection> glJournalEntriesFilterSelections;

    /**
     * @return the filterElements
     */
    public List<SearchInfoFilterElement> getFilterElements() {
        // This returns the stored list itself, not a copy, so changes made through it show up in
        // this object. It is null until setFilterElements is called.
        return filterElements;
    }

    /**
     * @param filterElements the filterElements to set
     */
    public void setFilterElements(List<SearchInfoFilterElement> filterElements) {
        // This keeps the given reference as is; null is accepted and later returned unchanged.
        this.filterElements = filterElements;
    }

    /**
     * @return the clientFilterSelections
     */
    public List<SearchInfoFilterSelection> getClientFilterSelections() {
        return clientFilterSelections;
    }

    /**
     * @param clientFilterSelections the clientFilterSelections to set
     */
    public void setClientFilterSelections(List<SearchInfoFilterSelection> clientFilterSelections) {
        this.clientFilterSelections = clientFilterSelections;
    }

    /**
     * @return the groupFilterSelections
     */
    public List<SearchInfoFilterSelection> getGroupFilterSelections() {
        return groupFilterSelections;
    }

    /**
     * @param groupFilterSelections the groupFilterSelections to set
     */
    public void setGroupFilterSelections(List<SearchInfoFilterSelection> groupFilterSelections) {
        this.groupFilterSelections = groupFilterSelections;
    }

    /**
     * @return the loanFilterSelections
     */
    public List<SearchInfoFilterSelection> getLoanFilterSelections() {
        return loanFilterSelections;
    }

    /**
     * @param loanFilterSelections the loanFilterSelections to set
     */
    public void setLoanFilterSelections(List<SearchInfoFilterSelection> loanFilterSelections) {
        this.loanFilterSelections = loanFilterSelections;
    }

    /**
     * @return the savingsFilterSelections
     */
    public List<SearchInfoFilterSelection> getSavingsFilterSelections() {
        return savingsFilterSelections;
    }

    /**
     * @param savingsFilterSelections the savingsFilterSelections to set
     */
    public void setSavingsFilterSelections(List<SearchInfoFilterSelection> savingsFilterSelections) {
        this.savingsFilterSelections = savingsFilterSelections;
    }

    /**
     * @return the transactionFilterSelections
     */
    public List<SearchInfoFilterSelection> getTransactionFilterSelections() {
        return transactionFilterSelections;
    }

    /**
     * @param transactionFilterSelections the transactionFilterSelections to set
     */
    public void setTransactionFilterSelections(List<SearchInfoFilterSelection> transactionFilterSelections) {
        this.transactionFilterSelections = transactionFilterSelections;
    }

    /**
     * This has the same contract as the other getters: the stored list, or null if the setter was
     * never called.
     */
    public List<SearchInfoFilterSelection> getNotificationMessageFilterSelections() {
        return notificationMessageFilterSelections;
    }

    /**
     * Stores the reference without copying it; a later change to the caller's list shows up in
     * this object.
     */
    public void setNotificationMessageFilterSelections(List<SearchInfoFilterSelection> notificationMessageFilterSelections) {
        this.notificationMessageFilterSelections = notificationMessageFilterSelections;
    }

    /**
     * This returns the tranche selections list as stored, or null if setTrancheFilterSelections
     * was never called.
     */
    public List<SearchInfoFilterSelection> getTrancheFilterSelections() {
        return trancheFilterSelections;
    }

    public void setTrancheFilterSelections(List<SearchInfoFilterSelection> trancheFilterSelections) {
        this.trancheFilterSelections = trancheFilterSelections;
    }

    /**
     * @return the disbursementDetailsSelections
     */
    public List<SearchInfoFilterSelection> getDisbursementDetailsSelections() {
        // The name has no "Filter" part, unlike the other selection accessors, so callers must use
        // exactly this name.
        return disbursementDetailsSelections;
    }

    /**
     * @param disbursementDetailsSelections the disbursementDetailsSelections to set
     */
    public void setDisbursementDetailsSelections(List<SearchInfoFilterSelection> disbursementDetailsSelections) {
        this.disbursementDetailsSelections = disbursementDetailsSelections;
    }

    /**
     * @return the glJournalEntriesFilterSelections
     */
    public List<SearchInfoFilterSelection> getGlJournalEntriesFilterSelections() {
        return glJournalEntriesFilterSelections;
    }

    /**
     * @param glJournalEntriesFilterSelections the glJournalEntriesFilterSelections to set
     */
    public void setGlJournalEntriesFilterSelections(List<SearchInfoFilterSelection> glJournalEntriesFilterSelections) {
        this.glJournalEntriesFilterSelections = glJournalEntriesFilterSelections;
    }
}
