package com.valbetra.core.server.model;

import com.valbetra.accounts.shared.rpc.exception.AccountsException;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.core.shared.model.changeconfirmation.EntityChangesHolder;

import net.customware.gwt.dispatch.shared.ActionException;

/**
 * Implementation of this interface detects changes on a particular entity
 *
 */
public interface IsChangeDetectableService {

    /**
     * Loads the current changes of the given entity
     *
     * @param entity entity which we want to know changes about
     * @param transactionInfo transactionInfo of the current transaction
     * @return the total changes found on this entity
     * @throws ActionException
     * @throws AccountsException
     */
    public EntityChangesHolder execute(ChangeConfirmationEntity entity, TransactionInfo transactionInfo) throws ActionException, AccountsException;

}
