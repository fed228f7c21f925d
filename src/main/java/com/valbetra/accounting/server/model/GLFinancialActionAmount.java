package com.valbetra.accounting.server.model;

import com.valbetra.accounting.shared.model.FinancialAction;
import com.valbetra.core.shared.model.Money;

/**
 * Bean used for transmitting information about a {@link FinancialAction} with
 * a certain amount
 * 
 * 
 */
public class GLFinancialActionAmount {

    private FinancialAction financialAction;
    private Money amount;
    private String predefinedFeeKey;
    
    /**
     * Leaves every field null; they must be filled through the setters.
     */
    public GLFinancialActionAmount() {
    }
    
    /**
     * Leaves predefinedFeeKey null.
     */
    public GLFinancialActionAmount(FinancialAction financialAction, Money amount) {
	this.financialAction = financialAction;
	this.amount = amount;
    }

    /**
     * All three values are stored as given; no null or sign check is made on the amount.
     */
    public GLFinancialActionAmount(FinancialAction financialAction, Money amount, String predefinedFeeKey) {
	this.financialAction = financialAction;
	this.amount = amount;
	this.predefinedFeeKey = predefinedFeeKey;
    }

    /**
     * @return the financialAction
     */
    public FinancialAction getFinancialAction() {
	return financialAction;
    }

    /**
     * @param financialAction
     *            the financialAction to set
     */
    public void setFinancialAction(FinancialAction financialAction) {
	this.financialAction = financialAction;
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
    
}
