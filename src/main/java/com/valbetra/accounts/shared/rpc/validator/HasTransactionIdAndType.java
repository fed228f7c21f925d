package com.valbetra.accounts.shared.rpc.validator;

import com.valbetra.accounts.shared.model.Account;

/**
 * Any check with an account transaction id and type.
 */
public interface HasTransactionIdAndType {

    /**
     * @return the type of the account transaction
     */
    Account.Type getTransactionType();

    /**
     * @return the id of the account transaction
     */
    Long getTransactionId();
}
