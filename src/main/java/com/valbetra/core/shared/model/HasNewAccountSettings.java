package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.AccountState;

/**
 * A product holding the settings of the new accounts made from it (their ID generation).
 */
public interface HasNewAccountSettings extends HasIdGenerator {

    void setAccountInitialState(AccountState accountInitialState);
}
