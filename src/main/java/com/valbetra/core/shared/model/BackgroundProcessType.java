package com.valbetra.core.shared.model;

/**
 * The kinds of background processes whose progress is reported.
 */
public enum BackgroundProcessType {
    ACCOUNTING_BALANCE_SHEET_REPORT,
    ACCOUNTING_PRODUCT_LEDGER,
    ACCOUNTING_PROFIT_AND_LOSS_REPORT,
    ACCOUNTING_TRIAL_BALANCE_REPORT,
    CRON_JOBS,
    GENERATE_GL_ACCOUNTS_CLOSURE,
    STORE_HOLIDAYS,
    STORE_HOLIDAYS_FOR_BRANCH;
}
