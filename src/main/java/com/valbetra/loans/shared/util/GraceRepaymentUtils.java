package com.valbetra.loans.shared.util;

import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.GracePeriodType;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.Repayment;

import java.util.List;

/**
 * Helpers for the grace installments of a repayment schedule.
 */
public final class GraceRepaymentUtils {

    private GraceRepaymentUtils() {
    }

    /**
     * A grace installment is native when it is one of the first installments of the grace period of the account. Any
     * other installment in grace state was graced by a recalculation of the schedule (non-natively), as are the
     * installments whose principal was set from that source.
     *
     * @param repayment the installment to check
     * @param repayments the schedule the installment belongs to
     * @param loanAccount the account of the schedule
     * @return true if the installment is in grace state and was graced non-natively
     */
    public static boolean hasRepaymentGraceNonNativeState(Repayment repayment, List<Repayment> repayments, LoanAccount loanAccount) {
        if (!repayment.isGrace()) {
            return false;
        }
        if (repayment.hasCustomPrincipal(CustomRepaymentSettings.Source.INSTALLMENT_GRACED_NON_NATIVELY)) {
            return true;
        }
        return repayments.indexOf(repayment) >= getNativeGraceInstallments(loanAccount);
    }

    private static int getNativeGraceInstallments(LoanAccount loanAccount) {
        GracePeriodType gracePeriodType = loanAccount.getGracePeriodType();
        Integer gracePeriod = loanAccount.getGracePeriod();
        if (gracePeriodType == null || gracePeriodType == GracePeriodType.NONE || gracePeriod == null) {
            return 0;
        }
        return gracePeriod;
    }
}
