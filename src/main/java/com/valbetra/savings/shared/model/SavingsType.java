package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.ProductCategory;

/**
 * The types of savings products and accounts.
 */
public enum SavingsType implements ProductCategory {
    /** Savings account with deposits and withdrawals at any time */
    REGULAR_SAVINGS,
    /** Account with overdraft facilities, used for payments */
    CURRENT_ACCOUNT,
    /** Term account: one deposit, locked until the maturity date */
    FIXED_DEPOSIT,
    /** Term account: recurring deposits up to a target amount, until the maturity date */
    SAVINGS_PLAN,
    /** Account of an investor, whose funds finance loans */
    INVESTOR_ACCOUNT
}
