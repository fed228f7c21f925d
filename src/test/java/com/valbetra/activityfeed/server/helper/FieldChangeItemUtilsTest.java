/*
 * Checks how FieldChangeItemUtils finds changed fields between two versions of an entity, and how
 * those changes become activities. getChanges returns flat field changes, each with its original
 * and new value as text. compare returns activities, including ENTITY_CREATED for items added to a
 * list and ENTITY_EDITED for nested settings. A nested object's own changes appear in a child
 * activity instead of in its parent's field list. CreateActivityForChangeFactory builds a single
 * activity for a pair of objects and returns null when nothing differs. ActivityProviderFactory
 * picks a provider from the target type.
 */
package com.valbetra.activityfeed.server.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.activityfeed.server.model.ObjectCompareInput;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.api.server.handler.loan.deserializer.LoanAccountJsonDeserializer;
import com.valbetra.core.shared.model.GenericTransactionTarget.TargetType;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanTranche;
import com.valbetra.loans.shared.model.ProductArrearsSettings;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;
import com.valbetra.savings.shared.model.SavingsProduct;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * F1: the changes between two versions of an entity annotated with @CaptureChanges, and the activities made from them.
 */
public class FieldChangeItemUtilsTest {

    @Test
    public void capturesChangedFieldsAndMakesTheEditActivity() {
        SavingsProduct original = new SavingsProduct();
        original.setName("Savings");
        SavingsProduct changed = new SavingsProduct();
        changed.setName("Savings Plus");
        // Only the name is set on both products, so the name change can be found among whatever
        // else getChanges reports.
        List<FieldChangeItem> productChanges = FieldChangeItemUtils.getChanges(SavingsProduct.class, original, changed);
        FieldChangeItem nameChange = find(productChanges, FieldChangeName.NAME);
        assertEquals("Savings", nameChange.getOriginalValue());
        assertEquals("Savings Plus", nameChange.getNewValue());

        // The two settings differ only in the default interest rate, so exactly one change is
        // expected.
        List<FieldChangeItem> rateChanges = FieldChangeItemUtils.getChanges(InterestProductSettings.class,
                InterestProductSettings.newInstance(new BigDecimal("5.00")),
                InterestProductSettings.newInstance(new BigDecimal("6.5")));
        assertEquals(1, rateChanges.size());
        assertEquals(FieldChangeName.DEFAULT_INTEREST, rateChanges.get(0).getField());
        // The original rate of 5.00 is rendered as "5", so values are written without trailing
        // zeros.
        assertEquals("5", rateChanges.get(0).getOriginalValue());
        assertEquals("6.5", rateChanges.get(0).getNewValue());

        InvestorFund originalFund = fund("2");
        InvestorFund changedFund = fund("3.5");
        // The investor fund target type gets the security provider, and a null target type falls
        // back to the common provider.
        assertTrue(ActivityProviderFactory.createActivityProvider(TargetType.INVESTOR_FUND) instanceof BaseSecurityActivityProvider);
        assertTrue(ActivityProviderFactory.createActivityProvider(null) instanceof CommonActivityProvider);
        // Comparing a fund with commission 2 against one with 3.5 gives one ENTITY_EDITED
        // activity. The activity carries the given user key and a field change for the interest
        // commission.
        Activity activity = CreateActivityForChangeFactory.create(ActivityType.ENTITY_EDITED).createActivityForChange(
                originalFund, changedFund,
                CaptureChangesAnnotationData.createInstance(FieldChangeName.LOAN_ACCOUNT_INVESTOR_FUNDS, false, false),
                "userKey", new Date(), TargetType.INVESTOR_FUND);
        assertEquals(ActivityType.ENTITY_EDITED, activity.getType());
        assertEquals("userKey", activity.getUserKey());
        FieldChangeItem commissionChange = find(activity.getFieldChanges(), FieldChangeName.INTEREST_COMMISSION);
        assertEquals("2", commissionChange.getOriginalValue());
        assertEquals("3.5", commissionChange.getNewValue());

        // Commissions of "2" and "2.0" are equal in value, so this is not a change, and with no
        // change no activity is made.
        assertNull(CreateActivityForChangeFactory.create(ActivityType.ENTITY_EDITED).createActivityForChange(originalFund,
                fund("2.0"), CaptureChangesAnnotationData.createInstance(FieldChangeName.LOAN_ACCOUNT_INVESTOR_FUNDS, false,
                        false), "userKey", new Date(), TargetType.INVESTOR_FUND));
    }

    @Test
    public void addedTranchesOfALoanAccountMakeTheirCreateActivities() {
        LoanAccount original = new LoanAccount();
        LoanAccount changed = new LoanAccount();
        changed.setTranches(Arrays.asList(tranche("1000"), tranche("500")));
        // The original account has no tranches and the changed one has two, so compare makes one
        // ENTITY_CREATED activity per added tranche.
        List<Activity> activities = FieldChangeItemUtils.compare(new ObjectCompareInput(LoanAccount.class, original,
                changed, "userKey", new Date())).getActivityChanges();
        assertEquals(2, activities.size());
        for (Activity activity : activities) {
            assertEquals(ActivityType.ENTITY_CREATED, activity.getType());
        }
    }

    @Test
    public void editsInsideNestedSettingsMakeEditActivities() {
        // Both the expected disbursement date and the check number change. The disbursement
        // activity lists only the date change itself.
        Activity disbursement = onlyActivity(LoanAccount.class, loanAccount("2026-01-05", "100"),
                loanAccount("2026-01-12", "200"));
        assertEquals(ActivityType.ENTITY_EDITED, disbursement.getType());
        assertEquals(1, disbursement.getFieldChanges().size());
        find(disbursement.getFieldChanges(), FieldChangeName.EXPECTED_DISBURSEMENT_DATE);
        // The check number change sits in the child activity for the transaction details nested
        // inside the disbursement details.
        Activity details = disbursement.getActivityChanges().get(0);
        assertEquals(ActivityType.ENTITY_EDITED, details.getType());
        FieldChangeItem checkNumberChange = find(details.getFieldChanges(), FieldChangeName.CHECK_NUMBER);
        assertEquals("100", checkNumberChange.getOriginalValue());
        assertEquals("200", checkNumberChange.getNewValue());

        // A change inside the product's arrears settings, a tolerance period going from 3 to 5,
        // also yields a single ENTITY_EDITED activity.
        Activity arrears = onlyActivity(LoanProduct.class, loanProduct(3), loanProduct(5));
        assertEquals(ActivityType.ENTITY_EDITED, arrears.getType());
        FieldChangeItem toleranceChange = find(arrears.getFieldChanges(), FieldChangeName.DEFAULT_ARREARS_TOLERANCE_PERIOD);
        assertEquals("3", toleranceChange.getOriginalValue());
        assertEquals("5", toleranceChange.getNewValue());
    }

    @Test
    public void listsSetFromOrToNothingAreCaptured() {
        // The edit options go from null to a list, and the fixed days go from a list to whatever a
        // new LoanProduct holds. Both directions must still be captured.
        LoanProduct original = new LoanProduct();
        original.setRepaymentScheduleEditOptions(null);
        original.setFixedDaysOfMonth(new ArrayList<>(Arrays.asList(5)));
        LoanProduct changed = new LoanProduct();
        changed.setRepaymentScheduleEditOptions(Arrays.asList(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES));
        List<FieldChangeItem> changes = FieldChangeItemUtils.getChanges(LoanProduct.class, original, changed);
        // List values are rendered as JSON arrays: enum names are quoted and numbers are left
        // bare.
        assertEquals("[\"ADJUST_PAYMENT_DATES\"]", find(changes, FieldChangeName.REPAYMENT_SCHEDULE_EDIT_OPTION).getNewValue());
        assertEquals("[5]", find(changes, FieldChangeName.FIXED_DAYS_OF_MONTH).getOriginalValue());
    }

    /**
     * Runs the full compare for one pair of versions and asserts that it yields exactly one
     * top-level activity, which it returns.
     */
    private static Activity onlyActivity(Class<?> objectClass, Object original, Object changed) {
        List<Activity> activities = FieldChangeItemUtils.compare(new ObjectCompareInput(objectClass, original, changed,
                "userKey", new Date())).getActivityChanges();
        assertEquals(1, activities.size());
        return activities.get(0);
    }

    /**
     * Builds the account through the API deserializer from JSON. Both versions use the same
     * encoded keys for the nested details, and the test expects edits of those objects rather than
     * creations.
     */
    private static LoanAccount loanAccount(String expectedDisbursementDate, String checkNumber) {
        String json = "{\"disbursementDetails\":{\"encodedKey\":\"details\",\"expectedDisbursementDate\":\""
                + expectedDisbursementDate + "\",\"transactionDetails\":{\"encodedKey\":\"check\",\"checkNumber\":\""
                + checkNumber + "\"}}}";
        // The deserializer is called with a null context.
        return new LoanAccountJsonDeserializer().deserialize(JsonParser.parseString(json), LoanAccount.class, null);
    }

    private static LoanProduct loanProduct(int defaultTolerancePeriod) {
        LoanProduct product = new LoanProduct();
        // Gson fills the arrears settings with only the default tolerance period set.
        product.setArrearsSettings(new Gson().fromJson("{\"defaultTolerancePeriod\":" + defaultTolerancePeriod + "}",
                ProductArrearsSettings.class));
        return product;
    }

    private static LoanTranche tranche(String amount) {
        LoanTranche tranche = new LoanTranche();
        tranche.setAmount(Money.from(amount));
        return tranche;
    }

    /**
     * Only the holder type and the interest commission are set, so any activity found comes from
     * the commission.
     */
    private static InvestorFund fund(String interestCommission) {
        InvestorFund fund = new InvestorFund();
        fund.setGuarantorType(AccountHolderType.CLIENT);
        fund.setInterestCommission(new BigDecimal(interestCommission));
        return fund;
    }

    /**
     * Returns the first change for the field, or fails the test with the number of changes
     * searched, so callers never get null.
     */
    private static FieldChangeItem find(List<FieldChangeItem> changes, FieldChangeName field) {
        for (FieldChangeItem change : changes) {
            if (change.getField() == field) {
                return change;
            }
        }
        throw new AssertionError("no change of " + field + " in " + changes.size() + " changes");
    }
}
