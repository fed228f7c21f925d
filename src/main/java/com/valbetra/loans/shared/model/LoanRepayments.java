package com.valbetra.loans.shared.model;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.util.GraceRepaymentUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Simple POJO that holds all of the installments (repayments) for the loan. This object provides a
 * basic collection of methods used to access the repayments, but it isn't a business object.
 */
public class LoanRepayments implements Serializable {

    /** serial UID used on serialization */
    private static final long serialVersionUID = -2121167321210303301L;

    /**
     * The list of repayments for this loan.
     */
    private List<Repayment> repayments;

    /**
     * The original total interest due of the loan account.
     */
    private Money originalInterestDueTotal;

    /** holds the loan account encoded key that this repayments refers to */
    private String loanAccountKey;

    /** indicates if the repayments represent a custom schedule or not */
    private boolean customSchedule = false;

    /**
     * Default constructor
     */
    public LoanRepayments() {
        repayments = new ArrayList<>();
    }

    public LoanRepayments(List<Repayment> repayments) {
        // The schedule keeps its own list, so later changes to the caller's list do not show here.
        // A null argument makes addAll throw.
        this.repayments = new ArrayList<>();
        replaceRepayments(repayments);
    }

    /**
     * Creates a new LoanRepayments instance with the proposed {@code repayments} and a reference to
     * the loan account.
     *
     * @param repayments the repayments to create the {@link LoanRepayments} object with
     * @param loanAccountKey the loan account key for this {@link LoanRepayments} object.
     */
    public LoanRepayments(List<Repayment> repayments, String loanAccountKey) {
        this(repayments);
        this.loanAccountKey = loanAccountKey;
    }

    /**
     * Set the list of repayments for this loan
     */
    public void setRepayments(Collection<Repayment> newRepayments) {
        replaceRepayments(newRepayments);
    }

    private void replaceRepayments(Collection<Repayment> newRepayments) {
        // clear runs before addAll, so an argument backed by this list, such as the view from
        // getRepayments(), ends up empty.
        this.repayments.clear();
        this.repayments.addAll(newRepayments);
    }

    /**
     * Get an unmodifiable version of the list of repayments for this loan
     *
     * @see Collections#unmodifiableList(List)
     */
    public List<Repayment> getRepayments() {
        // Read-only view: writes through it throw UnsupportedOperationException, and later changes
        // to this schedule show through it.
        return Collections.unmodifiableList(repayments);
    }

    /**
     * Get the filtered list of repayments for this loan. The repayment is returned only if its
     * state is in the passed set
     *
     * @param states the states of the repayments that are validated
     * @return the list of the filtered repayments
     */
    public List<Repayment> getRepayments(Set<Repayment.State> states) {
        // Builds a new list in list order. A null set throws.
        List<Repayment> filteredRepayments = new ArrayList<>();
        for (Repayment repayment : repayments) {
            if (states.contains(repayment.getState())) {
                filteredRepayments.add(repayment);
            }
        }
        return filteredRepayments;
    }

    /**
     * Get the filtered list of repayments for this loan.
     *
     * @param allowedRepayments filter which will be applied to the repayments list
     *
     * @return the filtered list of repayments
     */
    public List<Repayment> getRepayments(Predicate<Repayment> allowedRepayments) {
        // Returns a new modifiable list, so changing it does not change the schedule.
        return Lists.newArrayList(FluentIterable.from(repayments) //
                        .filter(allowedRepayments) //
                        .toList());

    }

    /**
     * Get the indexed repayment from the list of them
     */
    public Repayment get(int index) {
        return repayments.get(index);
    }

    /**
     *
     * @param key the encoded key of the repayment
     * @return a {@link Repayment} identified by {@code key}
     */
    public Repayment get(String key) {
        for (Repayment repayment : repayments) {
            if (Objects.equals(repayment.getEncodedKey(), key)) {
                return repayment;
            }
        }
        return null;
    }

    /**
     * Wrapper to the size of the list of repayments
     */
    public int numRepayments() {
        return repayments.size();
    }

    /**
     * Check if this loan has any late repayment.
     *
     * @return true if it has late repayments
     */
    public boolean hasLateRepayments() {
        for (Repayment repayment : repayments) {
            if (repayment.isLate()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Get the last repayment in the list
     */
    public Repayment getLastRepayment() {
        if (!CollectionUtils.isEmpty(repayments)) {
            // Last by list position, not by due date. getLastDueDate sorts instead.
            return repayments.get(repayments.size() - 1);
        }
        return null;
    }

    /**
     * Returns the last due date in the repayments.
     *
     * @return the last due date in the repayments.
     */
    public Date getLastDueDate() {
        if (!CollectionUtils.isEmpty(repayments)) {
            // Sorting a copy finds the latest due date whatever the list order, and the list
            // itself stays as it is. Every due date must be non-null or the comparison throws.
            List<Repayment> sortedRepayments = new ArrayList<>(repayments);
            Collections.sort(sortedRepayments, new Comparator<Repayment>() {
                @Override
                public int compare(Repayment r1, Repayment r2) {
                    return r1.getDueDate().compareTo(r2.getDueDate());
                }
            });
            return sortedRepayments.get(sortedRepayments.size() - 1).getDueDate();
        }
        return null;
    }

    /**
     * Iterate all the repayments and sum the getTotalPaid() Money
     */
    public Money getTotalPaid() {
        Money totalPaid = Money.zero();
        for (Repayment repayment : repayments) {
            totalPaid = totalPaid.add(repayment.getTotalPaid());
        }
        return totalPaid;
    }

    /**
     * Iterate all the repayments and sum the getTotalDue() Money
     */
    public Money getTotalDue() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getTotalDue());
        }
        return total;
    }

    /**
     * Iterate over all the repayments due date until a given date and sum the getTotalDue() Money
     *
     * @param untilDate date until which repayments are taken into account
     */
    public Money getTotalDue(Date untilDate) {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            // Inclusive: a repayment due exactly at untilDate is counted.
            if (!repayment.getDueDate().after(untilDate)) {
                total = total.add(repayment.getTotalDue());
            }
        }
        return total;
    }

    /**
     * Iterate all the repayments and sum the getPrincipalDue() Money
     */
    public Money getTotalPrincipalDue() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getPrincipalDue());
        }
        return total;
    }

    /**
     * Iterate all the repayments and sum the getPrincipalPaid() Money
     */
    public Money getTotalPrincipalPaid() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getPrincipalPaid());
        }
        return total;
    }

    /**
     * Iterate all the repayments and sum the getInterestDue() Money
     */
    public Money getTotalInterestDue() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestDue());
        }
        return total;
    }

    /**
     * Iterate over all the repayments due date until a given date and sum the interest due
     *
     * @param untilDate date until which repayments are taken into account
     */
    public Money getTotalInterestDue(Date untilDate) {
        return getTotalDue(untilDate, RepaymentAllocationElement.INTEREST);
    }

    /**
     * Iterate over all the repayments due date until a given date and sum the element repayment
     * amount
     *
     * @param untilDate date until which repayments are taken into account
     * @param element the repayment element used in computation
     */
    private Money getTotalDue(Date untilDate, RepaymentAllocationElement element) {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            if (hasDueDateBeforeDate(repayment, untilDate)) {
                total = total.add(repayment.getDueAmount(element));
            }
        }
        return total;
    }

    /**
     * Iterate over all the repayments due date until a given date and sum the element repayment
     * amount
     *
     * @param untilDate date until which repayments are taken into account
     * @param element the repayment element used in computation
     */
    private Money getTotalPaid(Date untilDate, RepaymentAllocationElement element) {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            if (hasDueDateBeforeDate(repayment, untilDate)) {
                total = total.add(repayment.getPaidAmount(element));
            }
        }
        return total;
    }

    /**
     * Specify if the due date of a repayment is before or on a given date
     *
     * @param repayment the repayment that must be checked
     * @param untilDate the date used in comparison
     *
     * @return true if the repayment date is before or equal to untilDate, otherwise false.
     */
    private boolean hasDueDateBeforeDate(Repayment repayment, Date untilDate) {
        // Despite the name, equal dates count as before.
        return repayment.getDueDate().compareTo(untilDate) <= 0;
    }

    /**
     * Iterate all the repayments and sum the getInterestPaid() Money
     */
    public Money getTotalInterestPaid() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestPaid());
        }
        return total;
    }

    /**
     * Iterate all the repayments and sum the getInterestPaid() Money until a given date
     *
     * @param untilDate the interests paid taken into account in the sum are those of repayments
     *        due until this date
     */
    public Money getTotalInterestPaid(Date untilDate) {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            if (hasDueDateBeforeDate(repayment, untilDate)) {
                total = total.add(repayment.getInterestPaid());
            }
        }
        return total;
    }

    /**
     * Iterate all the repayments and sum the getPenaltyDue() Money
     */
    public Money getTotalPenaltyDue() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getPenaltyDue());
        }
        return total;
    }

    /**
     * Iterate all the repayments and sum the getPenaltyPaid() Money
     */
    public Money getTotalPenaltyPaid() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getPenaltyPaid());
        }
        return total;
    }

    /**
     * Iterate all the repayments and sum the balanceDue Money
     */
    public Money getBalanceDue() {
        Money balanceDue = Money.zero();
        for (Repayment repayment : repayments) {
            balanceDue = balanceDue.add(repayment.getTotalBalance());
        }
        return balanceDue;
    }

    /**
     * Loops through all the unpaid repayments and retrieve the next one that is not fully paid.
     * Paid repayments whose principal is fully paid but which are not fully paid are also taken
     * into account.
     *
     * @return the next {@link Repayment} from the ordered list that is not fully paid, or null if
     *         all repayments have the balance fully paid or there were no repayments found
     */
    public Repayment getNextRepaymentToPay() {
        // Candidates are repayments with a positive total due that are not fully paid, taken in
        // list order. The first one that is pending, or paid with only its principal fully paid,
        // is returned, so the result follows list order, not due date.
        List<Repayment> unpaidRepayments = getUnpaidRepayments();
        // The next repayment is the first one that is not fully paid
        for (Repayment repayment : unpaidRepayments) {
            if (repaymentIsNotFullyPaid(repayment)) {
                return repayment;
            }
        }
        return null;
    }

    /**
     * Returns the first unpaid repayment with due date before or equal to input date that is not
     * fully paid.
     *
     * @return the next {@link Repayment} from the ordered list that is not fully paid, or null if
     *         there are no repayments available
     */
    public Repayment getNextRepaymentToPay(Date untilDate) {
        List<Repayment> unpaidRepayments = getUnpaidRepayments(untilDate);
        // The next repayment is the first one that is not fully paid
        for (Repayment repayment : unpaidRepayments) {
            if (repaymentIsNotFullyPaid(repayment)) {
                return repayment;
            }
        }
        return null;
    }

    /**
     * @return Money getTotalPrincipalDue less getTotalPrincipalPaid.
     */
    public Money getTotalPrincipalBalance() {
        return getTotalPrincipalDue().subtract(getTotalPrincipalPaid());
    }

    /**
     * Gets the total fees balance
     *
     * @return Money getTotalActualFeesDue less getTotalActualFeesPaid
     */
    public Money getTotalActualFeesBalance() {
        return getTotalActualFeesDue().subtract(getTotalActualFeesPaid());
    }

    /**
     * Gets the total actual interest balance
     * 
     * @return Money getTotalActualInterestDue less getTotalActualInterestPaid
     */
    public Money getTotalActualInterestBalance() {
        return getTotalActualInterestDue().subtract(getTotalActualInterestPaid());
    }

    /**
     * Gets the total interest balance
     *
     * @return {@link Money} totalInterestDue less getTotalInterestPaid.
     */
    public Money getTotalInterestBalance() {
        return getTotalInterestDue().subtract(getTotalInterestPaid());
    }

    /**
     * Gets the total interest balance until a given date
     *
     * @param untilDate the interests due and paid taken into account in the sum are those whose
     *        due date is before or on this date
     * @return totalInterestDue less totalInterestPaid.
     */
    public Money getTotalInterestBalance(Date untilDate) {
        return getTotalInterestDue(untilDate).subtract(getTotalInterestPaid(untilDate));
    }

    public Money getTotalTaxesBalance() {
        // The tax balance is the interest tax balance plus the fee tax balance, each computed as
        // due less paid.
        Money totalTaxesInterestBalance = getTotalTaxesOnInterestDue().subtract(getTotalTaxesOnInterestPaid());
        Money totalTaxesFeesBalance = getTotalTaxesOnFeesDue().subtract(getTotalTaxesOnFeesPaid());
        return totalTaxesInterestBalance.add(totalTaxesFeesBalance);
    }

    /**
     * Gets the total penalty balance
     *
     * @return Money getTotalPenaltyDue less getTotalPenaltyPaid
     */
    public Money getTotalPenaltyBalance() {
        return getTotalPenaltyDue().subtract(getTotalPenaltyPaid());
    }

    public Money getTotalPenaltyBalance(Date untilDate) {
        Money totalDue = getTotalDue(untilDate, RepaymentAllocationElement.PENALTY);
        Money totalPaid = getTotalPaid(untilDate, RepaymentAllocationElement.PENALTY);
        return totalDue.subtract(totalPaid);
    }

    /**
     * Gets the total repayments balance for a said repayment element.
     *
     * @return the balance for the element
     */
    public Money getTotalBalance(RepaymentAllocationElement element) {
        // Starts as null so that any element without a case falls through to the exception.
        Money totalBalance = null;
        switch (element) {
            case PRINCIPAL:
                totalBalance = getTotalPrincipalBalance();
                break;
            case INTEREST:
                totalBalance = getTotalInterestBalance();
                break;
            case FEE:
                totalBalance = getTotalFeesBalance();
                break;
            case PENALTY:
                totalBalance = getTotalPenaltyBalance();
                break;
            default:
                break;
        }
        if (totalBalance == null) {
            throw new RuntimeException("Method not yet implemented for " + element + " element");
        }
        return totalBalance;
    }

    /**
     * There is no dated branch for PRINCIPAL, so it throws here even though the undated overload
     * handles it.
     */
    public Money getTotalBalance(RepaymentAllocationElement element, Date untilDate) {
        Money totalDue = null;
        switch (element) {
            case INTEREST:
                totalDue = getTotalInterestBalance(untilDate);
                break;
            case FEE:
                totalDue = getTotalFeesBalance(untilDate);
                break;
            case PENALTY:
                totalDue = getTotalPenaltyBalance(untilDate);
                break;
            default:
                break;
        }
        if (totalDue == null) {
            throw new RuntimeException("Method not yet implemented for " + element + " element");
        }
        return totalDue;
    }

    /**
     * @param loanAccount the loan account to which this repayments belongs
     * @param untilDate due date until which the amount due is taken into account
     * @param amountType type of the amount that is retrieved
     *
     * @return the balance amount due until a given date, for the provided repayment element
     */
    public Money getBalanceAmountUntil(LoanAccount loanAccount, Date untilDate,
            RepaymentAllocationElement amountType) {
        Money amountToPay = Money.zero();
        for (Repayment repayment : repayments) {
            Date repaymentDueDate = repayment.getDueDate();
            // A null due date stops the scan and returns the sum so far. Later repayments are not
            // counted, even when they are due.
            if (repaymentDueDate == null) {
                return amountToPay;
            }
            // The until date is inclusive, and Date equality is exact to the millisecond. The
            // grace check lets a repayment that fails the not-fully-paid test still add its
            // remaining amount.
            if ((repaymentDueDate.before(untilDate) || repaymentDueDate.equals(untilDate)) && //
                            (repaymentIsNotFullyPaid(repayment)
                                            || GraceRepaymentUtils.hasRepaymentGraceNonNativeState(repayment, repayments,
                                                            loanAccount))) {
                Money remainingAmountToPay =
                        repayment.getDueAmount(amountType).subtract(repayment.getPaidAmount(amountType));
                amountToPay = amountToPay.add(remainingAmountToPay);
            }
        }
        return amountToPay;
    }

    /**
     * Indicates whether a repayment is accounted as paid or not paid
     *
     * @param repayment the repayment to check
     *
     * @return true if not fully paid, otherwise false
     */
    private boolean repaymentIsNotFullyPaid(Repayment repayment) {
        return repayment.isPendingPayment() // All pending repayments are not fully paid
                        // Repayments that have paid state require additional verification
                        || (repayment.isPaid() && //
                        repayment.wasPrincipalFullyPaid() && // Principal is fully paid
                        !repayment.wasFullyPaid()); // But not all states are paid
    }

    /**
     *
     * @param loanAccount the loan account to which this repayments belongs
     * @param untilDate due date until which the amount due is taken into account
     * @return the total balance amount due until a given date
     */
    public Money getTotalBalanceAmountUntil(LoanAccount loanAccount, Date untilDate) {
        Money amountToPay = Money.zero();
        // Sums over every value of RepaymentAllocationElement, with one full pass over the list
        // per value. Adding an enum value therefore adds its amounts here too.
        for (RepaymentAllocationElement element : RepaymentAllocationElement.values()) {
            amountToPay = amountToPay.add(getBalanceAmountUntil(loanAccount, untilDate, element));
        }
        return amountToPay;
    }

    /**
     * Loops through the repayments and retrieves those that are not fully paid and have a positive
     * total due.
     *
     * @return list of repayments that are unpaid, according to isUnpaid(Repayment)
     */
    public List<Repayment> getUnpaidRepayments() {
        List<Repayment> unpaidRepayments = new ArrayList<>();
        for (Repayment repayment : repayments) {
            if (isUnpaid(repayment)) {
                unpaidRepayments.add(repayment);
            }
        }
        return unpaidRepayments;
    }

    /**
     * Retrieves the unpaid repayments until a given date
     *
     * @param untilDate due date until which the amount due is taken into account
     * @return list of repayments that are unpaid, according to isUnpaid(Repayment) and which have
     *         a due date before or equal to a given date
     *
     * @see LoanRepayments#getUnpaidRepayments()
     */
    public List<Repayment> getUnpaidRepayments(Date untilDate) {
        List<Repayment> unpaidRepayments = new ArrayList<>();
        for (Repayment repayment : repayments) {
            if (isUnpaid(repayment) && !repayment.getDueDate().after(untilDate)) {
                unpaidRepayments.add(repayment);
            }
        }
        return unpaidRepayments;
    }

    /**
     * Indicates if the repayment is unpaid. Repayments should have a positive total due balance
     * and not be fully paid.
     *
     * @param repayment the repayment to check
     *
     * @return true if not fully paid, otherwise false
     */
    private boolean isUnpaid(Repayment repayment) {
        // A zero or negative total due is never treated as unpaid, even when the repayment is not
        // fully paid.
        boolean isUnPaid = !repayment.wasFullyPaid() && repayment.getTotalDue().isPositive();
        return isUnPaid;
    }

    public List<Repayment> getRepayments(Date untilDate) {
        List<Repayment> repaymentsDueUntilDate = new ArrayList<>();
        for (Repayment repayment : repayments) {
            if (!repayment.getDueDate().after(untilDate)) {
                repaymentsDueUntilDate.add(repayment);
            }
        }
        return repaymentsDueUntilDate;
    }

    /**
     * @return List with unpaid principal repayments
     */
    public List<Repayment> getUnpaidPrincipalRepayments() {
        List<Repayment> unpaidRepayments = new ArrayList<>();
        // Zero principal balance repayments before the first positive one are left out. After it
        // they are kept, except for a run of zeros that lasts to the end. Example: balances 0, 0,
        // 5, 0, 5, 0, 0 give the third to fifth entries. A negative balance is neither positive
        // nor zero and is never included.
        boolean hasOnlyGraceRepaymentsBefore = true;
        for (Repayment repayment : repayments) {
            if (repayment.getPrincipalBalance().isPositive()) {
                unpaidRepayments.add(repayment);
                hasOnlyGraceRepaymentsBefore = false;
            } else if (repayment.getPrincipalBalance().isZero()
                            && !hasOnlyGraceRepaymentsBefore // Repayments fully paid between payments
                                                             // are also included
                            && !isGraceAndHasOnlyGraceRepaymentsAfter(repayment)) { // Grace repayment
                                                                                    // having only
                                                                                    // grace
                                                                                    // repayments
                                                                                    // afterwards
                unpaidRepayments.add(repayment);
            }

        }
        return unpaidRepayments;
    }

    /**
     * Shows if a given repayment and all following repayments have a zero principal balance
     */
    protected boolean isGraceAndHasOnlyGraceRepaymentsAfter(Repayment repaymentToCheck) {
        // Returns true when the repayment is not in the list at all. The scan starts at the first
        // entry equal to repaymentToCheck and includes it. Each call walks the whole list, so
        // getUnpaidPrincipalRepayments can take quadratic time.
        boolean isGraceAndHasOnlyGraceRepaymentsAfter = true;
        boolean repaymentFound = false;
        for (Repayment repayment : repayments) {
            if (repayment.equals(repaymentToCheck)) {
                repaymentFound = true;
            }

            if (repaymentFound) {
                if (!repayment.getPrincipalBalance().isZero()) {
                    isGraceAndHasOnlyGraceRepaymentsAfter = false;
                }
            }
        }
        return isGraceAndHasOnlyGraceRepaymentsAfter;
    }

    /**
     * Loops through the repayments and retrieves the first one with a due date after minDueDate.
     *
     * @param minDueDate the repayment's due date must be after this date
     * @return the first {@link Repayment} that has due date after a given date, otherwise null
     */
    public Repayment getNextRepaymentDue(Date minDueDate) {
        for (Repayment repayment : repayments) {
            // Strictly after: a repayment due exactly at minDueDate is skipped.
            if (repayment.getDueDate().after(minDueDate)) {
                return repayment;
            }
        }
        return null;
    }

    /**
     * Loops through the repayments and retrieves the first unpaid repayment with a due date after
     * minDueDate.
     *
     * @param minDueDate the repayment's due date must be after this date
     * @return the first {@link Repayment} that is not fully paid and has due date after a given
     *         date, otherwise null
     */
    public Repayment getNextUnpaidRepaymentDueAfter(Date minDueDate) {
        for (Repayment repayment : repayments) {
            if (isUnpaid(repayment) && repayment.getDueDate().after(minDueDate)) {
                return repayment;
            }
        }
        return null;
    }

    /**
     * Loops through the repayments and retrieves the last one with a due date before or on
     * maxDueDate.
     *
     * @param maxDueDate the date used to compare the repayment due date to
     * @return the last {@link Repayment} with a due date before or on maxDueDate.
     */
    public Repayment getLastRepaymentDue(Date maxDueDate) {
        Repayment lastRepayment = null;
        for (Repayment repayment : repayments) {
            if (!repayment.getDueDate().after(maxDueDate)) {
                lastRepayment = repayment;
            }
        }
        return lastRepayment;
    }

    /**
     * Loops through the repayments and retrieves the first repayment that is late.
     *
     * @return the {@link Repayment} that is the first to be late otherwise null
     */
    public Repayment getFirstLateRepayment() {
        Repayment firstLateRepayment = null;
        for (Repayment repayment : repayments) {
            if (repayment.isLate()) {
                firstLateRepayment = repayment;
                break;
            }
        }
        return firstLateRepayment;
    }

    /**
     * Loops through the repayments and identifies the last late repayment considering their due
     * date. The repayments are expected to be sorted increasing order by due date.
     *
     * @param entryDate the date the repayment's due date must not be after
     * @return the last {@link Repayment} that is late and has a due date not after
     *         {@code entryDate}, otherwise null
     */
    public Repayment getLastLateRepayment(Date entryDate) {
        Repayment lastLateRepayment = null;
        // Keeps scanning past the first match, so the result is the last qualifying repayment by
        // list position.
        for (Repayment repayment : repayments) {
            if (repayment.isLate()) {
                boolean beforeEntryDate = !repayment.getDueDate().after(entryDate);
                if (beforeEntryDate) {
                    lastLateRepayment = repayment;
                }
            }
        }
        return lastLateRepayment;
    }

    /**
     * Loops through the repayments and identifies the repayment that has the given due date.
     *
     * @param dueDate the due date to search for
     * @return the {@link Repayment} that has the due date {@code dueDate}, otherwise null
     */
    public Repayment getRepaymentByDueDate(Date dueDate) {
        for (Repayment repayment : repayments) {
            // Exact Date equality, to the millisecond, so a different time of day on the same day
            // does not match.
            if (repayment.getDueDate().equals(dueDate)) {
                return repayment;
            }
        }

        return null;
    }

    /**
     * Loops through the repayments and identifies the repayment that has the given due date and is
     * not paid.
     *
     * @param dueDate the due date to search for
     * @return the {@link Repayment} that has the due date {@code dueDate} and is not paid,
     *         otherwise null
     */
    public Repayment getUnpaidRepaymentByDueDate(Date dueDate) {
        for (Repayment repayment : repayments) {
            // Any state other than PAID counts as unpaid here, unlike isUnpaid, which looks at the
            // amounts.
            if (repayment.getDueDate().equals(dueDate) && repayment.getState() != Repayment.State.PAID) {
                return repayment;
            }
        }

        return null;
    }

    public boolean allRepaymentsHavePaidState() {
        for (Repayment repayment : repayments) {
            if (repayment.getState() != Repayment.State.PAID) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gets the repayment active for a day. This method iterates over all repayments and returns
     * the first one whose due date is equal or after the given date.
     *
     * @param date payment date for which repayment should be found
     * @return repayment data for due repayment for a given date
     */
    public Repayment getActiveRepaymentForDate(Date date) {
        for (Repayment repayment : repayments) {
            // Returns the first repayment due on or after the date. Example: due dates on the 10th
            // and the 20th with a date of the 15th give the repayment due on the 20th. A date
            // after the last due date gives null.
            if (!date.after(repayment.getDueDate())) {
                return repayment;
            }
        }
        return null;
    }

    /**
     * Iterate all the repayments and sum the fees due
     */
    public Money getTotalFeesDue() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getFeesDue());
        }
        return total;
    }

    /**
     * Iterate all the repayments and sum the fees taxes
     */
    public Money getTotalTaxesOnFeesDue() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getFeesTaxDue());
        }
        return total;
    }

    /**
     * Iterate all the repayments and sum the paid fees taxes
     */
    public Money getTotalTaxesOnFeesPaid() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getFeesTaxPaid());
        }
        return total;
    }

    public Money getTotalActualFeesDue() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getActualFeesDue());
        }
        return total;
    }

    public Money getTotalActualFeesPaid() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getActualFeesPaid());
        }
        return total;
    }

    /**
     * Iterate all the repayments and sum the getActualInterestDue()
     *
     * @return a Money object which is the total of all repayments fields actualInterestDue
     */
    public Money getTotalActualInterestDue() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getActualInterestDue());
        }
        return total;
    }

    /**
     * Iterate all the repayments and sum the getActualInterestPaid()
     *
     * @return a Money object which is the total of all repayments fields actualInterestPaid
     */
    public Money getTotalActualInterestPaid() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getActualInterestPaid());
        }
        return total;
    }

    /**
     * Iterate over all repayments and sum their taxes on interest due
     */
    public Money getTotalTaxesOnInterestDue() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestTaxDue());
        }
        return total;
    }

    /**
     * Iterate over all repayments and sum their paid taxes on interest
     */
    public Money getTotalTaxesOnInterestPaid() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestTaxPaid());
        }
        return total;
    }

    /**
     * Iterate all the repayments and sum the fees paid amounts
     */
    public Money getTotalFeesPaid() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getFeesPaid());
        }
        return total;
    }

    /**
     * Calculate the total fees balance
     *
     * @return Money getTotalFeesDue less total balance fees paid
     */
    public Money getTotalFeesBalance() {
        return getTotalFeesDue().subtract(getTotalFeesPaid());
    }

    /**
     * Calculate the total fees balance until some date
     *
     * @return total balance of fees until given date less total balance fees paid
     */
    public Money getTotalFeesBalance(Date untilDate) {
        Money totalDue = getTotalDue(untilDate, RepaymentAllocationElement.FEE);
        Money totalPaid = getTotalPaid(untilDate, RepaymentAllocationElement.FEE);
        return totalDue.subtract(totalPaid);
    }

    /**
     * Return total taxes due which includes both fees taxes due and interest taxes due
     *
     * @return total tax due on fees plus total tax due on interest
     */
    public Money getTotalTaxesDue() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestTaxDue().add(repayment.getFeesTaxDue()));
        }
        return total;
    }

    /**
     * Return total taxes paid which includes both fees taxes paid and interest taxes paid
     *
     * @return total taxes paid on fees plus total taxes paid on interest
     */
    public Money getTotalTaxesPaid() {
        Money total = Money.zero();
        for (Repayment repayment : repayments) {
            total = total.add(repayment.getInterestTaxPaid().add(repayment.getFeesTaxPaid()));
        }
        return total;
    }

    /**
     * Creates a copy of this object with copies of all repayments
     */
    public LoanRepayments makeCopy() {
        if (repayments == null) {
            return null;
        }
        List<Repayment> repaymentsCopy = new ArrayList<>();
        for (Repayment repayment : repayments) {
            repaymentsCopy.add(new Repayment(repayment));
        }
        // The copy gets the same account key and the same originalInterestDueTotal instance.
        // customSchedule is not passed on and starts false.
        LoanRepayments copy = new LoanRepayments(repaymentsCopy, loanAccountKey);
        copy.setOriginalInterestDueTotal(originalInterestDueTotal);
        return copy;
    }

    /**
     * Updates the repayments of this schedule with the information from updatingSchedule. The
     * repayments are matched by encoded key; only repayments accepted by the filter get their due
     * date, due amounts and custom settings updated.
     *
     * @param updatingSchedule schedule that contains information that is used to update this
     *        schedule
     * @param filter filter apply to repayments that are updated
     */
    public void updateInstallmentsInformation(LoanRepayments updatingSchedule, Predicate<Repayment> filter) {
        if (this.getRepayments() == null || updatingSchedule.getRepayments() == null) {
            return;
        }
        int origIdx = 0;
        int newIdx = 0;
        // start the working list with the repayments not accepted by the filter from the top
        List<Repayment> newRepayments = new ArrayList<>();
        // Repayments that sit ahead of the first keyed repayment of the updating schedule and that
        // the filter rejects stay at the front unchanged. Accepted repayments in that range are
        // left out of the result.
        newRepayments.addAll(addTopInvisibleRepayments(filter, getFirstEncodedKey(updatingSchedule)));
        if (!newRepayments.isEmpty()) {
            // Matching resumes right after the last kept top repayment. Example: originals A, B,
            // C, with A and B rejected and the first updating key equal to C's, give origIdx 2.
            // indexOf relies on equals, so an earlier equal repayment would move this point back.
            origIdx = this.repayments.indexOf(newRepayments.get(newRepayments.size() - 1)) + 1;
        }

        // Both indexes only move forward. The loop ends once either list is used up, and the two
        // tail loops below handle whatever is left.
        while ((origIdx < this.numRepayments()) && (newIdx < updatingSchedule.numRepayments())) {
            Repayment updatingRepayment = updatingSchedule.get(newIdx);
            // The setters below act on this new instance. The entry in this list is not touched
            // until the result replaces the whole list.
            Repayment repaymentToUpdate = new Repayment(repayments.get(origIdx));

            // A repayment without an encoded key is a new one, such as one made by
            // addNewRepayment. It goes in as it is and origIdx stays put, so the same original is
            // compared with the next updating repayment.
            if (updatingRepayment.getEncodedKey() == null) {
                // new repayment added, whose data must be visible
                newRepayments.add(updatingRepayment);
                newIdx++;
            } else {
                // Key mismatch: this original is passed over and left out of the result, whatever
                // the filter says, while the updating repayment waits for its key. If that key
                // never turns up, every remaining original is passed over and the tail loops take
                // over.
                if (!Objects.equals(updatingRepayment.getEncodedKey(), repaymentToUpdate.getEncodedKey())) {
                    // the current repayment is not the one being updated, skip it
                    origIdx++;
                } else {
                    // Only the due date, the four due amounts and the custom settings are taken
                    // over. Paid amounts, state and key are not set here.
                    if (filter.apply(repaymentToUpdate)) { // update repayment accepted by the filter
                        repaymentToUpdate.setDueDate(updatingRepayment.getDueDate());
                        repaymentToUpdate.setDueAmount(RepaymentAllocationElement.PRINCIPAL,
                                updatingRepayment.getDueAmount(RepaymentAllocationElement.PRINCIPAL));
                        repaymentToUpdate.setDueAmount(RepaymentAllocationElement.INTEREST,
                                updatingRepayment.getDueAmount(RepaymentAllocationElement.INTEREST));
                        repaymentToUpdate.setDueAmount(RepaymentAllocationElement.FEE,
                                updatingRepayment.getDueAmount(RepaymentAllocationElement.FEE));
                        repaymentToUpdate.setDueAmount(RepaymentAllocationElement.PENALTY,
                                updatingRepayment.getDueAmount(RepaymentAllocationElement.PENALTY));
                        // Null custom settings on the updating repayment leave the original's
                        // settings as they are.
                        if (updatingRepayment.getCustomSettings() != null) {
                            repaymentToUpdate.addAllCustomSettings(updatingRepayment.getCustomSettings());
                        }
                    }
                    // A repayment rejected by the filter still goes in at this point, so its
                    // position in the schedule is kept.
                    newRepayments.add(repaymentToUpdate);
                    origIdx++;
                    newIdx++;
                }
            }
        }

        // add the remaining repayments of the updating schedule
        while (newIdx < updatingSchedule.numRepayments()) {
            newRepayments.add(updatingSchedule.get(newIdx));
            newIdx++;
        }

        // keep the remaining original repayments not accepted by the filter
        while (origIdx < this.numRepayments()) {
            if (!filter.apply(this.get(origIdx))) {
                newRepayments.add(this.get(origIdx));
            }
            origIdx++;
        }

        // store modified repayments
        repayments.clear();
        // The result is built in a separate list because the loops above read this.repayments by
        // index. It is written back only at the end.
        repayments.addAll(newRepayments);
    }

    /**
     * @param repaymentsPredicate modifiable repayment filter
     * @param firstEncodedKey encoded key of repayment from where updating starts
     * @return the repayments not accepted by the filter that are at the top of current schedule,
     *         or all of them when no key is given
     */
    private List<Repayment> addTopInvisibleRepayments(Predicate<Repayment> repaymentsPredicate,
            String firstEncodedKey) {
        // When the updating schedule has no keyed repayment, every rejected repayment in the whole
        // list is returned, and matching then starts after the last of them.
        if (firstEncodedKey == null)
            return Lists.newArrayList(FluentIterable.from(repayments) //
                    .filter(Predicates.not(repaymentsPredicate)) //
                    .toList());

        List<Repayment> topInvisibleRepayments = new ArrayList<>(this.numRepayments());
        for (Repayment repayment : repayments) {
            // Stops at the first key match, so only rejected repayments ahead of it are collected.
            if (Objects.equals(repayment.getEncodedKey(), firstEncodedKey)) {
                break;
            }
            if (!repaymentsPredicate.apply(repayment)) {
                topInvisibleRepayments.add(repayment);
            }
        }
        return topInvisibleRepayments;
    }

    /**
     * @param loanRepayment schedule to fetch repayments from
     * @return encoded key of the first repayment in schedule having one, null if there isn't any
     */
    private String getFirstEncodedKey(LoanRepayments loanRepayment) {
        // Repayments with a null key are new ones and cannot anchor the match, so they are skipped
        // here.
        Repayment firstRepaymentWithEncodedKey = FluentIterable.from(loanRepayment.getRepayments()) //
                .firstMatch(CollectionUtils.withNonNullEncodedKey()) //
                .orNull();

        return firstRepaymentWithEncodedKey == null ? null : firstRepaymentWithEncodedKey.getEncodedKey();
    }

    /**
     * getter for loan account interest due
     *
     * @return originalInterestDueTotal
     */
    public Money getOriginalInterestDueTotal() {
        return originalInterestDueTotal;
    }

    /**
     * setter for loan account interest due
     *
     * @param originalInterestDueTotal original Interest amount to be paid
     */
    public void setOriginalInterestDueTotal(Money originalInterestDueTotal) {
        this.originalInterestDueTotal = originalInterestDueTotal;
    }

    /**
     * Gets the loan account key, falling back to the parent account key of the first repayment
     *
     * @return the loan account key
     */
    public String getLoanKey() {
        if (loanAccountKey == null) {
            // Falls back to the first repayment. With a null key and an empty list this throws
            // IndexOutOfBoundsException.
            return getRepayments().get(0).getParentAccountKey();
        }
        return loanAccountKey;
    }

    @Override
    public String toString() {
        return repayments.toString();
    }

    /**
     * Adds a new pending repayment at the specified index
     *
     * @param index the position of the new repayment
     */
    public void addNewRepayment(int index) {
        Repayment newRepayment = new Repayment();
        newRepayment.setState(Repayment.State.PENDING);
        // The index may run from 0 to numRepayments(). The new repayment has no encoded key, which
        // updateInstallmentsInformation treats as a new entry.
        repayments.add(index, newRepayment);
    }

    /**
     * Removes a repayment at the specified index
     *
     * @param rowIndex the position of the repayment to remove
     */
    public void removeRepayment(int rowIndex) {
        // The int argument selects List.remove(int), so this removes by position.
        repayments.remove(rowIndex);

    }

    public Date getFirstRepaymentDate() {
        if (!CollectionUtils.isEmpty(repayments)) {
            // First by list position, not the earliest due date.
            return repayments.get(0).getDueDate();
        }
        return null;
    }

    /**
     * @return true if the payment plan is custom
     */
    public boolean isCustomSchedule() {
        return customSchedule;
    }

    /**
     * Marks the collection of repayments as being a custom schedule.
     * 
     * @param customSchedule indicates if the repayments represent a custom schedule
     */
    public void setCustomSchedule(boolean customSchedule) {
        this.customSchedule = customSchedule;
    }

    /**
     * Check whether the collection of repayments is empty
     * 
     * @return boolean true in case of empty collection.
     */
    public boolean isEmpty() {
        return CollectionUtils.isEmpty(repayments);
    }

}
