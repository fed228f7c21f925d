package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditAccountInfo;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;

@FetchGroups({
    @FetchGroup(name = "guarantees", members = { @Persistent(name = "guarantees") }),
    @FetchGroup(name = "funds", members = { @Persistent(name = "funds") }),
    @FetchGroup(name = "full_fetch_group", fetchGroups = { "guarantees", "funds" }, members = {}),
    @FetchGroup(name = "migrationEvent", fetchGroups = { "guarantees", "funds" }, members = @Persistent(name = "migrationEvent"))
})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched,
        Detachable, Persistable {

    /** the number of days this Loan is in arrears. */
    @NotPersistent
    private Integer daysInArrears = null;

    /** indicates if the repayment schedule should consider custom payment options. */
    @Persistent
    private boolean hasCustomSchedule = false;

    /**
     * the fixed days of month that were set for this loan account's repayment installments
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;

    /** Values for custom fields. */
    @NotPersistent
    List<CustomFieldValue> customFieldValues;

    /** the locked operations for this account. */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAccountHolderKey() {
        return dnGetaccountHolderKey(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AccountHolderType getAccountHolderType() {
        return dnGetaccountHolderType(this);
    }

    /**
     * Setter
     */
    public void setAccountHolderType(AccountHolderType accountHolderType) {
        dnSetaccountHolderType(this, accountHolderType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean isInArrears() {
        return dnGetaccountState(this) == AccountState.ACTIVE_IN_ARREARS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAssignedUserKey() {
        return dnGetassignedUserKey(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAssignedUserKey(String assignedUserKey) {
        dnSetassignedUserKey(this, assignedUserKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAssignedBranchKey() {
        return dnGetassignedBranchKey(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAssignedBranchKey(String assignedBranchKey) {
        dnSetassignedBranchKey(this, assignedBranchKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSearchName() {
        String searchName = "";
        searchName += this.getLoanName();
        searchName += " ";
        searchName += this.getId();
        return searchName;
    }

    /**
     * Sets the loan account id.
     * 
     * @param id the id to set
     */
    public void setId(String id) {
        dnSetid(this, id);
    }

    /**
     * @return the Loan Group.
     */
    public LoanGroup getLoanGroup() {
        return dnGetloanGroup(this);
    }

    /**
     * Sets the loan group.
     * 
     * @param loanGroup the loan group
     */
    public void setLoanGroup(LoanGroup loanGroup) {
        dnSetloanGroup(this, loanGroup);
    }

    /**
     * @return if this is an account that is part of a Loan Group.
     */
    public boolean belongsToLoanGroup() {
        return (dnGetloanGroup(this) != null);
    }

    /**
     * @return the principal balance, or zero if the account is closed
     */
    public Money getPrincipalBalanceOutstanding() {
        return isClosed() ? Money.zero() : getPrincipalBalance();
    }

    /**
     * @return the interest balance, or zero if the account is closed
     */
    public Money getInterestBalanceOutstanding() {
        return isClosed() ? Money.zero() : getInterestBalance();
    }

    /**
     * @return the fees balance, or zero if the account is closed
     */
    public Money getFeesBalanceOutstanding() {
        return isClosed() ? Money.zero() : getFeesBalance();
    }

    /**
     * @return the penalty balance, or zero if the account is closed
     */
    public Money getPenaltyBalanceOutstanding() {
        return isClosed() ? Money.zero() : getPenaltyBalance();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Money getTotalBalanceOutstanding() {
        return isClosed() ? Money.zero() : getBalance();
    }

    /**
     * Set the rescheduled account key.
     * 
     * @param rescheduledAccountKey the rescheduled account key.
     */
    public void setRescheduledAccountKey(String rescheduledAccountKey) {
        dnSetrescheduledAccountKey(this, rescheduledAccountKey);
    }

    /**
     * @return the rescheduled account key
     */
    public String getRescheduledAccountKey() {
        return dnGetrescheduledAccountKey(this);
    }

    /**
     * @return True if the loan is refinanced i.e. The loan account state is CLOSED and the sub-state is REFINANCED
     */
    public boolean wasRefinanced() {
        return dnGetaccountState(this) == AccountState.CLOSED && dnGetaccountSubState(this) != null
                && dnGetaccountSubState(this) == AccountState.REFINANCED;
    }

    /**
     * @return True if the loan is rescheduled i.e. The loan account state is CLOSED and the sub-state is RESCHEDULED
     */
    public boolean wasRescheduled() {
        return dnGetaccountState(this) == AccountState.CLOSED && dnGetaccountSubState(this) != null
                && dnGetaccountSubState(this) == AccountState.RESCHEDULED;
    }

    /**
     * @return true if the loan has an activation transaction.
     */
    public boolean wasActivated() {
        return dnGetactivationTransactionKey(this) != null;
    }

    /**
     * Gets approvedDate.
     * 
     * @return Returns the approvedDate.
     */
    public Date getApprovedDate() {
        return dnGetapprovedDate(this);
    }

    /**
     * Sets the approved date.
     * 
     * @param approvedDate The approvedDate to set.
     */
    public void setApprovedDate(Date approvedDate) {
        dnSetapprovedDate(this, approvedDate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAssignedCentreKey(String assignedCentreKey) {
        dnSetassignedCentreKey(this, assignedCentreKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAssignedCentreKey() {
        return dnGetassignedCentreKey(this);
    }

    /**
     * Set the migration event of this account.
     * 
     * @param migrationEvent The migration event to set.
     */
    public void setMigrationEvent(DataMigrationEvent migrationEvent) {
        dnSetmigrationEvent(this, migrationEvent);
    }

    /**
     * @return Returns the migrationEvent.
     */
    public DataMigrationEvent getMigrationEvent() {
        return dnGetmigrationEvent(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        return dnGetloanName(this);
    }

    /**
     * A shortcut method to get the total balance to be paid back including principal, interest, penalty and fees
     * 
     * @return The amount of the total balance to be paid back including principal, interest, fees and penalty
     */
    @Override
    public Money getBalance() {
        return getPrincipalBalance().add(getInterestBalance()).add(getFeesBalance()).add(getPenaltyBalance());
    }

    /**
     * Get the total balance including accrued amounts
     * 
     * @return the balance including accrued interest and penalty
     */
    public Money getBalanceWithAccruedAmounts() {
        return getBalance().add(getAccruedInterest()).add(getAccruedPenalty());
    }

    /**
     * Get total balance for provided element.
     * 
     * @param element the element for which the balance is needed
     * @return The total balance for the provided element
     */
    public Money getBalance(RepaymentAllocationElement element) {
        switch (element) {
            case PRINCIPAL:
                return getPrincipalBalance();
            case INTEREST:
                return getInterestBalance();
            case FEE:
                return getFeesBalance();
            case PENALTY:
                return getPenaltyBalance();
            default:
                return null;
        }
    }

    /**
     * Get total balance for provided element, including the accrued interest/penalty
     * 
     * @param element the element for which the balance is needed
     * @return The total balance for the provided element
     */
    public Money getBalanceWithAccruedAmount(RepaymentAllocationElement element) {
        switch (element) {
            case PRINCIPAL:
                return getPrincipalBalance();
            case INTEREST:
                return getInterestBalance().add(getAccruedInterest());
            case FEE:
                return getFeesBalance();
            case PENALTY:
                return getPenaltyBalance().add(getAccruedPenalty());
            default:
                return null;
        }
    }

    /**
     * Set the balance of the account for the provided element
     * 
     * @param newBalance the Money value of the balance to be set for the provided element
     */
    public void setBalance(RepaymentAllocationElement element, Money newBalance) {
        switch (element) {
            case PRINCIPAL:
                setPrincipalBalance(newBalance);
                break;
            case INTEREST:
                setInterestBalance(newBalance);
                break;
            case FEE:
                setFeesBalance(newBalance);
                break;
            case PENALTY:
                setPenaltyBalance(newBalance);
                break;
            default:
        }
    }

    /**
     * Get the total due amount for provided element
     * 
     * @return The total due amount for provided element
     */
    public Money getDueAmount(RepaymentAllocationElement element) {
        switch (element) {
            case PRINCIPAL:
                return getPrincipalDue();
            case INTEREST:
                return getInterestDue();
            case FEE:
                return getFeesDue();
            case PENALTY:
                return getPenaltyDue();
            default:
                return null;
        }
    }

    /**
     * Set the due amount for a given element
     * 
     * @param element the element set the due for
     * @param amount The due amount for provided element
     */
    public void setDueAmount(RepaymentAllocationElement element, Money amount) {
        setDueAmount(element, amount == null ? BigDecimal.ZERO : amount.getAmount());
    }

    /**
     * Set the due amount for a given element
     * 
     * @param element the element set the due for
     * @param amount The due amount for provided element
     */
    public void setDueAmount(RepaymentAllocationElement element, BigDecimal amount) {
        switch (element) {
            case PRINCIPAL:
                setPrincipalDue(amount);
                break;
            case INTEREST:
                setInterestDue(amount);
                break;
            case FEE:
                setFeesDue(amount);
                break;
            case PENALTY:
                setPenaltyDue(amount);
                break;
            default:
        }
    }

    /**
     * Get the total paid amount for provided element
     * 
     * @return The total paid amount for provided element
     */
    public Money getPaidAmount(RepaymentAllocationElement element) {
        switch (element) {
            case PRINCIPAL:
                return getPrincipalPaid();
            case INTEREST:
                return getInterestPaid();
            case FEE:
                return getFeesPaid();
            case PENALTY:
                return getPenaltyPaid();
            default:
                return null;
        }
    }

    /**
     * Set the paid amount for a given element
     * 
     * @param element the element set the paid amount for
     * @param amount The paid amount for the provided element
     */
    public void setPaidAmount(RepaymentAllocationElement element, Money amount) {
        Money paidAmount = amount == null ? Money.zero() : amount;

        switch (element) {
            case PRINCIPAL:
                setPrincipalPaid(paidAmount);
                break;
            case INTEREST:
                setInterestPaid(paidAmount);
                break;
            case FEE:
                setFeesPaid(paidAmount);
                break;
            case PENALTY:
                setPenaltyPaid(paidAmount);
                break;
            default:
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean isPendingApproval() {
        return dnGetaccountState(this) == AccountState.PENDING_APPROVAL;
    }

    /**
     * {@inheritDoc}<br/>
     */
    @Override
    public Boolean isApproved() {
        return dnGetaccountState(this) == AccountState.APPROVED;
    }

    /**
     * {@inheritDoc}<br/>
     */
    @Override
    public Boolean isPartialApplication() {
        return dnGetaccountState(this) == AccountState.PARTIAL_APPLICATION;
    }

    /**
     * @return the base account type. For loans this is {@link Account.Type#LOAN}
     */
    @Override
    public Account.Type getBaseType() {
        return Account.Type.LOAN;
    }

    /**
     * @return the product type. For loans this is {@link com.valbetra.accounts.shared.model.ProductType#LOAN}
     */
    @Override
    public ProductType getProductType() {
        return ProductType.LOAN;
    }

    /**
     * Sets the first repayment date, creating the disbursement details if required.
     * 
     * @param firstRepaymentDate the first repayment date to set
     */
    public void setFirstRepaymentDate(Date firstRepaymentDate) {
        createDisbursementDetailsIfRequired();
        dnGetdisbursementDetails(this).setFirstRepaymentDate(firstRepaymentDate);
    }

    /**
     * @return the first repayment date, or null if there are no disbursement details
     */
    public Date getFirstRepaymentDate() {
        return dnGetdisbursementDetails(this) == null ? null : dnGetdisbursementDetails(this).getFirstRepaymentDate();
    }

    /**
     * @param daysInArrears the number of days in arrears to set
     */
    public void setDaysInArrears(Integer daysInArrears) {
        this.daysInArrears = daysInArrears;
    }

    /**
     * @return the number of days in arrears
     */
    public Integer getDaysInArrears() {
        return this.daysInArrears;
    }

    /**
     * @param lastAccountAppraisalDate The lastAccountAppraisalDate to set.
     */
    public void setLastAccountAppraisalDate(Date lastAccountAppraisalDate) {
        dnSetlastAccountAppraisalDate(this, lastAccountAppraisalDate);
    }

    public Date getLastAccountAppraisalDate() {
        return dnGetlastAccountAppraisalDate(this);
    }

    /**
     * @param principalRepaymentInterval the principalRepaymentInterval to set.
     */
    public void setPrincipalRepaymentInterval(Integer principalRepaymentInterval) {
        dnSetprincipalRepaymentInterval(this, principalRepaymentInterval);
    }

    /**
     * @return the the principal payment interval of this Loan.
     */
    public Integer getPrincipalRepaymentInterval() {
        return dnGetprincipalRepaymentInterval(this);
    }

    /**
     * @return the account state
     */
    @Override
    public AccountState getState() {
        return getAccountState();
    }

    public AccountState.FullAccountState getFullAccountState() {
        return new AccountState.FullAccountState(getAccountState(), getAccountSubState());
    }

    /**
     * @return the interestRateSource.
     */
    public InterestRateSource getInterestRateSource() {
        return dnGetinterestRateSource(this);
    }

    /**
     * @param interestRateSource the interestRateSource to set.
     */
    public void setInterestRateSource(InterestRateSource interestRateSource) {
        dnSetinterestRateSource(this, interestRateSource);
    }

    /**
     * @return the interestRateReviewUnit
     */
    public InterestRateReviewUnit getInterestRateReviewUnit() {
        return dnGetinterestRateReviewUnit(this);
    }

    /**
     * @param interestRateReviewUnit the interestRateReviewUnit to set
     */
    public void setInterestRateReviewUnit(InterestRateReviewUnit interestRateReviewUnit) {
        dnSetinterestRateReviewUnit(this, interestRateReviewUnit);
    }

    /**
     * Set the interestRateReviewCount.
     * 
     * @param interestRateReviewCount the interestRateReviewCount to set.
     */
    public void setInterestRateReviewCount(Integer interestRateReviewCount) {
        dnSetinterestRateReviewCount(this, interestRateReviewCount);
    }

    /**
     * @return the interestRateReviewCount
     */
    public Integer getInterestRateReviewCount() {
        return dnGetinterestRateReviewCount(this);
    }

    /**
     * @param interestSpread The interestSpread to set.
     */
    public void setInterestSpread(BigDecimal interestSpread) {
        dnSetinterestSpread(this, interestSpread);
    }

    /**
     * @return Returns the interestSpread.
     */
    public BigDecimal getInterestSpread() {
        return dnGetinterestSpread(this);
    }

    /**
     * @return Returns the interestCommission.
     */
    public BigDecimal getInterestCommission() {
        return dnGetinterestCommission(this);
    }

    /**
     * @param interestCommission The interest comission to set.
     */
    public void setInterestCommission(BigDecimal interestCommission) {
        dnSetinterestCommission(this, interestCommission);
    }

    /**
     * @param lastInterestReviewDate the lastInterestReviewDate to set
     */
    public void setLastInterestReviewDate(Date lastInterestReviewDate) {
        dnSetlastInterestReviewDate(this, lastInterestReviewDate);
    }

    /**
     * @return the lastInterestReviewDate
     */
    public Date getLastInterestReviewDate() {
        return dnGetlastInterestReviewDate(this);
    }

    /**
     * @return {@code true} if the interest source for this account is fixed, {@code false} otherwise
     */
    public boolean hasFixedInterestSource() {
        return dnGetinterestRateSource(this) == InterestRateSource.FIXED_INTEREST_RATE;
    }

    /**
     * @return {@code true} if any of the balance(s) the {@link RepaymentAllocationElement} has a positive value, {@code false} otherwise.
     */
    public boolean hasPositiveBalance() {
        return hasPositivePrincipalBalance() || getInterestBalance().isPositive() || getPenaltyBalance().isPositive() || getFeesBalance().isPositive();
    }

    /**
     * @return {@code true} if 'principalBalance' has a positive value, {@code false} otherwise.
     */
    public boolean hasPositivePrincipalBalance() {
        return getPrincipalBalance().isPositive();
    }

    /**
     * @return the accruedInterest.
     */
    public Money getAccruedInterest() {
        return Money.from(dnGetaccruedInterest(this));
    }

    /**
     * @param accruedInterest the accruedInterest to set.
     */
    public void setAccruedInterest(Money accruedInterest) {
        dnSetaccruedInterest(this, accruedInterest != null ? accruedInterest.getAmount() : null);
    }

    /**
     * @param lastInterestAppliedDate the lastInterestAppliedDate to set.
     */
    public void setLastInterestAppliedDate(Date lastInterestAppliedDate) {
        dnSetlastInterestAppliedDate(this, lastInterestAppliedDate);
    }

    /**
     * @return the lastInterestAppliedDate
     */
    public Date getLastInterestAppliedDate() {
        return dnGetlastInterestAppliedDate(this);
    }

    /**
     * @return the feesBalance
     */
    public Money getFeesBalance() {
        return Money.from(dnGetfeesBalance(this));
    }

    /**
     * @param feesBalance the feesBalance to set
     */
    public void setFeesBalance(Money feesBalance) {
        dnSetfeesBalance(this, feesBalance != null ? feesBalance.getAmount() : null);
    }

    /**
     * @param feesBalance the feesBalance to set
     */
    public void setFeesBalance(BigDecimal feesBalance) {
        dnSetfeesBalance(this, feesBalance);
    }

    /**
     * Getter for {@link #penaltyBalance}
     * 
     * @return the penalty balance
     */
    public Money getPenaltyBalance() {
        return Money.from(dnGetpenaltyBalance(this));
    }

    /**
     * Setter
     * 
     * @param penaltyBalance the penaltyBalance to set
     */
    public void setPenaltyBalance(Money penaltyBalance) {
        dnSetpenaltyBalance(this, penaltyBalance != null ? penaltyBalance.getAmount() : null);
    }

    /**
     * Returns whether this loan account has a {@link RepaymentScheduleMethod DYNAMIC} repayment schedule method.
     * 
     * @return {@code true} for {@link RepaymentScheduleMethod DYNAMIC} repayment schedule method, and vice versa.
     */
    public boolean isDynamic() {
        return getRepaymentScheduleMethod() == RepaymentScheduleMethod.DYNAMIC;
    }

    /**
     * Returns whether this loan account has a {@link RepaymentScheduleMethod FIXED} repayment schedule method.
     * 
     * @return {@code true} for {@link RepaymentScheduleMethod FIXED} repayment schedule method, and vice versa.
     */
    public boolean isFixed() {
        return getRepaymentScheduleMethod() == RepaymentScheduleMethod.FIXED;
    }

    /**
     * Returns whether this loan has a fixed repayment schedule method and a custom schedule
     * 
     * @return {@code true} if this loan has fixed schedule and a custom schedule, {@code false} otherwise.
     */
    public boolean isFixedWithCustomSchedule() {
        return isFixed() && hasCustomSchedule();
    }

    /**
     * @param scheduleDueDatesMethod the scheduleDueDates method to set
     */
    public void setScheduleDueDatesMethod(ScheduleDueDatesMethod scheduleDueDatesMethod) {
        dnSetscheduleDueDatesMethod(this, scheduleDueDatesMethod);
    }

    /**
     * @return the scheduleDueDatesMethod
     */
    public ScheduleDueDatesMethod getScheduleDueDatesMethod() {
        return dnGetscheduleDueDatesMethod(this);
    }

    /**
     * @return flag whether this account has a custom schedule
     */
    public boolean hasCustomSchedule() {
        return dnGethasCustomSchedule(this);
    }

    /**
     * @param hasCustomSchedule sets and flag whether this account has a custom schedule
     */
    public void setHasCustomSchedule(boolean hasCustomSchedule) {
        dnSethasCustomSchedule(this, hasCustomSchedule);
    }

    /**
     * @param fixedDaysOfMonth the fixedDaysOfMonth to set
     */
    public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
        dnSetfixedDaysOfMonth(this, fixedDaysOfMonth);
    }

    /**
     * @return the fixedDaysOfMonth
     */
    public ArrayList<Integer> getFixedDaysOfMonth() {
        return dnGetfixedDaysOfMonth(this);
    }

    /**
     * Set the {@link ShortMonthHandlingMethod} to use
     * 
     * @param shortMonthHandlingMethod the {@link ShortMonthHandlingMethod} to set
     */
    public void setShortMonthHandlingMethod(ShortMonthHandlingMethod shortMonthHandlingMethod) {
        dnSetshortMonthHandlingMethod(this, shortMonthHandlingMethod);
    }

    /**
     * @return the {@link ShortMonthHandlingMethod} in use
     */
    public ShortMonthHandlingMethod getShortMonthHandlingMethod() {
        return dnGetshortMonthHandlingMethod(this);
    }

    /**
     * @return the repayment schedule parameters for the schedule due dates method, or null for any other method
     */
    public RepaymentScheduleParameters getRepaymentScheduleParameters() {
        switch (dnGetscheduleDueDatesMethod(this)) {
            case FIXED_DAYS_OF_MONTH:
                return new RepaymentScheduleParameters(dnGetfixedDaysOfMonth(this), dnGetshortMonthHandlingMethod(this));
            case INTERVAL:
                return new RepaymentScheduleParameters(dnGetrepaymentPeriodCount(this), dnGetrepaymentPeriodUnit(this));
            default:
                return null;
        }
    }

    /**
     * @return the list of {@link Guaranty guarantees}
     */
    public List<Guaranty> getGuarantees() {
        return dnGetguarantees(this) == null ? new ArrayList<Guaranty>(0) : dnGetguarantees(this);
    }

    /**
     * @param guarantees the list of {@link Guaranty guarantees}
     */
    public void setGuarantees(List<Guaranty> guarantees) {
        dnSetguarantees(this, guarantees);
    }

    /**
     * @param taxRate the tax rate to set
     */
    public void setTaxRate(BigDecimal taxRate) {
        dnSettaxRate(this, taxRate);
    }

    /**
     * @return the tax rate
     */
    public BigDecimal getTaxRate() {
        return dnGettaxRate(this);
    }

    /**
     * @param lastTaxRateChangedDate the date when the tax rate was last reviewed
     */
    public void setLastTaxRateReviewDate(Date lastTaxRateChangedDate) {
        dnSetlastTaxRateReviewDate(this, lastTaxRateChangedDate);
    }

    /**
     * @return the last tax rate reviewed date
     */
    public Date getLastTaxRateReviewDate() {
        return dnGetlastTaxRateReviewDate(this);
    }

    /**
     * Returns whether this loan account has its interest applied on repayment.
     * 
     * @return {@code true} if the interest application method is on repayment, {@code false} otherwise.
     */
    public boolean hasInterestAppliedOnRepayment() {
        if (hasInterestAppliedMethod()) {
            return getInterestApplicationMethod().isOnRepayment();
        }
        return false;
    }

    /**
     * Returns whether this loan account has its interest applied on disbursement.
     * 
     * @return {@code true} if the interest application method is on disbursement, {@code false} otherwise.
     */
    public boolean hasInterestAppliedOnDisbursement() {
        if (hasInterestAppliedMethod()) {
            return getInterestApplicationMethod().isOnDisbursement();
        }
        return false;
    }

    /**
     * Returns whether this loan has interest application method defined
     * 
     * @return {@code true} if interest application method is defined, {@code false} otherwise.
     */
    private boolean hasInterestAppliedMethod() {
        return getInterestApplicationMethod() != null;
    }

    /**
     * Returns the penalty rate.
     * 
     * @return the penalty rate
     */
    public BigDecimal getPenaltyRate() {
        return dnGetpenaltyRate(this);
    }

    /**
     * Setter for the penalty rate.
     * 
     * @param penaltyRate the penalty rate to set
     */
    public void setPenaltyRate(BigDecimal penaltyRate) {
        dnSetpenaltyRate(this, penaltyRate);
    }

    /**
     * @return the loan's penalty calculation method
     */
    public LoanPenaltyCalculationMethod getLoanPenaltyCalculationMethod() {
        return dnGetloanPenaltyCalculationMethod(this);
    }

    /**
     * Setter for the penalty calculation method.
     * 
     * @param loanPenaltyCalculationMethod the loan penalty calculation method to be set
     */
    public void setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod loanPenaltyCalculationMethod) {
        dnSetloanPenaltyCalculationMethod(this, loanPenaltyCalculationMethod);
    }

    /**
     * @return the accruedPenalty.
     */
    public Money getAccruedPenalty() {
        return Money.from(dnGetaccruedPenalty(this));
    }

    /**
     * @param accruedPenalty the accruedPenalty to set.
     */
    public void setAccruedPenalty(Money accruedPenalty) {
        dnSetaccruedPenalty(this, accruedPenalty != null ? accruedPenalty.getAmount() : null);
    }

    /**
     * @return activation transaction's key or null.
     */
    public String getActivationTransactionKey() {
        return dnGetactivationTransactionKey(this);
    }

    /**
     * @param activationTransactionKey activation transaction's key or null.
     */
    public void setActivationTransactionKey(String activationTransactionKey) {
        dnSetactivationTransactionKey(this, activationTransactionKey);
    }

    /**
     * @return the account sub-state
     */
    @Override
    public AccountState getSubState() {
        return getAccountSubState();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getOwnerKey() {
        return dnGetaccountHolderKey(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AccountHolderType getOwnerType() {
        return dnGetaccountHolderType(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDormant() {
        // Loan does not have dormant state.
        return false;
    }

    @Override
    public LoanType getLoanType() {
        return dnGetaccountHolderType(this) == AccountHolderType.CLIENT ? LoanType.INDVIDUAL : LoanType.PURE_GROUP;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLineOfCreditKey() {
        return dnGetlineOfCreditKey(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLineOfCreditKey(String lineOfCreditKey) {
        dnSetlineOfCreditKey(this, lineOfCreditKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Money getConsumedLineOfCreditAmount() {
        return getLoanAmount();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LineOfCreditAccountInfo getLineOfCreditAccountInfo() {
        return new LineOfCreditAccountInfo(getEncodedKey(), ProductType.LOAN);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getStartDate() {
        return getDisbursementDateOrExpectedDisbursementDate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasLineOfCredit() {
        return !StringUtils.isEmpty(getLineOfCreditKey());
    }

    /**
     * @return the list of locked operations for this account
     */
    public List<LoanAccountOperationType> getLockedOperations() {
        return dnGetlockedOperations(this);
    }

    /**
     * @param lockedOperations the list of locked operations for this account
     */
    public void setLockedOperations(List<LoanAccountOperationType> lockedOperations) {
        dnSetlockedOperations(this, lockedOperations);
    }

    public List<InvestorFund> getFunds() {
        return dnGetfunds(this);
    }

    public void setFunds(List<InvestorFund> funds) {
        dnSetfunds(this, funds);
    }
}
