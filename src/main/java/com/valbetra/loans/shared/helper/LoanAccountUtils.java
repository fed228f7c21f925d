package com.valbetra.loans.shared.helper;

import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PrincipalPaymentMethod;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.MoneyUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.CustomPredefinedFee;
import com.valbetra.loans.shared.model.DisbursementDetails;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanAccountInfo;
import com.valbetra.loans.shared.model.LoanAccountOperationType;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.PredefinedFeeInfo;
import com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A util class holding various general purpose loan account related operations
 */
public class LoanAccountUtils {

    private LoanAccountUtils() {
        // do nothing as this is just a helper class
    }

    /**
     * Helper method to copy product settings to account (eg grace period type, repayment schedule method, payment
     * method, due dates settings). Settings related to interest calculations are not copied.
     * 
     * @param product the product to copy data from
     * @param account the account to copy data to
     */
    public static void copyProductSettingsToAccount(final LoanProduct product, final LoanAccount account) {
        // Every value is copied as the product holds it, including null. Unlike
        // copyProductPrePaymentsSettingsToAccount, there is no null guard, so both arguments must
        // be non-null.
        account.setGracePeriodType(product.getGracePeriodType());
        account.setLoanPenaltyCalculationMethod(product.getLoanPenaltyCalculationMethod());
        account.setRepaymentScheduleMethod(product.getRepaymentScheduleMethodForAccount());
        account.setInterestApplicationMethod(product.getInterestApplicationMethod());
        account.setPaymentMethod(product.getPaymentMethod());
        account.setScheduleDueDatesMethod(product.getScheduleDueDatesMethod());
        account.setShortMonthHandlingMethod(product.getShortMonthHandlingMethod());
        account.setDefaultFirstRepaymentDueDateOffset(product.getDefaultFirstRepaymentDueDateOffset());
    }

    /**
     * Copies all the prepayment related product settings to account. Refer to
     * {@link #copyProductSettingsToAccount(LoanProduct, LoanAccount)} for more details regarding product settings copy.
     * 
     * @param product the product to take the settings from
     * @param account the account to copy the settings to
     */
    public static void copyProductPrePaymentsSettingsToAccount(final LoanProduct product, final LoanAccount account) {
        // A null product or account leaves everything unchanged and raises no error.
        if (account == null || product == null) { // we do nothing then
            return;
        }

        account.setApplyInterestOnPrepaymentMethod(product.getApplyInterestOnPrepaymentMethod());

        account.setDecliningBalancePrepaymentRecalculation(product.getDecliningBalancePrepaymentRecalculation());

        account.setLatePaymentsRecalculationMethod(product.getLatePaymentsRecalculationMethod());
        account.setElementsRecalculationMethod(product.getElementsRecalculationMethod());
    }

    /**
     * If the given account is locked, this method will update the due amount(balances) of elements for which there are
     * lock operations: principal, interest, fee and penalty.
     * 
     * @param account The account on which the due amounts may be updated
     * @return the set of elements for which respective due amounts were changed
     */
    public static Set<RepaymentAllocationElement> updateLockedAccountDueAmounts(LoanAccount account) {

        // A new mutable set is returned on every call. It stays empty when the account is not
        // locked.
        Set<RepaymentAllocationElement> updatedElements = new HashSet<RepaymentAllocationElement>();

        if (!account.isLocked()) {
            return updatedElements;
        }

        // EnumSet iterates in the declaration order of RepaymentAllocationElement, so the four
        // elements are always processed in that fixed order. Other elements are never touched
        // here.
        Set<RepaymentAllocationElement> elementsToUpdate = EnumSet.of(RepaymentAllocationElement.PRINCIPAL, RepaymentAllocationElement.INTEREST,
                RepaymentAllocationElement.FEE, RepaymentAllocationElement.PENALTY);

        for (RepaymentAllocationElement repaymentAllocationElement : elementsToUpdate) {

            // For a locked account PRINCIPAL always yields true, so the returned set always holds
            // at least PRINCIPAL once the account is locked.
            if (updateLockedAccountDueAmount(account, repaymentAllocationElement)) {
                updatedElements.add(repaymentAllocationElement);
            }
        }

        return updatedElements;
    }

    /**
     * This method will update the due amount(balances) for the given repayment allocation element if a lock operation
     * was or is about to be installed.
     * <p>
     * One thing to keep in mind is that this method updates the due amount of the provided account, no need to diligent
     * to call setDueAmount method
     * 
     * @param account The account on which the due amounts may be updated
     * @param element The repayment allocation element which due amount has modified
     * @return <b>true</b> if the due amount was updated
     */
    public static boolean updateLockedAccountDueAmount(LoanAccount account, RepaymentAllocationElement element) {

        // Calling this on an unlocked account throws an unchecked exception instead of returning
        // false. updateLockedAccountDueAmounts checks isLocked first, so it never reaches this
        // throw.
        if (!account.isLocked()) { throw new RuntimeException("Only locked accounts should have the balance amounts set as due amounts"); }

        boolean shouldUpdate = false;

        // Principal is always refreshed. Interest, fees and penalties are refreshed only when the
        // matching apply operation is among the account's lock operations. Any other element
        // leaves shouldUpdate false.
        switch (element) {

            case PRINCIPAL:
                shouldUpdate = true;
                break;
            case INTEREST:
                shouldUpdate = LoanAccountOperationUtils.containsLockOperation(account, LoanAccountOperationType.APPLY_INTEREST);
                break;
            case FEE:
                shouldUpdate = LoanAccountOperationUtils.containsLockOperation(account, LoanAccountOperationType.APPLY_FEES);
                break;
            case PENALTY:
                shouldUpdate = LoanAccountOperationUtils.containsLockOperation(account, LoanAccountOperationType.APPLY_PENALTIES);
                break;
            default:
                break;
        }

        if (shouldUpdate) {
            // The due amount of the element is overwritten with its current balance on the same
            // account.
            account.setDueAmount(element, account.getBalance(element));
        }

        return shouldUpdate;
    }

    /**
     * Builds a new {@link LoanAccountInfo} instance based on {@link LoanAccount}.
     * 
     * @param loanAccount the loan account to build loan account info from
     * @return the created loan account info
     */
    public static LoanAccountInfo populateLoanAccountInfo(LoanAccount loanAccount) {
        LoanAccountInfo.Builder builder;

        // Fees come from the account's own disbursement details. Use the overload below to supply
        // a different fee selection.
        List<PredefinedFeeInfo> feesInfos = getLoanAccountPredefinedFeesInfos(loanAccount);

        // This must copy the same fields as the overload taking selectedFeesInfos. The two differ
        // only in where the disbursement fees come from.
        builder = new LoanAccountInfo.Builder().withAccountKey(loanAccount.getEncodedKey())

                .withLoanType(loanAccount.getLoanType())

                .withProductKey(loanAccount.getProductTypeKey())

                .withLoanAmount(loanAccount.getLoanAmount())

                .withTopUpAmount(loanAccount.getTopUpAmount())

                .withRepaymentInstallments(loanAccount.getRepaymentInstallments())

                .withTaxRate(loanAccount.getTaxRate())

                .withSelectedDisbursementFees(feesInfos)

                .setClosed(loanAccount.isClosed())

                .setDynamic(loanAccount.isDynamic())

                .setFixed(loanAccount.isFixed())

                .setPartiallyDisbursed(loanAccount.isPartiallyDisbursed());

        return builder.build();
    }

    /**
     * Gets a list of the fees selected at disbursement, taken from the account's disbursement details.
     * 
     * @param loanAccount the {@link LoanAccount} to retrieve the fees for
     */
    public static List<PredefinedFeeInfo> getLoanAccountPredefinedFeesInfos(LoanAccount loanAccount) {
        // Always returns a new list. It is empty when the account has no disbursement details or
        // the details carry no fees.
        List<PredefinedFeeInfo> feesInfos = new ArrayList<PredefinedFeeInfo>();

        DisbursementDetails disbursementDetails = loanAccount.getDisbursementDetails();

        if (disbursementDetails != null) {
            List<CustomPredefinedFee> customFees = disbursementDetails.getFees();
            if (customFees != null) {
                for (CustomPredefinedFee customFee : customFees) {
                    PredefinedFee fee = customFee.getFee();
                    // Each entry pairs the predefined fee's encoded key with the amount set on the
                    // account, one per custom fee, in list order.
                    PredefinedFeeInfo feeInfo = new PredefinedFeeInfo(fee.getEncodedKey(), customFee.getMoneyAmount());
                    feesInfos.add(feeInfo);
                }
            }
        }

        return feesInfos;
    }

    /**
     * Builds a new {@link LoanAccountInfo} instance based on {@link LoanAccount}.
     * 
     * @param loanAccount the loan account to build loan account info from
     * @param selectedFeesInfos the selected fees infos
     * @return the created loan account info
     */
    public static LoanAccountInfo populateLoanAccountInfo(LoanAccount loanAccount, List<PredefinedFeeInfo> selectedFeesInfos) {
        LoanAccountInfo.Builder builder;

        builder = new LoanAccountInfo.Builder().withAccountKey(loanAccount.getEncodedKey())

                .withLoanType(loanAccount.getLoanType())

                .withProductKey(loanAccount.getProductTypeKey())

                .withLoanAmount(loanAccount.getLoanAmount())

                .withTopUpAmount(loanAccount.getTopUpAmount())

                .withRepaymentInstallments(loanAccount.getRepaymentInstallments())

                .withTaxRate(loanAccount.getTaxRate())

                .withSelectedDisbursementFees(selectedFeesInfos)
                
                .setClosed(loanAccount.isClosed())

                .setDynamic(loanAccount.isDynamic())

                .setFixed(loanAccount.isFixed())

                .setPartiallyDisbursed(loanAccount.isPartiallyDisbursed());

        return builder.build();
    }

    /**
     * Returns whether transaction details or fees can be specified for accounts of the given product, which is the
     * case when the product can have disbursement details.
     * 
     * @return whether the current funding line can be populated with disbursement details or not
     */
    public static boolean canSpecifyTransactionDetailsOrFeesForLoanAccount(LoanProduct product) {
        /* multiple disbursements or rev loans */
        return canHaveDisbursementDetails(product);
    }

    /**
     * Returns whether the product can have disbursement details: it is neither revolving credit nor has multiple
     * disbursement tranches.
     * 
     * @param loanProduct the {@link LoanProduct}
     */
    public static boolean canHaveDisbursementDetails(LoanProduct loanProduct) {
        // True only when the product is neither revolving credit nor set up with multiple
        // disbursement tranches.
        return !loanProduct.isRevolvingCredit() && loanProduct.hasMultipleDisbursementTranches() == false;
    }

    /**
     * Returns the balance of the given element for pay off: the plain balance if the account is locked with capping,
     * the balance with accrued amount otherwise.
     * 
     * @param account The loan account to fetch the balance for
     * @param dynamicBalanceElement The repayment allocation element for which the balance is wanted
     * @return the case sensible balance amount to be paid off
     */
    public static Money getBalanceForDynamicPayOff(LoanAccount account, RepaymentAllocationElement dynamicBalanceElement) {

        // Only a capping lock leaves the accrued amount out. Every other state, including an
        // unlocked account, includes it.
        if (account.isLockedCapping()) {
            return account.getBalance(dynamicBalanceElement);
        } else {
            // include the accrued amount
            return account.getBalanceWithAccruedAmount(dynamicBalanceElement);
        }
    }

    /**
     * Returns the account balance for pay off: the plain balance if the account is locked with capping, the balance
     * with accrued amounts otherwise. <br />
     * <br />
     * This method is very similar to {@link #getBalanceForDynamicPayOff(LoanAccount, RepaymentAllocationElement)}
     * except is returning the balance, not the balance for a given repayment allocation!
     * 
     * @param account The loan account to fetch the balance for
     * @return the case sensible balance amount to be paid off
     */
    public static Money getAccountBalanceForDynamicPayOff(LoanAccount account) {

        // Same rule as getBalanceForDynamicPayOff, applied to the whole account balance.
        if (account.isLockedCapping()) {
            return account.getBalance();
        } else {
            // include the accrued amounts
            return account.getBalanceWithAccruedAmounts();
        }
    }

    /**
     * Compares the principal payments settings of two loan accounts.
     * 
     * @param dbAccount db account
     * @param editedAccount edited account
     * @return <b>true</b> if the origianl account principal payments settings is different then the set of the edited
     *         account, <b>false</b> otherwise
     */
    public static boolean hasPrincipalPaymentSettingsChanged(LoanAccount dbAccount, LoanAccount editedAccount) {
        boolean hasPrincipalPaymentSettingsChanged = false;

        // get the edited principal payment settings
        final PrincipalPaymentAccountSettings editedPrincipalPaymentSettings = editedAccount.getPrincipalPaymentSettings();
        // Both accounts must have non-null principal payment settings, because both are read
        // before any comparison.
        final Money editedAmount = editedPrincipalPaymentSettings.getAmount();
        final BigDecimal editedPercentage = editedPrincipalPaymentSettings.getPercentage();

        // get the original principal payment settings from the persisted loan account
        final PrincipalPaymentAccountSettings origPrincipalPaymentSettings = dbAccount.getPrincipalPaymentSettings();
        final Money origAmount = origPrincipalPaymentSettings.getAmount();
        final BigDecimal origPercentage = origPrincipalPaymentSettings.getPercentage();

        // compare the original and the edited values
        if (origPrincipalPaymentSettings.getPrincipalPaymentMethod() == PrincipalPaymentMethod.FLAT) {
            // The persisted account's method decides what is compared: FLAT compares amounts, and
            // any other method compares percentages.
            hasPrincipalPaymentSettingsChanged = !MoneyUtils.isEqual(editedAmount, origAmount);
        } else {
            hasPrincipalPaymentSettingsChanged = !BigDecimalUtils.isEqual(editedPercentage, origPercentage);
        }

        return hasPrincipalPaymentSettingsChanged;
    }
}
