package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.HasPredefinedFeeAmounts;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accounts.shared.model.TransactionType;

/**
 * A transaction posted on an account.
 * <p>
 * It contains information about the value of the transaction as well as the
 * account balance.
 *
 */
public interface FinancialTransaction
		extends HasPredefinedFeeAmounts, HasEncodedKey, DateAndIDSortableEntity
{
	/**
	 * Returns the amount of the transaction
	 */
	public Money getAmount();

	/**
	 * Returns the balance
	 */
	public Money getBalance();

	/**
	 * Returns the branch in which the transaction took place
	 */
	public String getBranchKey();

	/**
	 * Returns the centre in which the transaction took place
	 */
	public String getCentreKey();

	/**
	 * Returns the comment associated to the transaction
	 */
	public String getComment();

	/**
	 * Sets the comment
	 */
	public void setComment(String comment);

	/**
	 * Returns the extra details associated to the transaction
	 */
	public TransactionDetails getDetails();

	/**
	 * Returns the encoded key of the account where the transaction took place
	 */
	public String getParentAccountKey();

	/**
	 * Returns the type of the account where the transaction took place
	 */
	public Account.Type getParentAccountType();

	/**
	 * Returns the encoded key of the user who executed the transaction
	 */
	public String getUserKey();

	/**
	 * Returns the encoded key of the till associated with this transaction
	 */
	public String getTillKey();

	/**
	 * Sets the tillKey
	 */
	public void setTillKey(String tillKey);

	/**
	 * Returns the encoded key of the transaction that reverses this transaction
	 * (or null if not reversed)
	 */
	public String getReversalTransactionKey();

	/**
	 * Returns whether this transaction is a reversal
	 */
	public boolean isReversal();

	/**
	 * Returns whether this transaction was reversed (has an associated reversal
	 * transaction)
	 */
	public boolean wasReversed();

	/**
	 * Unlike most getters here, these four have no documented null contract, so callers should not
	 * assume a value is present.
	 */
	public TransactionType getType();

	public TransactionAmounts getTransactionAmounts();

	/**
	 * This is read alongside getOriginalCurrencyCode. An implementation returning one should
	 * define the other consistently.
	 */
	public Money getOriginalAmount();

	public String getOriginalCurrencyCode();

	/**
	 * Returns the encoded key of the product type associated to the parent
	 * account of the transaction (or null if no product type attached to the
	 * account)
	 */
	public String getProductTypeKey();
}
