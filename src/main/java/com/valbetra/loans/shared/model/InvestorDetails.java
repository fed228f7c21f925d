package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 *  Investor Details.
 */
public class InvestorDetails {
	/** 
	 * Loan amount 
	 */
    private Money loanAmount;
    
    /**
     * Interest from commission
     */
    private BigDecimal interestCommission;
    
    /**
     * Constructor.
     * @param loanAmount
     * @param interestCommission
     */
	public InvestorDetails(Money loanAmount, BigDecimal interestCommission) {
		// Stored as given; null values are not rejected.
		super();
		this.loanAmount = loanAmount;
		this.interestCommission = interestCommission;
	}

	/**
	 * @return  {@link #loanAmount}
	 */
	public Money getLoanAmount() {
		return loanAmount;
	}

	/**
	 * @param loanAmount {@link #loanAmount}
	 */
	public void setLoanAmount(Money loanAmount) {
		this.loanAmount = loanAmount;
	}

	/**
	 * @return {@link #interestCommission}
	 */
	public BigDecimal getInterestCommission() {
		return interestCommission;
	}

	/**
	 * @param interestCommission
	 */
	public void setInterestRate(BigDecimal interestCommission) {
		// Writes interestCommission, the value returned by getInterestCommission.
		this.interestCommission = interestCommission;
	}
	
}
