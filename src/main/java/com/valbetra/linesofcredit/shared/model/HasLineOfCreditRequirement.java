package com.valbetra.linesofcredit.shared.model;

/**
 * 
 * An Object that can have a requirement for a line of credit must implement this {@link HasLineOfCreditRequirement}
 * interface.
 *
 */
public interface HasLineOfCreditRequirement {

    /**
     * The returned value decides, through allowLineOfCredit and isRequired, whether a line of
     * credit may or must be set.
     */
    LineOfCreditRequirement getLineOfCreditRequirement();

    void setLineOfCreditRequirement(LineOfCreditRequirement requirement);
}
