/*
 * Enumerates the scheduled job types and tags each with one ScheduledJobCategory, which is passed
 * to the private constructor and held in a final field. Callers either read the category or use
 * the four predicates, which compare it by identity against one constant each.
 */
package com.valbetra.core.server.cron.job.model;

/**
 * Enumeration holding ScheduledJobs types
 *
 */
public enum ScheduledJobType {

    /**
     * Declaration order fixes ordinal() and the order of values(), so reordering constants changes
     * both.
     */
    AUTO_CLOSE_PAID_OFF_LOANS(ScheduledJobCategory.LOAN),
    AMOUNTS_AMORTIZATION(ScheduledJobCategory.LOAN),
    INTEREST_RATE_UPDATE(ScheduledJobCategory.LOAN),
    TAX_RATE_UPDATE(ScheduledJobCategory.LOAN),
    LOAN_INTEREST_APPLY(ScheduledJobCategory.LOAN),
    LATE_LOAN_CHECKER(ScheduledJobCategory.LOAN),
    PENALTIES_APPLY(ScheduledJobCategory.LOAN),
    DUE_AMOUNTS_UPDATE(ScheduledJobCategory.LOAN),
    AUTO_LOCK_ARREARS_LOANS(ScheduledJobCategory.LOAN),
    CREATE_REVOLVING_CREDIT_DUE_REPAYMENTS(ScheduledJobCategory.LOAN),
    SAVINGS_ACCOUNTS_APPRAISER(ScheduledJobCategory.SAVINGS),
    AUTO_DORMANT_INACTIVE_SAVINGS_ACCOUNTS(ScheduledJobCategory.SAVINGS),
    END_OF_DAY_CLOSURE(ScheduledJobCategory.ORGANIZATION),
    AUTOMATED_TRANSFERS(ScheduledJobCategory.ACCOUNTS),
    /**
     * This and the next constant are ACCOUNTS jobs, so isSavingsJob and isLoanJob return false for
     * them.
     */
    UPDATE_SAVINGS_WITH_PRODUCT_SETTIGNS(ScheduledJobCategory.ACCOUNTS),
    UPDATE_LOANS_WITH_PRODUCT_SETTINGS(ScheduledJobCategory.ACCOUNTS),
    BACKGROUND_PROCESS_EVICTION(ScheduledJobCategory.ORGANIZATION),
    SEND_QUEUED_NOTIFICATIONS(ScheduledJobCategory.ORGANIZATION),
    ORGANISATION_SNAPSHOT(ScheduledJobCategory.ORGANIZATION),
    UPCOMING_REPAYMENTS_CHECKER(ScheduledJobCategory.ORGANIZATION),
    UPCOMING_DISBURSEMENT_CHECKER(ScheduledJobCategory.ORGANIZATION),
    ACCOUNT_IN_ARREARS_CHECKER(ScheduledJobCategory.ORGANIZATION),
    ENFORCE_USER_PASSWORD_RESET(ScheduledJobCategory.ORGANIZATION),
    UPDATE_JOURNAL_ENTRIES_FOR_EARLY_INTEREST_ACCRUAL(ScheduledJobCategory.ORGANIZATION),
    UPDATE_JOURNAL_ENTRIES_FOR_LATE_INTEREST_ACCRUAL(ScheduledJobCategory.ORGANIZATION);

    /**
     * Never null, since every constant passes a category constant.
     */
    private final ScheduledJobCategory jobCategory;

    private ScheduledJobType(ScheduledJobCategory jobCategory) {
        this.jobCategory = jobCategory;
    }

    public ScheduledJobCategory getJobCategory() {
        return jobCategory;
    }

    /**
     * Exactly one of these four predicates is true for any constant, because each category is
     * non-null and ScheduledJobCategory has exactly these four values.
     */
    public boolean isLoanJob() {
        return jobCategory == ScheduledJobCategory.LOAN;
    }

    public boolean isSavingsJob() {
        return jobCategory == ScheduledJobCategory.SAVINGS;
    }

    public boolean isOrganizationJob() {
        return jobCategory == ScheduledJobCategory.ORGANIZATION;
    }

    public boolean isAccountsJob() {
        return jobCategory == ScheduledJobCategory.ACCOUNTS;
    }
}
