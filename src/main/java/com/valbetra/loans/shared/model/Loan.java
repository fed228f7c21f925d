package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.HasCloseable;
import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;

/**
 * 
 * Loan.
 *
 */
public interface Loan extends HasCloseable, HasEncodedKey {

    /**
     * @return Mainly useful for deprecated {@link LoanAccount} status field 
     */
    AccountState getState();

    /**
     * @return account sub state
     */
    AccountState getSubState();

    /**
     * @return account total due amount
     */
    Money getTotalDue();

    /**
     * @return account total paid amount
     */
    Money getTotalPaid();

    /**
     * @return account balance
     */
    Money getBalance();

    /**
     * @return the the balance of the interest
     */
    Money getInterestBalance();

    /**
     * @return the interest paid
     */
    Money getInterestPaid();

    /**
     * @return the principal due 
     */
    Money getPrincipalDue();

    /**
     * @return the interest due 
     */
    Money getInterestDue();

    /**
     * @return the total principal paid
     */
    Money getPrincipalPaid();

    /**
     * @return the principal portion from the balance
     */
    Money getPrincipalBalance();

    /**
     * @return the total balance outstanding
     */
    Money getTotalBalanceOutstanding();

    /**
     * @return true when this instance has a closed state with withdrawn sub-state
     */
    boolean isClosedWithdrawn();

    /**
     * @return true if account is current ("ACTIVE", "ACTIVE IN ARREARS"), false otherwise.
     */
    boolean isActive();

    /**
     * @return true if loan is active in arrears
     */
    Boolean isInArrears();

    /**
     * @return true if loan is pending approval
     */
    Boolean isPendingApproval();

    /**
     * @return true if loan is approved or active
     */
    Boolean isApproved();

    /**
     * @return loan type
     */
    LoanType getLoanType();
}
