package com.valbetra.accountsecurity.shared.helper;

import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.core.shared.model.Money;

import java.util.List;

/**
 * Calculations on the investor funds of a loan account.
 */
public final class InvestorFundsUtils {

    private InvestorFundsUtils() {
        // utility class
    }

    /**
     * @param loanAmount the amount of the loan
     * @param funds the investor funds of the loan; funds without an amount count as zero
     * @return true if the funds cover the whole loan amount
     */
    public static boolean isAllAmountCovered(Money loanAmount, List<InvestorFund> funds) {
        if (loanAmount == null || funds == null || funds.isEmpty()) {
            return false;
        }
        Money total = Money.zero();
        for (InvestorFund fund : funds) {
            if (fund.getAmount() != null) {
                total = total.add(fund.getAmount());
            }
        }
        return !total.isLessThan(loanAmount);
    }
}
