/*
 * Holds two money amounts, an organization interest and an uncollectible investor-funds interest,
 * as a mutable pair. The constructor routes both values through the setters without checks, so
 * either may be null and either can be replaced later through its setter.
 */
package com.valbetra.accountsecurity.server.model;

import com.valbetra.core.shared.model.Money;

public class InvestorFundsOrganizationInterestDetails {

    private Money organizationInterest;
    private Money investorFundsUncollectibleInterest;

    public InvestorFundsOrganizationInterestDetails(Money organizationInterest, Money investorFundsUncollectibleInterest) {
        setOrganizationInterest(organizationInterest);
        setInvestorFundsUncollectibleInterest(investorFundsUncollectibleInterest);
    }

    public Money getOrganizationInterest() {
        return organizationInterest;
    }

    public void setOrganizationInterest(Money organizationInterest) {
        this.organizationInterest = organizationInterest;
    }

    public Money getInvestorFundsUncollectibleInterest() {
        return investorFundsUncollectibleInterest;
    }

    public void setInvestorFundsUncollectibleInterest(Money investorFundsUnCollectibleInterest) {
        this.investorFundsUncollectibleInterest = investorFundsUnCollectibleInterest;
    }
}
