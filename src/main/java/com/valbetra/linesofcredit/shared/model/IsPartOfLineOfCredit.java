package com.valbetra.linesofcredit.shared.model;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.Money;
import com.valbetra.linesofcredit.shared.rpc.validator.HasLineOfCreditKey;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * An Object that can be part of a line of credit must implement this {@link IsPartOfLineOfCredit} interface.
 * 
 */
public interface IsPartOfLineOfCredit extends HasLineOfCreditKey, HasAccountHolderKeyAndType, Account {

    // Account states, per account type, in which the account consumes from the line of credit amount.
    static final Map<Account.Type, List<AccountState>> CONSUMABLE_LINE_OF_CREDIT_AMOUNT_STATES = Maps
            .newHashMap(ImmutableMap.<Account.Type, List<AccountState>> builder()
                    .put(Account.Type.LOAN,
                            Lists.newArrayList(AccountState.APPROVED, AccountState.ACTIVE, AccountState.ACTIVE_IN_ARREARS))
                    .put(Account.Type.SAVINGS,
                            Lists.newArrayList(AccountState.APPROVED, AccountState.ACTIVE, AccountState.ACTIVE_IN_ARREARS,
                                    AccountState.DORMANT, AccountState.LOCKED, AccountState.MATURED))
                    .build());

    /**
     * Associates the account type with the account class.
     */
    static final Map<Account.Type, Class<?>> PRODUCT_TYPE_TO_ACCOUNT_CLASS = Maps.newHashMap(ImmutableMap.<Account.Type, Class<?>> builder()
            .put(Account.Type.LOAN, LoanAccount.class)
            .put(Account.Type.SAVINGS, SavingsAccount.class)
            .build());

    /**
     * Redeclared from HasLineOfCreditKey so the matching setter sits beside it.
     */
    @Override
    String getLineOfCreditKey();

    void setLineOfCreditKey(String lineOfCreditKey);

    boolean hasLineOfCredit();

    /**
     * Savings accounts also consume in DORMANT, LOCKED and MATURED, unlike loans. Types other than
     * LOAN and SAVINGS have no entry in either map, so a lookup returns null.
     */
    Money getConsumedLineOfCreditAmount();

    /**
     * Gives the key and product type pair that identifies this account within its line of credit.
     */
    LineOfCreditAccountInfo getLineOfCreditAccountInfo();

    Date getStartDate();
}
