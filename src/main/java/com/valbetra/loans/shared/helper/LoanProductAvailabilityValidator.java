package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.helper.ProductAvailability;
import com.valbetra.loans.shared.rpc.exception.LoanProductAvailabilityException;

/**
 * Helper class for {@link ProductAvailability}
 */
public class LoanProductAvailabilityValidator {

    /**
     * Validates whether the passed product availability is valid. This is a compatibility check on the availability
     * settings and a sanity check on them.
     * 
     * @param productAvailability the product availability to validate
     * @return {@link LoanProductAvailabilityException} if the availability settings are invalid, <code>null</code>
     *         otherwise
     */
    public LoanProductAvailabilityException validateProductAvailability(ProductAvailability productAvailability) {

        // Checks return on the first failure, so at most one reason is reported. Having no active
        // option is checked first. A null return means the settings are valid.
        if (!productAvailability.atLeastOneOptionActive()) { return new LoanProductAvailabilityException(LoanProductAvailabilityException.Reason.NO_OPTION_SPECIFIED); }

        /*
         * for hybrid groups need to be disabled individuals & pure groups
         */
        if (productAvailability.isForHybridGroups()) {
            // Hybrid groups may not be combined with individuals or with pure groups.
            if (productAvailability.isForIndividuals() || productAvailability.isForPureGroups()) {
                return new LoanProductAvailabilityException(LoanProductAvailabilityException.Reason.HYBRID_GROUP_AND_INDIVIDUAL_OR_PURE_GROUP);
            }
        }

        return null;
    }
}
