/*
 * Carries the inputs of a loan pay-off operation: a comment, the transaction channel, and
 * per-element amounts for fees, interest and penalties held in one map. The three typed setters
 * write into that map, and the typed getters read it back, returning zero for any element never
 * set. getPaidAmount picks one of those getters by element. Custom field values come from the
 * inherited GenericCustomFieldsHolder.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.GenericCustomFieldsHolder;
import com.valbetra.accounts.shared.model.TransactionMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayOffLoanDetails extends GenericCustomFieldsHolder implements Serializable {
    private static final long serialVersionUID = -7608773539584976553L;

    /**
     * Lists, in the order FEE, INTEREST, PENALTY, exactly the elements getPaidAmount accepts.
     * Arrays.asList gives a fixed-size list, so adding or removing entries throws.
     */
    public static List<RepaymentAllocationElement> ADJUSTABLE_AMOUNTS = Arrays
            .asList(RepaymentAllocationElement.FEE, RepaymentAllocationElement.INTEREST, RepaymentAllocationElement.PENALTY);

    private String comments;

    /** The transaction channel used to generate this transaction */
    private TransactionMethod transactionMethod;

    /** Hold All fee, interest and penalty dues. */
    private Map<RepaymentAllocationElement, Money> amountsToBePaid = new HashMap<RepaymentAllocationElement, Money>();

    /**
     * @return the comments used for pay off operation.
     */
    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * @return the interest charged to loan account ready to be paid.
     */
    public Money getInterestPaid() {
        Money interestPaid = amountsToBePaid.get(RepaymentAllocationElement.INTEREST);
        // A missing key and a stored null both come back as Money.zero(), so callers never get
        // null from these getters.
        return interestPaid == null ? Money.zero() : interestPaid;
    }

    public void setInterestPaid(Money interestPaid) {
        // Overwrites any earlier interest amount. Passing null stores null, which the getter then
        // reports as zero.
        amountsToBePaid.put(RepaymentAllocationElement.INTEREST, interestPaid);
    }

    /**
     * @return the fees charged to loan account ready to be paid.
     */
    public Money getFeesPaid() {
        Money feesPaid = amountsToBePaid.get(RepaymentAllocationElement.FEE);
        return feesPaid == null ? Money.zero() : feesPaid;
    }

    public void setFeesPaid(Money feesPaid) {
        amountsToBePaid.put(RepaymentAllocationElement.FEE, feesPaid);
    }

    /**
     * @return the penalties charged to loan account ready to be paid.
     */
    public Money getPenaltyPaid() {
        Money penaltyPaid = amountsToBePaid.get(RepaymentAllocationElement.PENALTY);
        return penaltyPaid == null ? Money.zero() : penaltyPaid;
    }

    public void setPenaltyPaid(Money penaltyPaid) {
        amountsToBePaid.put(RepaymentAllocationElement.PENALTY, penaltyPaid);
    }

    public Money getPaidAmount(RepaymentAllocationElement element) {
        // Any element other than FEE, INTEREST or PENALTY throws, naming the element. A null
        // element fails with a NullPointerException at the switch. For example, after only
        // setFeesPaid, getPaidAmount(INTEREST) returns zero.
        switch (element) {
        case FEE:
            return getFeesPaid();
        case INTEREST:
            return getInterestPaid();
        case PENALTY:
            return getPenaltyPaid();
        default:
            throw new RuntimeException("Unsupported element for pay off loan: " + element);
        }
    }

    public TransactionMethod getTransactionMethod() {
        return transactionMethod;
    }

    public void setTransactionMethod(TransactionMethod transactionMethod) {
        this.transactionMethod = transactionMethod;
    }

}
