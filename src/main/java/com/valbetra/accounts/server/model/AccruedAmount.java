/*
 * Keeps two accrued interest figures, regular and overdraft, as BigDecimal, but hands them in and
 * out as Money through paired getters and setters.
 */
package com.valbetra.accounts.server.model;

import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * 
 * Model class holding :
 * - accrued interest amount
 * - overdraft accrued interest amount
 */
public class AccruedAmount {

	
	/**
	 * Both figures start at zero, so a getter called before its setter builds its Money from zero.
	 */
	private BigDecimal interestAccruedAmount = BigDecimal.ZERO;
	private BigDecimal overdraftAccruedInterestAmount = BigDecimal.ZERO;

	
	/**
	 * Each call wraps the stored amount in a new Money rather than returning a kept instance.
	 */
	public Money getInterestAccruedAmount() {
		return Money.from(interestAccruedAmount);
	}
	public void setInterestAccruedAmount(Money interestAccruedAmount) {
		this.interestAccruedAmount = BigDecimalUtils.getAmount(interestAccruedAmount);
	}
	public Money getOverdraftInterestAccruedAmount() {
		return Money.from(overdraftAccruedInterestAmount);
	}
	public void setOverdraftInterestAccruedAmount(Money overdraftAccruedInterestAmount) {
		this.overdraftAccruedInterestAmount = BigDecimalUtils.getAmount(overdraftAccruedInterestAmount);
	}
	
  
}
