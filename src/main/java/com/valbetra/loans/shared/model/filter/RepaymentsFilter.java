package com.valbetra.loans.shared.model.filter;

import java.io.Serializable;

/**
 * Filter of the repayments collection views.
 */
public class RepaymentsFilter implements Serializable {

    private static final long serialVersionUID = 2947701569362051128L;

    /**
     * Whose repayments the collection shows
     */
    public enum RepaymentCollectionPerspective {
    }
}
