package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.helper.MoneyUtils;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * Holds the principal, interest, fees and penalty balances of an account
 */
public class AccountBalances implements Serializable {

	/**
	 * After the public constructor every amount is non-null, which add relies on. The
	 * package-private constructor sets nothing and leaves all four null.
	 */
	private static final long serialVersionUID = 1L;
	private Money			  principal;
	private Money			  interest;
	private Money			  fees;
	private Money			  penalty;

	/**
	 * Package-private constructor
	 */
	AccountBalances() {
	}

	/**
	 * Creates a new AccountBalances for the given amounts. Null amounts are stored as zero.
	 * 
	 * @param aPrincipal
	 *            - principal balance
	 * @param anInterest
	 *            - interest balance
	 * @param aFees
	 *            - fees balance
	 * @param aPenalty
	 *            - penalty balance
	 */
	public AccountBalances(final Money aPrincipal, final Money anInterest, final Money aFees, final Money aPenalty) {
		this.principal = MoneyUtils.moneyOrZero(aPrincipal);
		this.interest = MoneyUtils.moneyOrZero(anInterest);
		this.fees = MoneyUtils.moneyOrZero(aFees);
		this.penalty = MoneyUtils.moneyOrZero(aPenalty);
	}

	/**
	 * @return the principal
	 */
	public Money getPrincipal() {
		return principal;
	}

	/**
	 * @return the interest
	 */
	public Money getInterest() {
		return interest;
	}

	/**
	 * @return the fees
	 */
	public Money getFees() {
		return fees;
	}

	/**
	 * @return the penalty
	 */
	public Money getPenalty() {
		return penalty;
	}

	/**
	 * Add the balances of this instance with the balances of another balances
	 */
	public AccountBalances add(final AccountBalances anotherBalance) {
		// Adds each balance on its own and returns a new instance, leaving both operands
		// unchanged. For example, principal 100 + 50 gives 150. anotherBalance must not be null.
		final Money totalPrincipal = this.principal.add(anotherBalance.principal);
		final Money totalInterest = this.interest.add(anotherBalance.interest);
		final Money totalFees = this.fees.add(anotherBalance.fees);
		final Money totalPenalty = this.penalty.add(anotherBalance.penalty);

		return new AccountBalances(totalPrincipal, totalInterest, totalFees, totalPenalty);
	}
}
