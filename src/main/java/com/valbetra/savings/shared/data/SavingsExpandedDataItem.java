/*
 * Pairs one SavingsDataItem with a list of LoanDataItem records linked to it so both travel
 * together; both fields stay null until their setters are called.
 */
package com.valbetra.savings.shared.data;

import com.valbetra.loans.shared.data.LoanDataItem;

import java.io.Serializable;
import java.util.ArrayList;

public class SavingsExpandedDataItem implements Serializable {

    private static final long serialVersionUID = -6971292610038347437L;
    
    private SavingsDataItem savingsDataItem;
    private ArrayList<LoanDataItem> linkedLoans;
    
    public SavingsDataItem getSavingsDataItem() {
        return savingsDataItem;
    }
    public void setSavingsDataItem(SavingsDataItem savingsDataItem) {
        this.savingsDataItem = savingsDataItem;
    }
    /**
     * Returns the stored list itself, so changes the caller makes to it also show up in this
     * object.
     */
    public ArrayList<LoanDataItem> getLinkedLoans() {
        return linkedLoans;
    }
    public void setLinkedLoans(ArrayList<LoanDataItem> linkedLoans) {
        this.linkedLoans = linkedLoans;
    }
    
}
