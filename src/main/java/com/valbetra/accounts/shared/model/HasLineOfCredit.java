package com.valbetra.accounts.shared.model;

import com.valbetra.linesofcredit.shared.model.LineOfCredit;

/**
 * Has a line of credit.
 *
 */
public interface HasLineOfCredit {
    /**
     * Gets the current line of credit.
     *
     * @return the current line of credit.
     */
    LineOfCredit getTheLineOfCredit();

    /**
     * Sets the line of credit.
     *
     * @param lineOfCredit Line of credit.
     */
    void setTheLineOfCredit(LineOfCredit lineOfCredit);
}
