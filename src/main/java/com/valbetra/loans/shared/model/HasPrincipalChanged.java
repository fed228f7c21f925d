package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.IndexRate;
import com.valbetra.core.shared.model.Money;

import java.util.Date;

/**
 * Interface marking a business object that can affect the principal of a loan
 */
public interface HasPrincipalChanged {
	  /**
	   * Returns the encoded key of the object
	   */
	  public String getEncodedKey();
	
    /**
     * Return the repayment's principal prepayment change in money, only for prepayment interest
     */
    public Money getPrincipalChanged();

    /**
     * Returns the date when the prepayment/disbursement was added to loan
     */
    public Date getEntryDate();

    /**
     * Returns the date when the prepayment/disbursement was created
     */
    public Date getCreationDate();

    /**
     * Returns the index interest rate associated with this principal-changing event.
     */
    public IndexRate getIndexInterestRate();

    /**
     * Returns whether this principal affecting event was activated or not.
     */
    public boolean wasActivated();
}
