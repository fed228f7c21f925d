/*
 * Declares what every loan or savings account exposes: identity, creation date, currency, holder,
 * state and sub-state, the assigned branch, centre and user, product, balance and activity flags.
 * The holder is attached through one of two key setters, one per holder kind, instead of being
 * given an AccountHolderType.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.HasCloseable;
import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;

import java.util.Date;

/**
 * The members common to loan and savings accounts.
 */
public interface Account extends HasEncodedKey, HasCloseable {

    /**
     * The base kinds of accounts.
     */
    enum Type {
        LOAN,
        SAVINGS
    }

    String getId();

    String getName();

    String getNotes();

    Date getCreationDate();

    String getCurrencyCode();

    AccountHolder getAccountHolder();

    String getAccountHolderKey();

    AccountHolderType getAccountHolderType();

    void setClientAccountHolderKey(String clientKey);

    void setGroupAccountHolderKey(String groupKey);

    AccountState getAccountState();

    AccountState getAccountSubState();

    String getAssignedBranchKey();

    String getAssignedCentreKey();

    String getAssignedUserKey();

    Type getBaseType();

    ProductType getProductType();

    String getProductTypeKey();

    Money getBalance();

    boolean isActive();

    boolean isDormant();
}
