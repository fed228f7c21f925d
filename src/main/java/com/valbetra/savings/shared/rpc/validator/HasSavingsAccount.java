/*
 * Exposes an implementing object's savings account through one getter that callers can rely on.
 */
package com.valbetra.savings.shared.rpc.validator;

import com.valbetra.savings.shared.model.SavingsAccount;

public interface HasSavingsAccount {

	public SavingsAccount getSavingsAccount();
}
