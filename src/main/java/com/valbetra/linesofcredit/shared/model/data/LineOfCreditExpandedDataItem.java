/*
 * Serializable wrapper for one LineOfCreditDataItem, which stays null until the setter is called;
 * the getter returns the stored reference unchanged.
 */
package com.valbetra.linesofcredit.shared.model.data;

import java.io.Serializable;

/**
 * Container for a {@link LineOfCreditDataItem}.
 */
public class LineOfCreditExpandedDataItem implements Serializable {

    private static final long serialVersionUID = 1L;
    private LineOfCreditDataItem lineOfCreditDataItem;

    public LineOfCreditDataItem getLineOfCreditDataItem() {
        return lineOfCreditDataItem;
    }

    public void setLineOfCreditDataItem(LineOfCreditDataItem lineOfCreditDataItem) {
        this.lineOfCreditDataItem = lineOfCreditDataItem;
    }
}
