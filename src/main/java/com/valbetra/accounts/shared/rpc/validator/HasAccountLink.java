package com.valbetra.accounts.shared.rpc.validator;

import com.valbetra.accounts.shared.model.AccountLink;

/**
 * Any object which holds an account link.
 */
public interface HasAccountLink {

    /**
     * @return the account link
     */
    AccountLink getAccountLink();
}
