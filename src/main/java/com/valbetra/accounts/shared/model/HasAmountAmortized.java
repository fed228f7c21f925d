package com.valbetra.accounts.shared.model;

import com.valbetra.amortization.shared.model.AmortizationProfile;
import com.valbetra.core.shared.model.Money;

import java.util.List;

/**
 * Implemented by accounts whose initial amount and the taxes on it are amortized under an
 * AmortizationProfile, keeping the individual AmortizationAmount entries; addAmortizedAmount
 * reports success through its return value.
 */
public interface HasAmountAmortized {

    /**
     * Return <code>initialAmount</code> property
     * 
     * @return the initial amount
     */
    Money getInitialAmount();

    /**
     * Return <code>initialTaxesAmount</code> property
     * 
     * @return the taxes on the initial amount
     */
    Money getInitialTaxesAmount();

    /**
     * Returns the {@link AmortizationAmount} copies for this account
     * 
     * @return the list of {@link AmortizationAmount} copies for this account
     */
    List<AmortizationAmount> getAmortizedAmounts();

    /**
     * Add {@link AmortizationAmount} copies to the list
     * 
     * @return true if the amount was successfully added
     */
    boolean addAmortizedAmount(AmortizationAmount amortizedAmount);

    /**
     * Add all the given {@link AmortizationAmount} copies to this account
     */
    void addAllAmortizedAmounts(List<AmortizationAmount> amortizedAmounts);

    /**
     * Return {@link AmortizationProfile} for the account
     * 
     * @return {@link AmortizationProfile} for the account
     */
    AmortizationProfile getAmortizationProfile();

}
