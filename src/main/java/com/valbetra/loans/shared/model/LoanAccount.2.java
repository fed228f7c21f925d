package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.IsPeriodUnit;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.loans.shared.helper.LoanTrancheHelper;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;

@FetchGroups({
    @FetchGroup(name = "guarantees", members = { @Persistent(name = "guarantees") }),
    @FetchGroup(name = "funds", members = { @Persistent(name = "funds") }),
    @FetchGroup(name = "full_fetch_group", members = { }, fetchGroups = { "guarantees", "funds" }),
    @FetchGroup(name = "migrationEvent", members = { @Persistent(name = "migrationEvent") }, fetchGroups = { "guarantees", "funds" })
})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable {

    public enum RepaymentPeriodUnit implements IsPeriodUnit {
        /**
         * The loan's repayment period unit is days
         */
        DAYS,

        /**
         * The loan's repayment period unit is weeks
         */
        WEEKS,

        /**
         * The loan's repayment period unit is months
         */
        MONTHS,

        /**
         * The loan's repayment period unit is YEARS
         */
        YEARS;

        @Override
        public boolean isDays() {
            return this == DAYS;
        }

        @Override
        public boolean isWeeks() {
            return this == WEEKS;
        }

        @Override
        public boolean isMonths() {
            return this == MONTHS;
        }

        @Override
        public boolean isYears() {
            return this == YEARS;
        }
    }

    /**
     * The disbursement tranches of this loan. When there are none,
     * {@link #getExpectedDisbursementDate()} falls back to the {@link DisbursementDetails}.
     */
    @Persistent( defaultFetchGroup = "true")
    @Element( dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private List<LoanTranche> tranches = null;

    /**
     * Contains the list of locked operations for this loan account.
     */
    @Persistent( defaultFetchGroup = "true")
    @CaptureChanges( field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    public void setToPartial() {
        setAccountState(AccountState.PARTIAL_APPLICATION);
        setAccountSubState(null);
    }

    public void setToPending() {
        setAccountState(AccountState.PENDING_APPROVAL);
        setAccountSubState(null);
    }

    public void setToClosed(Date closureDate, AccountState closureReason) {
        switch (closureReason) {
            case CLOSED:
            case CLOSED_REJECTED:
            case WITHDRAWN:
            case CLOSED_WRITTEN_OFF:
                // ok
                break;
            default:
                throw new RuntimeException("Invalid closure reason");
        }

        setAccountState(closureReason);
        setClosedDate(closureDate);
    }

    /**
     * Set the loan to closed, with sub-state withdrawn
     *
     * @param closureDate when withdrawn
     */
    public void setToClosedWithdrawn(Date closureDate) {
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.WITHDRAWN);
    }

    /**
     * Set the loan to closed, with sub-state refinanced
     *
     * @param closureDate when closed
     */
    public void setToRefinanced(Date closureDate) {
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.REFINANCED);
    }

    /**
     * Is the loan partially disbursed
     *
     * @return true if partially disbursed, false otherwise
     */
    @Override
    public boolean isPartiallyDisbursed() {
        return dnGetaccountSubState(this) != null && dnGetaccountSubState(this) == AccountState.PARTIALLY_DISBURSED;
    }

    /**
     * Has loan been approved
     *
     * @return true if approved date is not null, false otherwise
     */
    @Override
    public boolean wasApproved() {
        return getApprovedDate() != null;
    }

    /**
     * Set to re-scheduled
     *
     * @param closureDate when closed
     */
    public void setToRescheduled(Date closureDate) {
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.RESCHEDULED);
    }

    /**
     * Set to be arrears
     *
     * @param dateOfArrears date when arrears
     */
    public void setToInArrears(Date dateOfArrears) {
        setAccountState(AccountState.ACTIVE_IN_ARREARS);
        setLastSetToArrearsDate(dateOfArrears);
    }

    public void setToLocked(Date lockDate) {
        setAccountSubState(AccountState.LOCKED);
        setLastLockedDate(lockDate);
    }

    /**
     * Set the loan to locked capping
     *
     * @param lockDate date when locked to set the #lastLockedDate
     */
    public void setToLockedCapping(Date lockDate) {
        setAccountSubState(AccountState.LOCKED_CAPPING);
        setLastLockedDate(lockDate);
    }

    /**
     * Lock loan
     *
     * @param lockDate date locked
     * @param lockedOperations the operations that are locked for this loan account
     */
    public void setToLocked(Date lockDate, List<LoanAccountOperationType> lockedOperations) {
        setToLocked(lockDate);
        setLockedOperations(lockedOperations);
    }

    /**
     * Set the loan to locked capping
     *
     * @param lockDate date locked
     * @param lockedOperations the operations that are locked for this loan account
     */
    public void setToLockedCapping(Date lockDate, List<LoanAccountOperationType> lockedOperations) {
        setToLockedCapping(lockDate);
        setLockedOperations(lockedOperations);
    }

    /**
     * Is the loan locked
     *
     * @return true if locked, otherwise false
     */
    public boolean isLocked() {
        return dnGetaccountSubState(this) != null && dnGetaccountSubState(this).isLocked();
    }

    /**
     * Is the loan in "Locked-Capping" state
     *
     * @return true if locked, otherwise false
     */
    public boolean isLockedCapping() {
        return dnGetaccountSubState(this) == AccountState.LOCKED_CAPPING;
    }

    /**
     * Unlock and nullify values
     */
    public void setToUnlocked() {
        setAccountSubState(null);
        setLockedOperations(null);
        setLastLockedDate(null);
    }

    /**
     * Is the loan unlocked (ie. not locked)
     *
     * @return true if the sub-state is null, otherwise false
     */
    public boolean isUnlocked() {
        return dnGetaccountSubState(this) == null;
    }

    /**
     * Getter for productTypeEncodedKey.
     *
     * @return The productTypeEncodedKey of this loan.
     */
    @Override
    public String getProductTypeKey() {
        return dnGetproductTypeKey(this);
    }

    /**
     * Setter for productTypeEncodedKey.
     *
     * @param productTypeEncodedKey The new productTypeEncodedKey for this loan.
     */
    public void setProductTypeKey(String productTypeEncodedKey) {
        dnSetproductTypeKey(this, productTypeEncodedKey);
    }

    /**
     * Getter for loanName.
     *
     * @return The loanName of this loan.
     */
    public String getLoanName() {
        return dnGetloanName(this);
    }

    /**
     * Setter for loanName.
     *
     * @param loanName The new loanName for this loan.
     */
    public void setLoanName(String loanName) {
        dnSetloanName(this, loanName);
    }

    /**
     * Getter for loanAmount.
     *
     * @return The loanAmount of this loan.
     */
    public Money getLoanAmount() {
        return Money.from(dnGetloanAmount(this));
    }

    /**
     * Getter for the top up amount for this instance
     * @return the difference between the loan amount and the principal balance
     */
    public Money getTopUpAmount() {
        return getLoanAmount().subtract(getPrincipalBalance());
    }

    /**
     * Setter for loanAmount.
     *
     * @param loanAmount The new loanAmount for this loan.
     */
    public void setLoanAmount(Money loanAmount) {
        dnSetloanAmount(this, loanAmount != null ? loanAmount.getAmount() : null);
    }

    public void setLoanAmount(BigDecimal loanAmount) {
        dnSetloanAmount(this, loanAmount);
    }

    /**
     * Getter for periodicPayment.
     *
     * @return The periodicPayment of this loan.
     */
    public Money getPeriodicPayment() {
        return Money.from(dnGetperiodicPayment(this));
    }

    /**
     * Setter for periodicPayment.
     *
     * @param periodicPayment The new periodicPayment for this loan.
     */
    public void setPeriodicPayment(BigDecimal periodicPayment) {
        dnSetperiodicPayment(this, periodicPayment);
    }

    /**
     * Setter for periodicPayment.
     *
     * @param periodicPayment The new periodicPayment for this loan.
     */
    public void setPeriodicPayment(Money periodicPayment) {
        dnSetperiodicPayment(this, periodicPayment != null ? periodicPayment.getAmount() : null);
    }

    /**
     * Gets the disbursement tranches attached to this loan.
     */
    public List<LoanTranche> getTranches() {
        return dnGettranches(this);
    }

    /**
     * Gets all the tranches which are not disbursed
     *
     * This is a convenience method which filters the loan's tranches using
     * {@link LoanTrancheHelper#getNonDisbursedTranches}.
     */
    public List<LoanTranche> getNonDisbursedTranches() {
        return LoanTrancheHelper.getNonDisbursedTranches(dnGettranches(this));
    }

    /**
     * Gets all the tranches which are disbursed
     *
     * This is a convenience method which filters the loan's tranches using
     * {@link LoanTrancheHelper#getDisbursedTranches}.
     */
    public List<LoanTranche> getDisbursedTranches() {
        return LoanTrancheHelper.getDisbursedTranches(dnGettranches(this));
    }

    /**
     * Gets the first tranche that is not yet disbursed.
     *
     * @return the first non disbursed tranche, or null if there is none
     */
    public LoanTranche getFirstTrancheToDisburse() {
        if (!hasTranches()) {
            return null;
        }
        for (LoanTranche aTranche : dnGettranches(this)) {
            if (!aTranche.isDisbursed()) {
                return aTranche;
            }
        }
        return null;
    }

    /**
     * Sets the tranches for this loan.
     */
    public void setTranches(List<LoanTranche> tranches) {
        dnSettranches(this, tranches);
    }

    /**
     * Does a loan have tranches
     * @return true if the loan has at least one tranche
     */
    public boolean hasTranches() {
        return dnGettranches(this) != null && !dnGettranches(this).isEmpty();
    }

    /**
     * Getter for principalDue.
     *
     * @return The principalDue of this loan.
     */
    @Override
    public Money getPrincipalDue() {
        return Money.from(dnGetprincipalDue(this));
    }

    /**
     * Set the total due principal to the specified value.
     *
     * @param principalDue The new total due principal for this loan.
     */
    public void setPrincipalDue(BigDecimal principalDue) {
        dnSetprincipalDue(this, principalDue);
    }

    /**
     * Set the total due principal to the specified value.
     *
     * @param principalDue The new total due principal for this loan.
     */
    public void setPrincipalDue(Money principalDue) {
        dnSetprincipalDue(this, principalDue != null ? principalDue.getAmount() : null);
    }

    /**
     * Getter for Principal Balance.
     *
     * @return The principal balance of this loan.
     */
    @Override
    public Money getPrincipalBalance() {
        return Money.from(dnGetprincipalBalance(this));
    }

    /**
     * Setter for principal balance.
     *
     * @param principalBalance The new principal balance for this loan.
     */
    public void setPrincipalBalance(Money principalBalance) {
        dnSetprincipalBalance(this, principalBalance != null ? principalBalance.getAmount() : null);
    }

    public void setPrincipalBalance(BigDecimal principalBalance) {
        dnSetprincipalBalance(this, principalBalance);
    }

    /**
     * Getter for the total due.
     *
     * @return The sum of principal, interest, fees and penalty due of this loan.
     */
    @Override
    public Money getTotalDue() {
        return Money.from(dnGetprincipalDue(this).add(dnGetinterestDue(this))
                                    .add(dnGetfeesDue(this))
                                    .add(dnGetpenaltyDue(this)));
    }

    /**
     * Getter for total balance.
     *
     * @return The balance for this loan.
     */
    public Money getTotalBalance() {
        return getBalance();
    }

    @Override
    public Money getTotalPaid() {
        return Money.from(dnGetprincipalPaid(this).add(dnGetinterestPaid(this))
                                    .add(dnGetfeesPaid(this))
                                    .add(dnGetpenaltyPaid(this)));
    }

    /**
     * Computes and returns the parameters used to generate the schedule for this loan.
     *
     * @return The LoanParameters used for this loan.
     */
    public LoanParameters getLoanParameters() {
        LoanParameters loanParams = new LoanParameters(getLoanAmount(),
                dnGetinterestRate(this), dnGetrepaymentInstallments(this),
                dnGetrepaymentPeriodCount(this),
                dnGetrepaymentPeriodUnit(this),
                dnGetinterestChargeFrequency(this),
                dnGetinterestCalculationMethod(this),
                dnGetrepaymentScheduleMethod(this),
                dnGetinterestApplicationMethod(this),
                dnGetpaymentMethod(this));
        loanParams.setGraceType(dnGetgracePeriodType(this));
        loanParams.setNumGraceInstallments(dnGetgracePeriod(this));
        loanParams.setInterestRateSource(dnGetinterestRateSource(this));
        loanParams.setInterestSpread(dnGetinterestSpread(this));

        return loanParams;
    }

    /**
     * Applies to this loan, the parameters in a LoanParameters object.
     *
     * @param loanParams The LoanParameters to apply on this loan.
     */
    public void setLoanParameters(LoanParameters loanParams) {
        setLoanAmount(loanParams.getLoanAmount());

        setInterestRate(loanParams.getInterestRate());
        setRepaymentPeriodCount(loanParams.getRepaymentPeriodCount());
        setRepaymentPeriodUnit(loanParams.getRepaymentPeriodUnit());
        setInterestChargeFrequency(loanParams.getInterestChargeFrequency());

        setRepaymentInstallments(loanParams.getNumInstallments());
        setGracePeriodType(loanParams.getGraceType());
        setGracePeriod(loanParams.getGraceLength());
        setInterestCalculationMethod(loanParams.getInterestCalculationMethod());

        setInterestRateSource(loanParams.getInterestRateSource());
        setInterestSpread(loanParams.getInterestSpread());

        setRepaymentScheduleMethod(loanParams.getRepaymentScheduleMethod());
        setInterestApplicationMethod(loanParams.getInterestApplicationMethod());
        setPaymentMethod(loanParams.getPaymentMethod());
    }

    /**
     * Getter for interestBalance.
     *
     * @return The balance for the interest due.
     */
    @Override
    public Money getInterestBalance() {
        return Money.from(dnGetinterestBalance(this));
    }

    /**
     * Setter for interestBalance
     *
     * @param interestBalance The balance for the interest due.
     */
    public void setInterestBalance(Money interestBalance) {
        dnSetinterestBalance(this, interestBalance != null ? interestBalance.getAmount() : null);
    }

    /**
     * Getter for interestDue.
     *
     * @return The interest due of this loan.
     */
    @Override
    public Money getInterestDue() {
        return Money.from(dnGetinterestDue(this));
    }

    public void setInterestDue(Money interestDue) {
        dnSetinterestDue(this, interestDue != null ? interestDue.getAmount() : null);
    }

    public void setInterestDue(BigDecimal interestDue) {
        dnSetinterestDue(this, interestDue);
    }

    /**
     * Getter for interestPaid.
     *
     * @return The interestPaid of this loan.
     */
    @Override
    public Money getInterestPaid() {
        return Money.from(dnGetinterestPaid(this));
    }

    /**
     * Setter for interestPaid.
     *
     * @param interestPaid The new interestPaid for this loan.
     */
    public void setInterestPaid(Money interestPaid) {
        dnSetinterestPaid(this, interestPaid != null ? interestPaid.getAmount() : null);
    }

    /**
     * Getter for feesDue.
     *
     * @return The feesDue of this loan.
     */
    public Money getFeesDue() {
        return Money.from(dnGetfeesDue(this));
    }

    /**
     * Setter for feesDue.
     *
     * @param feesDue The new feesDue for this loan.
     */
    public void setFeesDue(Money feesDue) {
        dnSetfeesDue(this, feesDue != null ? feesDue.getAmount() : null);
    }

    public void setFeesDue(BigDecimal feesDue) {
        dnSetfeesDue(this, feesDue);
    }

    /**
     * Getter for feesPaid.
     *
     * @return The feesPaid of this loan.
     */
    public Money getFeesPaid() {
        return Money.from(dnGetfeesPaid(this));
    }

    /**
     * Setter for feesPaid.
     *
     * @param feesPaid The new feesPaid for this loan.
     */
    public void setFeesPaid(Money feesPaid) {
        dnSetfeesPaid(this, feesPaid != null ? feesPaid.getAmount() : null);
    }

    public void setFeesPaid(BigDecimal feesPaid) {
        dnSetfeesPaid(this, feesPaid);
    }

    /**
     * Getter for PenaltyDue.
     *
     * @return The PenaltyDue of this loan.
     */
    public Money getPenaltyDue() {
        return Money.from(dnGetpenaltyDue(this));
    }

    /**
     * Setter for penaltyDue.
     *
     * @param penaltyDue The new penaltyDue for this loan.
     */
    public void setPenaltyDue(Money penaltyDue) {
        dnSetpenaltyDue(this, penaltyDue != null ? penaltyDue.getAmount() : null);
    }

    public void setPenaltyDue(BigDecimal penaltyDue) {
        dnSetpenaltyDue(this, penaltyDue);
    }

    /**
     * Getter for PenaltyPaid.
     *
     * @return The PenaltyPaid of this loan.
     */
    public Money getPenaltyPaid() {
        return Money.from(dnGetpenaltyPaid(this));
    }

    /**
     * Setter for penaltyPaid.
     *
     * @param penaltyPaid The new penaltyPaid for this loan.
     */
    public void setPenaltyPaid(Money penaltyPaid) {
        dnSetpenaltyPaid(this, penaltyPaid != null ? penaltyPaid.getAmount() : null);
    }

    /**
     * Setter for principalPaid.
     *
     * @param principalPaid principal amount paid
     */
    public void setPrincipalPaid(Money principalPaid) {
        dnSetprincipalPaid(this, principalPaid != null ? principalPaid.getAmount() : null);
    }

    /**
     * Getter for principalPaid.
     *
     * @return The principalPaid of this loan.
     */
    @Override
    public Money getPrincipalPaid() {
        return Money.from(dnGetprincipalPaid(this));
    }

    /**
     * Returns an instance of AccountBalances, with the balances due from
     * this loan, at the time of the get.
     */
    public AccountBalances getBalances() {
        return new AccountBalances(getPrincipalBalance(), getInterestBalance(),
                getFeesBalance(), getPenaltyBalance());
    }

    /**
     * Returns an instance of AccountBalances, with the paid balances for
     * this loan, at the time of the get.
     */
    public AccountBalances getAmountsPaid() {
        return new AccountBalances(getPrincipalPaid(), getInterestPaid(),
                        getFeesPaid(), getPenaltyPaid());
    }

    public Integer getRepaymentPeriodCount() {
        return dnGetrepaymentPeriodCount(this);
    }

    public void setRepaymentPeriodCount(Integer repaymentPeriodCount) {
        dnSetrepaymentPeriodCount(this, repaymentPeriodCount);
    }

    public RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return dnGetrepaymentPeriodUnit(this);
    }

    public void setRepaymentPeriodUnit(RepaymentPeriodUnit repaymentPeriodUnit) {
        dnSetrepaymentPeriodUnit(this, repaymentPeriodUnit);
    }

    public Integer getRepaymentInstallments() {
        return dnGetrepaymentInstallments(this);
    }

    public void setRepaymentInstallments(Integer repaymentInstallments) {
        dnSetrepaymentInstallments(this, repaymentInstallments);
    }

    public Integer getGracePeriod() {
        return dnGetgracePeriod(this);
    }

    public void setGracePeriod(Integer gracePeriod) {
        dnSetgracePeriod(this, gracePeriod);
    }

    public BigDecimal getInterestRate() {
        return dnGetinterestRate(this);
    }

    public void setInterestRate(BigDecimal interestRate) {
        dnSetinterestRate(this, interestRate);
    }

    /**
     * Getter for the interestCalculationMethod property
     *
     * @return the interestCalculationMethod of this loan.
     */
    public InterestCalculationMethod getInterestCalculationMethod() {
        return dnGetinterestCalculationMethod(this);
    }

    /**
     * Setter for the interestCalculationMethod property
     *
     * @param interestCalculationMethod the new interestCalculationMethod of this loan
     */
    public void setInterestCalculationMethod(InterestCalculationMethod interestCalculationMethod) {
        dnSetinterestCalculationMethod(this, interestCalculationMethod);
    }

    /**
     * Getter for the interestBalanceCalculationMethod property
     */
    public InterestBalanceCalculationMethod getInterestBalanceCalculationMethod() {
        return dnGetinterestBalanceCalculationMethod(this);
    }

    public void setInterestBalanceCalculationMethod(InterestBalanceCalculationMethod interestBalanceCalculationMethod) {
        dnSetinterestBalanceCalculationMethod(this, interestBalanceCalculationMethod);
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        dnSetpaymentMethod(this, paymentMethod);
    }

    public PaymentMethod getPaymentMethod() {
        return dnGetpaymentMethod(this);
    }

    public void setInterestApplicationMethod(InterestApplicationMethod interestApplicationMethod) {
        dnSetinterestApplicationMethod(this, interestApplicationMethod);
    }

    public InterestApplicationMethod getInterestApplicationMethod() {
        return dnGetinterestApplicationMethod(this);
    }

    /**
     * This is the interest accrual section.
     */
    public Boolean isAccrueInterestAfterMaturity() {
        return dnGetaccrueInterestAfterMaturity(this);
    }

    public void setAccrueInterestAfterMaturity(Boolean accrueInterestAfterMaturity) {
        dnSetaccrueInterestAfterMaturity(this, accrueInterestAfterMaturity);
    }

    /**
     * This is the repayment schedule method section
     */
    public void setRepaymentScheduleMethod(RepaymentScheduleMethod repaymentScheduleMethod) {
        dnSetrepaymentScheduleMethod(this, repaymentScheduleMethod);
    }

    public RepaymentScheduleMethod getRepaymentScheduleMethod() {
        return dnGetrepaymentScheduleMethod(this);
    }

    /**
     * Getter for notes.
     *
     * @return The notes of this loan.
     */
    @Override
    public String getNotes() {
        return dnGetnotes(this);
    }

    /**
     * Setter for notes.
     *
     * @param notes The new notes for this loan.
     */
    public void setNotes(String notes) {
        dnSetnotes(this, notes);
    }

    public void setInterestChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency) {
        dnSetinterestChargeFrequency(this, interestChargeFrequency);
    }

    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        return dnGetinterestChargeFrequency(this);
    }

    public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
        return new InterestChargeFrequencySettings(getInterestChargeFrequency(), 1);
    }

    public void setGracePeriodType(GracePeriodType gracePeriodType) {
        dnSetgracePeriodType(this, gracePeriodType);
    }

    public GracePeriodType getGracePeriodType() {
        return dnGetgracePeriodType(this);
    }

    /**
     * Determine if this loan is currently in one of the active loan account states.
     *
     * @return Whether the loan is currently active.
     */
    @Override
    public boolean isActive() {
        return AccountStateUtils.LOAN_ACCOUNT_ACTIVE_STATES.contains(dnGetaccountState(this));
    }

    /**
     * This method indicates whether or not the loan has a
     * disbursement date
     */
    public Boolean hasDisbursementDate() {
        return getDisbursementDate() != null;
    }
    
    /**
     * Determines if the loan account has a non null / non-empty notes field on
     * the general settings tab. Note this is NOT the repayment notes field!
     *
     * @return true if the notes value is not null and not an empty string
     */
    public Boolean hasNotes() {
        return getNotes() != null && !getNotes().isEmpty();
    }

    /**
     * Determine if <code>this</code> loan account is currently closed
     *
     * @return <code>true</code> if the loan account is in a closed loan state
     */
    @Override
    public boolean isClosed() {
        return dnGetaccountState(this).isClosedLoan();
    }

    public boolean isClosedObligationsMet() {
        return dnGetaccountState(this) == AccountState.CLOSED
            && (dnGetaccountSubState(this) == null || dnGetaccountSubState(this).isLocked());
    }

    /**
     * Whether this closed loan has sub-state AccountState.WITHDRAWN
     *
     * @return true if <code>this</code> loan is withdrawn and closed
     */
    @Override
    public boolean isClosedWithdrawn() {
        return dnGetaccountState(this) == AccountState.CLOSED && dnGetaccountSubState(this) != null
            && dnGetaccountSubState(this) == AccountState.WITHDRAWN;
    }
    /**
     * Determines if this loan has an expected disbursement date set.
     */
    public boolean hasExpectedDisbursementDate() {
        return getExpectedDisbursementDate() != null;
    }

    /** @param closedDate The new closedDate for this loan. */
    public void setClosedDate(Date closedDate) {
        dnSetclosedDate(this, closedDate);
    }

    /**
     * Re-activates a loan account 
     * It sets the account state to active 
     * and removes the closed date
     */
    public void reActivate() {
        dnSetaccountState(this, AccountState.ACTIVE);
        dnSetclosedDate(this, null);
    }
    
    /**
     * Gets the closed date of the loan.
     *
     * @return The date on which the loan was closed
     */
    public Date getClosedDate() {
        return dnGetclosedDate(this);
    }

    /**
     * @param lastLockedDate when the loan was last locked
     */
    public void setLastLockedDate(Date lastLockedDate) {
        dnSetlastLockedDate(this, lastLockedDate);
    }

    public Date getLastLockedDate() {
        return dnGetlastLockedDate(this);
    }

    /**
     * Set the expected disbursement date on the loan's disbursement details.
     *
     * @param expectedDisbursementDate when the loan's next funds should be disbursed.
     */
    public void setExpectedDisbursementDate(Date expectedDisbursementDate) {
        createDisbursementDetailsIfRequired();
        dnGetdisbursementDetails(this).setExpectedDisbursementDate(expectedDisbursementDate);
    }

    private void createDisbursementDetailsIfRequired() {
        if (dnGetdisbursementDetails(this) == null) {
            dnSetdisbursementDetails(this, new DisbursementDetails());
        }
    }

    /**
     * Method that retrieves the next disbursement date for the loan. If there are no disbursement tranches, it retrieves it
     * from the {@link DisbursementDetails}.
     * @return the next disbursement date for the loan adecuately retrieved
     */
    public Date getExpectedDisbursementDate() {
        if (!hasTranches()) {
            return getExpectedDisbursementFromDisbursementDetails();
        }
        return getExpectedDisbursementFromTranches();
    }

    private Date getExpectedDisbursementFromTranches() {
        // assume that the loan is disbursed only through tranches
        for (LoanTranche aTranche : dnGettranches(this)) {
            if (!aTranche.isDisbursed()) {
                // the first non disbursed tranche
                return aTranche.getExpectedDisbursementDate();
            }
        }
        // returns null when the loan is fully disbursed through tranches
        return null;
    }

    private Date getExpectedDisbursementFromDisbursementDetails() {
        if (dnGetdisbursementDetails(this) == null) {
            // no disbursement details set
            return null;
        }
        return dnGetdisbursementDetails(this).getExpectedDisbursementDate();
    }

    public void setLastSetToArrearsDate(Date lastSetToArrearsDate) {
        dnSetlastSetToArrearsDate(this, lastSetToArrearsDate);
    }

    public Date getLastSetToArrearsDate() {
        return dnGetlastSetToArrearsDate(this);
    }

    @Override
    public void setClientAccountHolderKey(String clientKey) {
        dnSetaccountHolderKey(this, clientKey);
        dnSetaccountHolderType(this, AccountHolderType.CLIENT);
    }

    @Override
    public void setGroupAccountHolderKey(String groupKey) {
        dnSetaccountHolderKey(this, groupKey);
        dnSetaccountHolderType(this, AccountHolderType.GROUP);
    }

    @Override
    public AccountHolder getAccountHolder() {
        return new AccountHolder(dnGetaccountHolderKey(this), dnGetaccountHolderType(this));
    }

    public void setAccountHolderKey(String accountHolderKey) {
        dnSetaccountHolderKey(this, accountHolderKey);
    }
}
