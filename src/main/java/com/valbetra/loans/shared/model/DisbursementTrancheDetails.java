package com.valbetra.loans.shared.model;

import java.io.Serializable;

/**
 * Holds the API details related to a tranche's disbursement.
 *
 */
public class DisbursementTrancheDetails implements Serializable {
 
    /**
     * Changing this value makes instances serialized with the current value fail to deserialize.
     */
    private static final long serialVersionUID = -501221903944734037L;

    /**
     * The key of the tranche meant for disbursement.
     */
    private String trancheKey;
    
    /**
     * Leaves trancheKey null until setTrancheKey is called.
     */
    public DisbursementTrancheDetails() {}

    /**
     * Create DisbursementTrancheDetails with the tranche identifier
     * @param trancheKey
     */
    public DisbursementTrancheDetails(String trancheKey) {
        super();
        this.trancheKey = trancheKey;
    }

    /**
     * @return {@link #trancheKey}
     */
    public String getTrancheKey() {
        return trancheKey;
    }

    /**
     * @param trancheKey
     */
    public void setTrancheKey(String trancheKey) {
        this.trancheKey = trancheKey;
    }    
}
