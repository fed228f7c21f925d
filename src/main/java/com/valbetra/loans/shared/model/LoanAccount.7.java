package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

@FetchGroups({ @FetchGroup(name = "guarantees", members = { @Persistent(name = "guarantees") }), @FetchGroup(name = "funds", members = { @Persistent(name = "funds") }), @FetchGroup(name = "full_fetch_group", fetchGroups = { "guarantees","funds" }, members = {  }), @FetchGroup(name = "migrationEvent", fetchGroups = { "guarantees","funds" }, members = { @Persistent(name = "migrationEvent") }) })
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable
{
    /**
     * Account holder type.
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    /**
     * Key to the account holder
     */
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    /**
     * The key to the activation transaction of this loan, if any
     */
    @Persistent
    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    private String activationTransactionKey = null;

    /**
     * The account state, pending approval by default
     */
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;
    /**
     * The account substate
     */
    @Persistent
    private AccountState accountSubState = null;

    @Persistent
    @CaptureChanges(field = FieldChangeName.ACCRUE_INTEREST_AFTER_MATURITY)
    private Boolean accrueInterestAfterMaturity = Boolean.FALSE;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedInterest = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedPenalty = BigDecimal.ZERO;

    protected transient StateManager dnStateManager;

    protected transient byte dnFlags;

    protected Object[] dnDetachedState;

    public void dnCopyFields(Object obj, int[] fieldNumbers) {
        if (this.dnStateManager == null) throw new IllegalStateException(
                "state manager is null");
        if (fieldNumbers == null) throw new IllegalStateException(
                "fieldNumbers is null");
        if (!(obj instanceof LoanAccount))
            throw new IllegalArgumentException(
                    "object is not an object of type com.valbetra.loans.shared.model.LoanAccount");

        LoanAccount other = (LoanAccount) obj;
        if (this.dnStateManager != other.dnStateManager)
            throw new IllegalArgumentException("state managers do not match");

        int i = fieldNumbers.length - 1;
        if (i >= 0) {
            do {
                dnCopyField(other, fieldNumbers[i]);
            } while (--i >= 0);
        }
    }

    private static final String[] __dnFieldNamesInit() {
        return new String[] { "accountHolderKey", "accountHolderType",
                "accountState", "accountSubState", "accrueInterestAfterMaturity",
                "accruedInterest", "accruedPenalty", "activationTransactionKey",
                "applyInterestOnPrepaymentMethod", "approvedDate",
                "arrearsTolerancePeriod", "assignedBranchKey",
                "assignedCentreKey", "assignedUserKey", "closedDate",
                "creationDate", "decliningBalancePrepaymentRecalculation",
                "defaultFirstRepaymentDueDateOffset",
                "disbursementDetails",
                "elementsRecalculationMethod", "encodedKey", "feesBalance",
                "feesDue", "feesPaid", "fixedDaysOfMonth", "funds",
                "gracePeriod", "gracePeriodType", "guarantees",
                "hasCustomSchedule", "id", "interestApplicationMethod",
                "interestBalance", "interestBalanceCalculationMethod",
                "interestCalculationMethod", "interestChargeFrequency",
                "interestCommission", "interestDue", "interestPaid",
                "interestRate", "interestRateReviewCount",
                "interestRateReviewUnit", "interestRateSource",
                "interestSpread", "lastAccountAppraisalDate",
                "lastInterestAppliedDate", "lastInterestReviewDate",
                "lastLockedDate", "lastModifiedDate", "lastSetToArrearsDate",
                "lastTaxRateReviewDate", "latePaymentsRecalculationMethod",
                "lineOfCreditKey", "loanAmount", "loanGroup", "loanName",
                "loanPenaltyCalculationMethod", "lockedOperations",
                "migrationEvent", "notes", "paymentMethod", "penaltyBalance",
                "penaltyDue", "penaltyPaid", "penaltyRate", "periodicPayment",
                "principalBalance", "principalDue", "principalPaid",
                "principalPaymentSettings", "principalRepaymentInterval",
                "productTypeKey", "repaymentInstallments",
                "repaymentPeriodCount", "repaymentPeriodUnit",
                "repaymentScheduleMethod", "rescheduledAccountKey",
                "scheduleDueDatesMethod", "shortMonthHandlingMethod",
                "taxRate", "tranches" };
    }

    private static final Class[] __dnFieldTypesInit() {
        return new Class[] {
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.AccountHolderType"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"),
                ___dn$loadClass("java.lang.Boolean"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("com.valbetra.loans.shared.model.DisbursementDetails"),
                ___dn$loadClass("com.valbetra.loans.shared.model.ElementsRecalculationMethod"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.util.ArrayList"),
                ___dn$loadClass("java.util.List"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("com.valbetra.loans.shared.model.GracePeriodType"),
                ___dn$loadClass("java.util.List"), Boolean.TYPE,
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.loans.shared.model.InterestApplicationMethod"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("com.valbetra.loans.shared.model.InterestBalanceCalculationMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.InterestCalculationMethod"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateReviewUnit"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateSource"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("com.valbetra.loans.shared.model.LatePaymentRecalculationMethod"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("com.valbetra.loans.shared.model.LoanGroup"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.core.shared.model.LoanPenaltyCalculationMethod"),
                ___dn$loadClass("java.util.List"),
                ___dn$loadClass("com.valbetra.admin.shared.model.DataMigrationEvent"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.loans.shared.model.PaymentMethod"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("com.valbetra.loans.shared.model.LoanAccount$RepaymentPeriodUnit"),
                ___dn$loadClass("com.valbetra.loans.shared.model.RepaymentScheduleMethod"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.loans.shared.model.ScheduleDueDatesMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.ShortMonthHandlingMethod"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.util.List") };
    }

    private static final byte[] __dnFieldFlagsInit() {
        return new byte[] { 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21,
                21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21, 21, 10, 21, 21,
                10, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21,
                21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 26, 21, 21, 5, 26, 21,
                21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21,
                21, 21, 21, 21, 21, 5 };
    }

    protected static int __dnGetInheritedFieldCount() {
        return 0;
    }

    protected static int dnGetManagedFieldCount() {
        return 81;
    }

    private static Class __dnPersistableSuperclassInit() {
        return null;
    }

    public static Class ___dn$loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(
                    e.getMessage());
        }
    }

    private Object dnSuperClone() throws CloneNotSupportedException {
        LoanAccount copy = (LoanAccount) super.clone();
        copy.dnFlags = 0;
        copy.dnStateManager = null;
        return copy;
    }

    private void writeObject(ObjectOutputStream out)
            throws IOException {
        dnPreSerialize();
        out.defaultWriteObject();
    }

    private static String dnGetaccountHolderKey(LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(account,
                0))) return account.dnStateManager.getStringField(
                account, 0, account.accountHolderKey);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(0)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accountHolderKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accountHolderKey;
    }

    private static void dnSetaccountHolderKey(LoanAccount account,
                                              String value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setStringField(account,
                    0, account.accountHolderKey, value);
            return;
        }
        account.accountHolderKey = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(0);
    }

    private static AccountHolderType dnGetaccountHolderType(
            LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(
                account, 1))) return (AccountHolderType) account.dnStateManager
                .getObjectField(account, 1,
                        account.accountHolderType);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(1)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accountHolderType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accountHolderType;
    }

    private static void dnSetaccountHolderType(LoanAccount account,
                                               AccountHolderType value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setObjectField(account,
                    1, account.accountHolderType,
                    value);
            return;
        }
        account.accountHolderType = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(1);
    }

    private static AccountState dnGetaccountState(LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(account,
                2))) return (AccountState) account.dnStateManager
                .getObjectField(account, 2,
                        account.accountState);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(2)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accountState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accountState;
    }

    private static void dnSetaccountState(LoanAccount account,
                                          AccountState value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setObjectField(account,
                    2, account.accountState, value);
            return;
        }
        account.accountState = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(2);
    }

    private static AccountState dnGetaccountSubState(LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(account,
                3))) return (AccountState) account.dnStateManager
                .getObjectField(account, 3,
                        account.accountSubState);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(3)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accountSubState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accountSubState;
    }

    private static void dnSetaccountSubState(LoanAccount account,
                                             AccountState value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setObjectField(account,
                    3, account.accountSubState, value);
            return;
        }
        account.accountSubState = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(3);
    }

    private static Boolean dnGetaccrueInterestAfterMaturity(
            LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(
                account, 4))) return (Boolean) account.dnStateManager
                .getObjectField(account, 4,
                        account.accrueInterestAfterMaturity);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(4)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accrueInterestAfterMaturity\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accrueInterestAfterMaturity;
    }

    private static void dnSetaccrueInterestAfterMaturity(
            LoanAccount account, Boolean value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setObjectField(account,
                    4, account.accrueInterestAfterMaturity,
                    value);
            return;
        }
        account.accrueInterestAfterMaturity = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(4);
    }

    private static BigDecimal dnGetaccruedInterest(LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(account,
                5))) return (BigDecimal) account.dnStateManager
                .getObjectField(account, 5,
                        account.accruedInterest);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(5)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accruedInterest\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accruedInterest;
    }

    private static void dnSetaccruedInterest(LoanAccount account,
                                             BigDecimal value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setObjectField(account,
                    5, account.accruedInterest, value);
            return;
        }
        account.accruedInterest = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(5);
    }

    private static BigDecimal dnGetaccruedPenalty(LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(account,
                6))) return (BigDecimal) account.dnStateManager
                .getObjectField(account, 6,
                        account.accruedPenalty);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(6)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accruedPenalty\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accruedPenalty;
    }

    private static void dnSetaccruedPenalty(LoanAccount account,
                                            BigDecimal value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setObjectField(account,
                    6, account.accruedPenalty, value);
            return;
        }
        account.accruedPenalty = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(6);
    }

    private static String dnGetactivationTransactionKey(
            LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(
                account, 7))) return account.dnStateManager
                .getStringField(account, 7,
                        account.activationTransactionKey);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(7)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"activationTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.activationTransactionKey;
    }

}
