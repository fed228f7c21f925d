package com.valbetra.savings.server.model;

import com.valbetra.accounts.shared.exception.InvalidClientRoleException;
import com.valbetra.accounts.shared.exception.UnableToGenerateIdException;
import com.valbetra.admin.shared.exception.InvalidCustomFieldException;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateException;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.exception.IDAlreadyInUseException;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.exception.InvalidFieldEditException;
import com.valbetra.core.shared.exception.MissingCustomFieldEditRightsException;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;
import com.valbetra.loans.shared.rpc.exception.InvalidAccountStateException;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsAccountException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException;
import com.valbetra.savings.shared.rpc.exception.SavingsException;

/**
 * This is the interface that need to be implemented by the class handling calls for storing
 * savings to allow a default implementation which can be useful in case this method should be
 * reused by other classes.
 */
public interface IsStoreSavingsAccountService {

    /**
     * Stores a savings account
     * 
     * @param storeAccountProperties the properties of the account to be stored.
     * @return the stored account
     * @throws InvalidCustomFieldValueException when the custom field validation has failed
     * @throws InvalidFieldEditException in case of sensitive fields cannot be edited
     * @throws MissingCustomFieldEditRightsException in case of sensitive fields cannot be edited
     * @throws UnableToGenerateIdException when failed to generate the savings account id
     * @throws InvalidClientRoleException if the client role is not enabled for the product
     * @throws InvalidClientStateException when client is in wrong state for savings application
     * @throws InvalidSavingsAccountException when account details are incorrect
     * @throws SavingsException when there is an error validating account properties
     * @throws IDAlreadyInUseException when the ID is already used.
     */
    @Transactional
    public SavingsAccount storeAccount(SavingsAccountStoreProperties storeAccountProperties)
            throws InvalidCustomFieldValueException, InvalidFieldEditException,
            UnableToGenerateIdException, MissingCustomFieldEditRightsException,
            InvalidClientRoleException, InvalidClientStateException,
            InvalidSavingsParametersException, InvalidSavingsAccountException, SavingsException,
            InvalidDependentCustomFieldValueException, InvalidAccountStateException,
            IDAlreadyInUseException, InvalidCustomFieldException;
}
