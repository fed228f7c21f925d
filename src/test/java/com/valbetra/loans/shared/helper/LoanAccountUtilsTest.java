/*
 * Tests two loan account helpers. One copies a product's grace, penalty, schedule and first due
 * date settings onto a new account. The other, for a locked account, sets the due amounts of some
 * balance elements to their balances and returns the elements it set.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.Assert.assertEquals;

import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.GracePeriodType;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanAccountOperationType;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;

import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;

import org.junit.Test;

/**
 * L3: the product settings copied to an account, and the due amounts of a locked account set from its balances.
 */
public class LoanAccountUtilsTest {

    @Test
    public void copiesTheProductSettingsToTheAccount() {
        LoanProduct product = new LoanProduct();
        // A payment plan product with no repayment schedule method.
        product.setLoanProductType(LoanProductType.PAYMENT_PLAN);
        product.setRepaymentScheduleMethod(RepaymentScheduleMethod.NONE);
        product.setGracePeriodType(GracePeriodType.PAY_INTEREST_ONLY);
        product.setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod.OUTSTANDING_PRINCIPAL);
        product.setDefaultFirstRepaymentDueDateOffset(7);
        LoanAccount account = new LoanAccount();

        LoanAccountUtils.copyProductSettingsToAccount(product, account);

        // Grace type and penalty method are copied unchanged.
        assertEquals(GracePeriodType.PAY_INTEREST_ONLY, account.getGracePeriodType());
        assertEquals(LoanPenaltyCalculationMethod.OUTSTANDING_PRINCIPAL, account.getLoanPenaltyCalculationMethod());
        // a product without schedule gives its accounts a fixed one
        assertEquals(RepaymentScheduleMethod.FIXED, account.getRepaymentScheduleMethod());
        // The first due date offset is copied as the Integer 7.
        assertEquals(Integer.valueOf(7), account.getDefaultFirstRepaymentDueDateOffset());
    }

    @Test
    public void lockedAccountDuesBecomeTheBalancesOfTheLockedElements() {
        LoanAccount account = new LoanAccount();
        // Balances are 800 principal, 40 interest and 15 fee.
        account.setBalance(RepaymentAllocationElement.PRINCIPAL, Money.from("800"));
        account.setBalance(RepaymentAllocationElement.INTEREST, Money.from("40"));
        account.setBalance(RepaymentAllocationElement.FEE, Money.from("15"));
        // An account that is not locked gets no due amounts set, which shows as an empty result.
        assertEquals(0, LoanAccountUtils.updateLockedAccountDueAmounts(account).size());

        // The account is made active before it is locked with interest application locked.
        account.setToActive();
        account.setToLocked(new Date(), Arrays.asList(LoanAccountOperationType.APPLY_INTEREST));
        // Principal and interest are the elements set; fee is not, although it holds a balance of
        // 15.
        assertEquals(EnumSet.of(RepaymentAllocationElement.PRINCIPAL, RepaymentAllocationElement.INTEREST),
                LoanAccountUtils.updateLockedAccountDueAmounts(account));
        // Interest due becomes its balance, 40, while the fee due stays zero.
        assertEquals(0, account.getDueAmount(RepaymentAllocationElement.INTEREST).compareTo(Money.from("40")));
        assertEquals(0, account.getDueAmount(RepaymentAllocationElement.FEE).compareTo(Money.zero()));
    }
}
