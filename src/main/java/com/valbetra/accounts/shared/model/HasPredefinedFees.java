package com.valbetra.accounts.shared.model;

import java.util.List;

/**
 * Represents a product type that supports predefined fees. 
 */
public interface HasPredefinedFees {

    /**
     * Flag for allowing fees outside the predefined list; getFee only searches the predefined
     * fees.
     */
    public void setAllowArbitraryFees(boolean allow);

    public boolean getAllowArbitraryFees();

    public void setFees(List<PredefinedFee> fees);

    public List<PredefinedFee> getFees();

    /**
     * Retrieve predefined fee by name from list of predefined fees. 
     * @param feeName
     * @return Predefined fee, or null if not found. 
     */
    public PredefinedFee getFee(String feeName);
}
