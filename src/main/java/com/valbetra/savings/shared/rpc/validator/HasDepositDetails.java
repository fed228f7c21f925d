/*
 * Exposes an implementing object's deposit details as a list through one shared getter.
 */
package com.valbetra.savings.shared.rpc.validator;

import com.valbetra.savings.shared.model.DepositDetails;

import java.util.List;

public interface HasDepositDetails {

	public List<DepositDetails> getDepositDetails();
}
