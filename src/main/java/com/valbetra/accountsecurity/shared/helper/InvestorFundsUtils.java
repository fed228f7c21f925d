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
     * @param funds the investor funds; funds without an amount count as zero
     * @return the sum of the amounts of the funds, zero for no funds
     */
    public static Money getTotalAmount(List<InvestorFund> funds) {
        Money total = Money.zero();
        if (funds != null) {
            for (InvestorFund fund : funds) {
                if (fund.getAmount() != null) {
                    total = total.add(fund.getAmount());
                }
            }
        }
        return total;
    }

    /**
     * @param loanAmount the amount of the loan
     * @param funds the investor funds of the loan
     * @return true if the funds cover the whole loan amount
     */
    public static boolean isAllAmountCovered(Money loanAmount, List<InvestorFund> funds) {
        if (loanAmount == null || funds == null || funds.isEmpty()) {
            return false;
        }
        return !getTotalAmount(funds).isLessThan(loanAmount);
    }
}
