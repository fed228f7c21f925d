package com.valbetra.core.server.cron.job.model;

/**
 * Enumeration holding ScheduledJobTypes categories
 */
public enum ScheduledJobCategory {
    /**
     * Each ScheduledJobType constant is bound to exactly one of these categories.
     */
    LOAN,
    SAVINGS,
    ACCOUNTS,
    ORGANIZATION;
}
