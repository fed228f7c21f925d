package com.valbetra.accountsecurity.server.model;

import com.valbetra.core.shared.model.Money;

/**
 * It keeps the details about the principal and interest amounts available for an investor.
 */
public class InvestorAvailableAmounts {

    private Money principalAmount;
    private Money interestAmount;

    public InvestorAvailableAmounts(Money principalAmount, Money interestAmount) {
        this.principalAmount = principalAmount;
        this.interestAmount = interestAmount;
    }

    public Money getPrincipalAmount() {
        return principalAmount;
    }

    public Money getInterestAmount() {
        return interestAmount;
    }

    @Override
    public String toString() {
        // Starts with a newline and separates the two amounts with a tab, so each instance prints
        // on its own line as two tab-separated columns.
        return "\n" + principalAmount + "	" + interestAmount;
    }
}
