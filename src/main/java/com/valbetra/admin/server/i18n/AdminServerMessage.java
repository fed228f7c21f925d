/*
 * Declares the admin strings used on the server as GWT Messages methods. Each method returns its
 * @DefaultMessage text unless a locale supplies another, and instances are obtained through the
 * factory named in the interface comment.
 */
package com.valbetra.admin.server.i18n;

import com.google.gwt.i18n.client.Messages;

/**
 * Localized admin messages used on the server. They are obtained through
 * {@code net.lightoze.gwt.i18n.client.LocaleFactory.get(AdminServerMessage.class)}.
 */
public interface AdminServerMessage extends Messages {

    /**
     * By default GWT uses the method names as the translation keys, so renaming a method loses its
     * translations.
     */
    @DefaultMessage("Activities")
    String activities();

    @DefaultMessage("Clients")
    String clients();

    @DefaultMessage("Deposit Accounts")
    String deposit_accounts();

    @DefaultMessage("Deposits Collection")
    String deposits_collection();

    @DefaultMessage("Groups")
    String groups();

    @DefaultMessage("Loan Accounts")
    String loan_accounts();

    @DefaultMessage("Repayments Collection")
    String repayments_collection();

    @DefaultMessage("Transactions")
    String transactions();
}
