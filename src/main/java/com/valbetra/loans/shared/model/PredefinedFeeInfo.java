package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * Represents a fee to be applied to a loan/savings product from the list of predefined fees. It
 * links to a definition with a specific amount (depends on fee balance type) and maybe
 * auto-applied to the account.
 * 
 */
public class PredefinedFeeInfo implements Serializable, HasEncodedKey, HasPredefinedFeeEncodedKey {

    private static final long serialVersionUID = -1132679706570982772L;

    private String predefinedFeeKey;

    private Money customFeeAmount;

    /**
     * Leaves both the key and the custom amount null.
     */
    @SuppressWarnings("unused")
    protected PredefinedFeeInfo() {

    }

    public PredefinedFeeInfo(String predefinedKey) {
        // A null custom amount means no amount was given for this fee.
        this(predefinedKey, null);
    }

    public PredefinedFeeInfo(String predefinedKey, Money customFeeAmount) {
        this.predefinedFeeKey = predefinedKey;
        this.customFeeAmount = customFeeAmount;
    }

    /**
     * @return Unique encoded key of the selected fee definition.
     */
    public String getPredefinedFeeKey() {
        return predefinedFeeKey;
    }

    public void setPredefinedFeeKey(String predefinedFeeKey) {
        this.predefinedFeeKey = predefinedFeeKey;
    }

    /**
     * @return Fee amount to be applied to the account, or null if none was given.
     */
    public Money getCustomFeeAmount() {
        return customFeeAmount;
    }

    public void setCustomFeeAmount(Money customFeeAmount) {
        this.customFeeAmount = customFeeAmount;
    }

    @Override
    public String getEncodedKey() {
        // The encoded key is the fee definition's key. Two instances for the same definition
        // therefore share an encoded key.
        return getPredefinedFeeKey();
    }
    
    /**
     * @see HasPredefinedFeeEncodedKey
     */
    @Override
    public String getPredefinedFeeEncodedKey() {
        // Returns the same value as getEncodedKey and getPredefinedFeeKey, so setPredefinedFeeKey
        // changes all three.
        return getPredefinedFeeKey();
    }
    
}
