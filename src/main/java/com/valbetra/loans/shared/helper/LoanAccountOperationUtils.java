/*
 * Works out which loan account operations may be locked, and turns a wanted list of locked
 * operations into the lock and unlock changes needed against the account's current locks.
 * getAvailableLockOperations merges the account's existing locks with the operations that the
 * product's fees or penalty settings make relevant. getLoanOperations walks every operation type
 * and emits only the changes. containsLockOperation is the shared test, and treats a null lock
 * list as having no locks.
 */
package com.valbetra.loans.shared.helper;

import com.google.common.collect.Lists;
import com.google.inject.Inject;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.loans.shared.dto.LoanAccountOperation;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanAccountOperationType;
import com.valbetra.loans.shared.model.LoanProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LoanAccountOperationUtils {

    /**
     * Private constructor keeps the class from being instantiated; all its members are static.
     */
    @Inject
    private LoanAccountOperationUtils() {}

    public static List<LoanAccountOperationType> getAvailableLockOperations(final LoanAccount account, final LoanProduct product) {

	final Set<LoanAccountOperationType> lockOperations = new HashSet<LoanAccountOperationType>();
	boolean hasLateRepaymentFees = false;

	// A null fee list leaves the flag false, so APPLY_FEES is not offered.
	if (product.getFees() != null) {
	    for (final PredefinedFee fee : product.getFees()) {
		if (fee.getTrigger().equals(PredefinedFee.Trigger.LATE_REPAYMENT)) {
		    hasLateRepaymentFees = true;
		}
	    }
	}
	// Existing locks are always kept, even when the product no longer makes that operation
	// relevant.
	if (account.getLockedOperations() != null) {
	    lockOperations.addAll(account.getLockedOperations());
	}
	lockOperations.add(LoanAccountOperationType.APPLY_INTEREST);
	if (hasLateRepaymentFees) {
	    lockOperations.add(LoanAccountOperationType.APPLY_FEES);
	}
	// Penalties are offered if either the product or the account uses a penalty method other than
	// NONE.
	if (!product.getLoanPenaltyCalculationMethod().equals(LoanPenaltyCalculationMethod.NONE) || !account.getLoanPenaltyCalculationMethod().equals(LoanPenaltyCalculationMethod.NONE)) {
	    lockOperations.add(LoanAccountOperationType.APPLY_PENALTIES);
	}

	final List<LoanAccountOperationType> lockedOperations = new ArrayList<LoanAccountOperationType>();
	// Collecting into a set first removes duplicates, e.g. an account that already locks
	// APPLY_INTEREST still lists it once; sorting then puts the types in enum declaration order.
	lockedOperations.addAll(lockOperations);
	Collections.sort(lockedOperations);

	return lockedOperations;
    }

    public static List<LoanAccountOperationType> getAllAccountOperationTypes() {
        return Lists.newArrayList(LoanAccountOperationType.values());
    }

    public static boolean containsLockOperation(final LoanAccount account, final LoanAccountOperationType operationType) {
	return account.getLockedOperations() != null && account.getLockedOperations().contains(operationType);
    }

    public static List<LoanAccountOperation> getLoanOperations(final LoanAccount account, List<LoanAccountOperationType> loanAccountOperationTypes) {
	final List<LoanAccountOperation> operations = new ArrayList<LoanAccountOperation>();
	// The loop follows enum declaration order, so the output order does not depend on the order of
	// the wanted list.
	for (final LoanAccountOperationType loanAccountOperationType : getAllAccountOperationTypes()) {
	    LoanAccountOperation loanAccountOperation = processOperation(account, loanAccountOperationTypes, loanAccountOperationType);
	    if (loanAccountOperation != null) {
		operations.add(loanAccountOperation);
	    }
	}
	return operations;
    }

    /**
     * A wanted type yields a lock entry only if it is not already locked; any other type yields an
     * unlock entry only if it is locked; null means no change. E.g. wanted [APPLY_FEES] with the
     * account locking [APPLY_INTEREST] gives (APPLY_FEES, true) and (APPLY_INTEREST, false).
     */
    private static LoanAccountOperation processOperation(final LoanAccount account, List<LoanAccountOperationType> loanAccountOperations, final LoanAccountOperationType loanAccountOperationType) {
	if (loanAccountOperations.contains(loanAccountOperationType)) {
	    return checkAccountForLockAndWrapOperation(account, loanAccountOperationType);
	}
	return checkAccountForUnlockAndWrapOperation(account, loanAccountOperationType);
    }

    private static LoanAccountOperation checkAccountForLockAndWrapOperation(final LoanAccount account, final LoanAccountOperationType loanAccountOperationType) {
	if (!containsLockOperation(account, loanAccountOperationType)) {
	    return new LoanAccountOperation(loanAccountOperationType, true);
	}
	return null;
    }

    private static LoanAccountOperation checkAccountForUnlockAndWrapOperation(final LoanAccount account, final LoanAccountOperationType loanAccountOperationType) {
	if (containsLockOperation(account, loanAccountOperationType)) {
	    return new LoanAccountOperation(loanAccountOperationType, false);
	}
	return null;
    }

    /**
     * An account with a null lock list can always have fees applied.
     */
    public static boolean canFeesBeApplied(final LoanAccount account) {
        boolean accountIsLocked = containsLockOperation(account, LoanAccountOperationType.APPLY_FEES);
        return !accountIsLocked;
    }

}
