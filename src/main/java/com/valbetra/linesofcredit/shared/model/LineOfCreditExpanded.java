/*
 * Serializable holder for a single LineOfCredit; the no-argument constructor leaves it null until
 * setLineOfCredit is called, and the getter returns the stored reference as given.
 */
package com.valbetra.linesofcredit.shared.model;

import java.io.Serializable;

/**
 * Container for a {@link LineOfCredit}.
 */
public class LineOfCreditExpanded implements Serializable {

    private static final long serialVersionUID = 6388694319979287631L;

    private LineOfCredit lineOfCredit;

    public LineOfCreditExpanded() {
    }

    public LineOfCreditExpanded(LineOfCredit lineOfCredit) {
        this.lineOfCredit = lineOfCredit;
    }

    public void setLineOfCredit(LineOfCredit lineOfCredit) {
        this.lineOfCredit = lineOfCredit;
    }

    /**
     * @return the line of credit
     */
    public LineOfCredit getLineOfCredit() {
        return lineOfCredit;
    }

}
