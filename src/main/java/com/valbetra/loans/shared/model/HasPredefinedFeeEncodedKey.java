package com.valbetra.loans.shared.model;

/**
 * Interface for objects with predefined fee encoded key 
 *
 */
public interface HasPredefinedFeeEncodedKey {

    /**
     * @return predefined fee encoded key
     */
    String getPredefinedFeeEncodedKey();
}
