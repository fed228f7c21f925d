/*
 * Checks ValidatePatchSavingsAccountHelper against a patch of a savings account, described by the
 * account, the fields changed and the product. Each case expects InvalidSavingsParametersException
 * with one Reason; the account type, the account state and the product's overdraft settings decide
 * which one. Accepted cases return without an exception.
 */
package com.valbetra.api.server.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.inject.Guice;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.savings.server.model.SavingsAccountStoreProperties;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.savings.shared.model.SavingsType;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException.Reason;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

public class ValidatePatchSavingsAccountHelperTest {

    private final ValidatePatchSavingsAccountHelper helper =
            Guice.createInjector().getInstance(ValidatePatchSavingsAccountHelper.class);

    @Test
    public void overdraftLimitOnAProductWithoutOverdraftIsRefusedAndWithinItsMaximumAccepted() throws Exception {
        // A current account asking for an overdraft of 500.
        SavingsAccount account = account(SavingsType.CURRENT_ACCOUNT);
        account.setAllowOverdraft(true);
        account.setOverdraftLimit(new BigDecimal("500"));
        // A new product is used as it comes, with no overdraft set on it.
        SavingsProduct product = new SavingsProduct();

        assertRefused(account, product, FieldChangeName.OVERDRAFT_LIMIT, Reason.ACCOUNT_DOES_NOT_ALLOW_OVERDRAFT);

        // Once the product allows overdrafts up to 1000, a limit of 500 is accepted.
        product.setAllowOverdraft(true);
        product.setMaxOverdraftLimit(new BigDecimal("1000"));
        helper.validate(properties(account, FieldChangeName.OVERDRAFT_LIMIT), product);

        // 1500 is over the product's maximum of 1000.
        account.setOverdraftLimit(new BigDecimal("1500"));
        assertRefused(account, product, FieldChangeName.OVERDRAFT_LIMIT, Reason.MAXIMUM_OVERDRAFT_LIMIT_EXCEEDED);
    }

    @Test
    public void fieldsAreRefusedForAccountTypesAndStatesThatDoNotAllowTheirChange() throws Exception {
        SavingsProduct product = new SavingsProduct();

        // Regular savings accounts refuse a target amount because of their type.
        SavingsAccount regularSavings = account(SavingsType.REGULAR_SAVINGS);
        regularSavings.setTargetAmount(new BigDecimal("100"));
        assertRefused(regularSavings, product, FieldChangeName.TARGET_AMOUNT, Reason.ACCOUNT_DOES_NOT_ALLOW_TARGET_AMOUNT);

        // Savings plans refuse the target amount change with a state reason: the account is
        // ACTIVE.
        SavingsAccount activePlan = account(SavingsType.SAVINGS_PLAN);
        activePlan.setTargetAmount(new BigDecimal("100"));
        assertRefused(activePlan, product, FieldChangeName.TARGET_AMOUNT, Reason.INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE);

        // This account never allowed an overdraft, and changing its expiry date is refused with
        // the overdraft reason.
        SavingsAccount noOverdraft = account(SavingsType.CURRENT_ACCOUNT);
        assertRefused(noOverdraft, product, FieldChangeName.EXPIRY_DATE, Reason.ACCOUNT_DOES_NOT_ALLOW_OVERDRAFT);
    }

    /**
     * Runs validate and expects it to throw with the given reason; acceptance fails the test.
     */
    private void assertRefused(SavingsAccount account, SavingsProduct product, FieldChangeName field, Reason expected)
            throws Exception {
        try {
            helper.validate(properties(account, field), product);
            fail("the change of " + field + " was accepted");
        } catch (InvalidSavingsParametersException e) {
            assertEquals(expected, e.getReason());
        }
    }

    private static SavingsAccount account(SavingsType type) {
        // Every account here is "S-1" in EUR, is ACTIVE, and varies only by type.
        SavingsAccount account = new SavingsAccount("S-1", "EUR");
        account.setAccountType(type);
        account.setAccountState(AccountState.ACTIVE);
        return account;
    }

    private static SavingsAccountStoreProperties properties(SavingsAccount account, FieldChangeName changedField) {
        // Only the one field under test is marked as changed; the other two arguments are null and
        // false.
        return new SavingsAccountStoreProperties(account, Arrays.asList(changedField), null, false);
    }
}
