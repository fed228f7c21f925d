package com.valbetra.loans.shared.model;

/** includes all the recalculation methods of a loan account when a loan is prepaid early */
public enum DecliningBalancePrepaymentRecalculation {
    /*
     * no recalculation required as the interest amortization schedule is flat
     */
    NO_RECALCULATION,

    /*
     * Repayment amounts are recalculated but the number of repayment installments remains fixed,
     * the principal due on the next installment after the prepayment remains untouched and only the following
     * remaining installments are recalculated.
     * The principal amount due on the next installment will be the maximum amount to be repaid. In case of loan
     * prepayments this amount might leave the loan overpaid or with prepayment interest charged or it might leave
     * a small principal amount due with the following installments.
     */
    RESCHEDULE_REMAINING_REPAYMENTS,

    /*
     * The installment number after the transaction that triggered the prepayment and all the remaining installments are recalculated
     * to cover the remaining principal and interest only.
     * The installment that is due right after the transaction that triggered the prepayment gets as due principal the balance of the
     * principal that was outstanding at the time that the prepayment transaction occurred. This number of installments
     * can increased only in order to spread the principal amount in between installments and cannot be reduced.
     */
    RESCHEDULE_NEXT_REPAYMENTS,


    /*
     * The non-fully paid installments are eliminated and the number of installments decreases in order to just accommodate
     * the remaining principal and its interest that are due or remain to be paid until the last installment is due.
     * Any overdue balances are captured in the last installment for the entire due period and no due installments are erased.
     */
    REDUCE_NUMBER_OF_INSTALLMENTS,

    /*
     * As REDUCE_NUMBER_OF_INSTALLMENTS, but the installments freed by the prepayment are kept on the schedule
     * as grace installments instead of being removed.
     */
    REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE;

    /**
     * @return true for both recalculations that reduce the number of installments
     */
    public boolean isReduceNumberOfInstallments() {
        return this == REDUCE_NUMBER_OF_INSTALLMENTS || this == REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE;
    }

}
