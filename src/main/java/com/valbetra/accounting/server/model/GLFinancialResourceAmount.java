package com.valbetra.accounting.server.model;

import com.valbetra.accounting.shared.model.EntryType;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.core.shared.model.Money;

/**
 * Bean used for transmitting information about a
 * {@link GLFinancialResource} with a certain amount
 * 
 * @see EntryType
 * 
 */
public class GLFinancialResourceAmount {

    private GLFinancialResource financialResource;

    private Money amount;

    private String predefinedFeeKey;

    private EntryType entryType;

    private boolean isInterBranchTransferEntry = false;

    private boolean isAffectedByInterBranchTransfers = false;
    
    private InterBranchTransferType interBranchTransferType;

    /**
     * Leaves entryType null, so switchEntryType throws until setEntryType is called.
     */
    public GLFinancialResourceAmount(GLFinancialResource financialResource, Money amount) {

        this(null, financialResource, amount, null);
    }

    public GLFinancialResourceAmount(EntryType entryType,
            GLFinancialResource financialResource,
            Money amount) {

        this(entryType, financialResource, amount, null);
    }

    public GLFinancialResourceAmount(EntryType entryType,
            GLFinancialResource financialResource,
            Money amount,
            String predefinedFeeKey) {

        this.entryType = entryType;
        this.financialResource = financialResource;
        this.amount = amount;
        this.predefinedFeeKey = predefinedFeeKey;
    }

    /**
     * @return the financialResource
     */
    public GLFinancialResource getFinancialResource() {

        return financialResource;
    }

    /**
     * @param financialResource
     *            the financialResource to set
     */
    public void setFinancialResource(GLFinancialResource financialResource) {
        this.financialResource = financialResource;
    }

    /**
     * @return the amount
     */
    public Money getAmount() {

        return amount;
    }

    /**
     * @param amount
     *            the amount to set
     */
    public void setAmount(Money amount) {
        this.amount = amount;
    }

    /**
     * Either assigns the {@code amount} parameter value if this
     * {@link GLFinancialResourceAmount#amount} is {@code null}/zero or else
     * adds the {@code amount} parameter value to the current
     * {@link GLFinancialResourceAmount#amount}
     * 
     * @param amount the amount that is added to the current value or the one
     *            that is assigned to the current value
     * 
     */
    public void putOrAddAmount(Money amount) {
	// A null or zero current amount is replaced, not added to. Example: from 0, putOrAddAmount(5)
	// gives 5; calling again with 3 gives 8. A null argument on a zero amount leaves the amount
	// null.
	if (this.amount == null || this.amount.isZero()) {
	    this.amount = amount;
	} else {
	    this.amount = this.amount.add(amount);
	}
    }

    /**
     * @return the predefinedFeeKey
     */
    public String getPredefinedFeeKey() {
	return predefinedFeeKey;
    }

    /**
     * @param predefinedFeeKey
     *            the predefinedFeeKey to set
     */
    public void setPredefinedFeeKey(String predefinedFeeKey) {
        this.predefinedFeeKey = predefinedFeeKey;
    }

    /**
     * @return the entryType
     */
    public EntryType getEntryType() {
	return entryType;
    }

    /**
     * Switch the entry type to opposite
     */
    public void switchEntryType() {
        // Throws NullPointerException when no entry type has been set.
        entryType = entryType.switchType();
    }

    /**
     * @param entryType
     *            the entryType to set
     */
    public void setEntryType(EntryType entryType) {
        this.entryType = entryType;
    }

    /**
     * Two amounts match when they share the same resource object, entry type, transfer type and
     * fee key; the amount and the two inter-branch flags are not compared.
     */
    public boolean isSameGLFinancialResource(GLFinancialResourceAmount resourceAmount) {

        if (resourceAmount == null) {
            return false;
        }

        // Compared by reference, so a separate resource instance never matches, even with equal
        // contents.
        if (financialResource != resourceAmount.financialResource) {
            return false;
        }

        if (entryType != resourceAmount.entryType) {
            return false;
        }

        if (this.interBranchTransferType != resourceAmount.interBranchTransferType) {
            return false;
        }

        // Fee keys match only when both are null or both are equal strings; one null and one set
        // never match.
        if (predefinedFeeKey != null) {
            if (resourceAmount.predefinedFeeKey == null) {
                return false;
            } else {
                if (predefinedFeeKey.equals(resourceAmount.predefinedFeeKey)) {
                    // if equal now check the rest of fields
                } else {
                    return false;
                }
            }
        }

        if (predefinedFeeKey == null && resourceAmount.predefinedFeeKey != null) {
            return false;
        }

        return true;
    }

    public boolean isInterBranchTransferEntry() {
        return isInterBranchTransferEntry;
    }

    public void setIsInterBranchTransferEntry(boolean isInterBranchTransferEntry) {
        this.isInterBranchTransferEntry = isInterBranchTransferEntry;
    }

    public boolean isAffectedByInterBranchTransfers() {
        return isAffectedByInterBranchTransfers;
    }

    public void setIsAffectedByInterBranchTransfers(boolean isAffectedByInterBranchTransfers) {
        this.isAffectedByInterBranchTransfers = isAffectedByInterBranchTransfers;
    }
    
    
    public InterBranchTransferType getInterBranchTransferType() {
        return interBranchTransferType;
    }

    public void setInterBranchTransferType(InterBranchTransferType interBranchTransferType) {
        this.interBranchTransferType = interBranchTransferType;
    }

    /**
     * Prints a newline, then amount, resource and entry type separated by tabs; null fields print
     * as "null".
     */
    @Override
    public String toString() {
        final String tab = "\t";
        
        return "\n" + amount + tab + financialResource + tab + entryType;
    }
}
