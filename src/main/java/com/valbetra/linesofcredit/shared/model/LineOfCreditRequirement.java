package com.valbetra.linesofcredit.shared.model;

import java.util.Arrays;
import java.util.List;

/**
 * Tells whether a product can allow to set a line of credit for the accounts that are created from this product.
 */
public enum LineOfCreditRequirement {

    /**
     * The line of credit can be set or not for the account.
     */
    OPTIONAL,

    /**
     * A line of credit must be set for the account.
     */
    REQUIRED,

    /**
     * No line of credit can be set up for the account.
     */
    NOT_REQUIRED;

    /**
     * NOT_REQUIRED is left out because it forbids a line of credit.
     */
    private static final List<LineOfCreditRequirement> VALUES_THAT_ALLOW_LINE_OF_CREDIT = Arrays.asList(OPTIONAL, REQUIRED);

    /**
     * @return true if the product allows a requirement of line of credit
     */
    public boolean allowLineOfCredit() {
        // OPTIONAL and REQUIRED give true, NOT_REQUIRED false.
        return VALUES_THAT_ALLOW_LINE_OF_CREDIT.contains(this);
    }

    /**
     * Only REQUIRED forces a line of credit; OPTIONAL allows one without needing it.
     */
    public boolean isRequired() {
        return this == REQUIRED;
    }
}
