package com.valbetra.loans.shared.model;

import java.util.Arrays;
import java.util.List;

/**
 * Future Payments Method.
 * 
 */
public enum FuturePaymentsMethod {

    /**
     * Don't accept future payments.
     */
    NO_FUTURE_PAYMENTS,
    
    /**
     * Accept future payments without overpayments.
     */     
    ACCEPT_FUTURE_PAYMENTS,
    
    /**
     * Accept future payments resulting in overpayments.
     */
    ACCEPT_OVERPAYMENTS;
    
    /**
     * Default options for a fixed individual loan product type.
     */
    public static final List<FuturePaymentsMethod> FIXED_INDIVIDUAL_OPTIONS = Arrays.asList(NO_FUTURE_PAYMENTS, ACCEPT_OVERPAYMENTS, ACCEPT_FUTURE_PAYMENTS);
    
    /**
     * Default options for a dynamic individual loan product type.
     */
    public static final List<FuturePaymentsMethod> DYNAMIC_INDIVIDUAL_OPTIONS = Arrays.asList(NO_FUTURE_PAYMENTS, ACCEPT_FUTURE_PAYMENTS);
    
    /**
     * Default options for a fixed hybrid loan product type.
     */
    public static final List<FuturePaymentsMethod> FIXED_HYBRID_OPTIONS = Arrays.asList(NO_FUTURE_PAYMENTS, ACCEPT_OVERPAYMENTS);

    /**
     * @return true if at least one {@link FuturePaymentsMethod} is accepted while applying the repayments
     */
    public boolean acceptFuturePayments() {
        // NO_FUTURE_PAYMENTS is the only constant that returns false. Both accepting constants
        // return true, so callers cannot use this to tell whether overpayments are allowed; they
        // must compare with ACCEPT_OVERPAYMENTS directly.
        return (this == ACCEPT_FUTURE_PAYMENTS || this == ACCEPT_OVERPAYMENTS);
    }
}
