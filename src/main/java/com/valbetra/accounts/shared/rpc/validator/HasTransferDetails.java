package com.valbetra.accounts.shared.rpc.validator;

import com.valbetra.accounts.shared.model.TransferDetails;

/**
 * Any object which holds transfer details.
 *
 */
public interface HasTransferDetails {

    /**
     * Returns the transfer details held by this object.
     */
    TransferDetails getTransferDetails();
}
