package com.valbetra.accounts.shared.rpc.validator;

import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;

/**
 * Any check with an account key and type.
 */
public interface HasAccountKeyAndType extends HasAccountKey {

    /**
     * @return the type of the account
     */
    ProductType getAccountType();
}
