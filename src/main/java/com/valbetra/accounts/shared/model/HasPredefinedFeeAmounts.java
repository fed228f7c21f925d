package com.valbetra.accounts.shared.model;

import java.util.List;

/**
 * Represents a transaction that has a list of predefined fee amounts and the matching predefined fee
 */
public interface HasPredefinedFeeAmounts {

    /**
     * Get list of predefined fee amounts
     */
    public List<PredefinedFeeAmount> getPredefinedFeeAmounts();

    /**
     * Set list of predefined fee amounts
     */
    public void setPredefinedFeeAmounts(List<PredefinedFeeAmount> feeAmounts);

    /**
     * Return predefined fee corresponding to a transaction
     */
    PredefinedFee getPredefinedFee();
}
