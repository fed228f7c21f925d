/*
 * Tests which lock operations a loan account is offered, based on the product's fees and penalty
 * calculation method. It also tests how a requested set of locked operations becomes lock and
 * unlock operations measured against the account's current locks.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.dto.LoanAccountOperation;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanAccountOperationType;
import com.valbetra.loans.shared.model.LoanProduct;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * L8: the lock operations offered for a loan account, and the operations to lock or unlock.
 */
public class LoanAccountOperationUtilsTest {

    @Test
    public void productWithLateRepaymentFeesOffersToLockFees() {
        // With no penalty method and no fees, only interest application can be locked.
        LoanProduct product = new LoanProduct();
        product.setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod.NONE);
        LoanAccount account = new LoanAccount();
        account.setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod.NONE);
        assertEquals(Arrays.asList(LoanAccountOperationType.APPLY_INTEREST),
                LoanAccountOperationUtils.getAvailableLockOperations(account, product));

        // A late repayment fee adds fee locking and a penalty method adds penalty locking, giving
        // the order interest, fees, penalties.
        product.setFees(Arrays.asList(new PredefinedFee("late", Money.from("5"), PredefinedFee.Trigger.LATE_REPAYMENT)));
        // The account's own penalty method is still NONE, yet penalties are offered, so the
        // product's method decides here.
        product.setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod.OUTSTANDING_PRINCIPAL);
        assertEquals(Arrays.asList(LoanAccountOperationType.APPLY_INTEREST, LoanAccountOperationType.APPLY_FEES,
                LoanAccountOperationType.APPLY_PENALTIES), LoanAccountOperationUtils.getAvailableLockOperations(account,
                        product));
    }

    @Test
    public void operationsToLockAndUnlockFollowTheLockedOperations() {
        LoanAccount account = new LoanAccount();
        // Locking only fee application is enough to stop fees from being applied.
        account.setToLocked(new Date(), Arrays.asList(LoanAccountOperationType.APPLY_FEES));
        assertFalse(LoanAccountOperationUtils.canFeesBeApplied(account));

        // The request lists the operations that should end up locked.
        List<LoanAccountOperation> operations = LoanAccountOperationUtils.getLoanOperations(account,
                Arrays.asList(LoanAccountOperationType.APPLY_INTEREST));
        // interest is to be locked, fees (locked, not asked for) to be unlocked
        assertEquals(2, operations.size());
        // In this result the lock comes before the unlock.
        assertEquals(LoanAccountOperationType.APPLY_INTEREST, operations.get(0).getOperationType());
        assertTrue(operations.get(0).isLock());
        assertEquals(LoanAccountOperationType.APPLY_FEES, operations.get(1).getOperationType());
        assertFalse(operations.get(1).isLock());

        // Asking for exactly the operations already locked needs no change and gives an empty
        // list.
        assertTrue(LoanAccountOperationUtils.getLoanOperations(account,
                Collections.singletonList(LoanAccountOperationType.APPLY_FEES)).isEmpty());
    }
}
