package com.valbetra.loans.shared.model;

/**
 * Enum will contain the types of loans we can have
 *
 */
public enum LoanType {
	INDVIDUAL,
	PURE_GROUP, 
	HYBRID_GROUP;

    /**
     * True only for HYBRID_GROUP. PURE_GROUP is a separate constant.
     */
    public boolean isHybridGroup() {
        return this == HYBRID_GROUP;
    }
}
