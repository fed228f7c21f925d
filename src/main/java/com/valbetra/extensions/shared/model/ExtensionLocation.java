package com.valbetra.extensions.shared.model;

/**
 * Locations where specific extensions can be rendered
 */
public enum ExtensionLocation {
    /**
     * OwnerType refers to several of these, so removing or renaming one breaks those mappings.
     */
    EXTENSION_MENU,
    CLIENT_VIEW,
    REPORTING_VIEW,
    GROUP_VIEW,
    LOAN_PRODUCT_VIEW,
    DEPOSIT_PRODUCT_VIEW,
    LOAN_ACCOUNT_VIEW,
    CENTRE_VIEW,
    BRANCH_VIEW,
    USER_VIEW
}
