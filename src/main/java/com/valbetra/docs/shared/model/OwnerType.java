/*
 * Lists the kinds of document holder, each optionally tied to the extension location where its
 * view renders extensions, which getLocation returns.
 */
package com.valbetra.docs.shared.model;

import com.valbetra.extensions.shared.model.ExtensionLocation;

/**
 * An enum to distinguish the type of the document holder
 *
 */
public enum OwnerType {
    CLIENT(ExtensionLocation.CLIENT_VIEW),
    GROUP(ExtensionLocation.GROUP_VIEW),
    LOAN_PRODUCT(ExtensionLocation.LOAN_PRODUCT_VIEW),
    SAVINGS_PRODUCT(ExtensionLocation.DEPOSIT_PRODUCT_VIEW),
    CENTRE(ExtensionLocation.CENTRE_VIEW),
    BRANCH(ExtensionLocation.BRANCH_VIEW),
    USER(ExtensionLocation.USER_VIEW),
    LOAN_ACCOUNT(ExtensionLocation.LOAN_ACCOUNT_VIEW),
    /**
     * These four use the no-argument constructor, so their location stays null.
     */
    DEPOSIT_ACCOUNT(),
    ID_DOCUMENT(),
    LINE_OF_CREDIT(),
    GL_JOURNAL_ENTRY();

    private ExtensionLocation location = null;

    private OwnerType () {
        // values without location defined
    }

    private OwnerType (ExtensionLocation location) {
        this.location = location;
    }

    /**
     * @return the location
     */
    public ExtensionLocation getLocation() {
        // Null for the four types built without a location, so callers must handle it.
        return location;
    }
}
