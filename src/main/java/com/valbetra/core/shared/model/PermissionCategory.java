package com.valbetra.core.shared.model;

/**
 * The categories the {@link Permissions.Permission}s are grouped in.
 */
public enum PermissionCategory {
    ACCOUNTING,
    BRANCHES,
    CENTRES,
    CLIENTS,
    COMMUNICATION_TEMPLATES,
    CURRENCIES,
    DOCUMENTS,
    GENERAL,
    GROUPS,
    INVESTOR_FUNDS,
    LINES_OF_CREDIT,
    LOAN_ACCOUNTS,
    PRODUCTS,
    REPORTING,
    SAVINGS_ACCOUNTS,
    TASKS,
    TELLERING,
    USERS;
}
