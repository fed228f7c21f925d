package com.valbetra.clients.shared.rpc.validator;

import com.valbetra.core.shared.model.ClientRole;

/**
 * Interface for separable entities that needs a role in an AccountHolder (e.g LoanOfferGuarantor,
 * GuarantyGuarantor extend it)
 *
 */
public interface HasClientRole {

    /**
     * Role the client holds within the account holder; replaceable via setClientRole.
     */
    public ClientRole getClientRole();

    public void setClientRole(ClientRole newRole);
}
