package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.savings.shared.model.SavingsTransactionType;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Utils for converting between foreign currency and the base currency. Methods take the exchange rate as parameter. The exchange rate should always be
 * of the form foreign currency per base currency (eg: 18,20 RON/EUR)
 */
public class ExchangeRateUtils {

	public enum ExchangeRateType {
		BUY,
		SELL
	}

	/**
	 * Default precision for rates.
	 */
	public static final int DEFAULT_RATE_PRECISION = 20;

	/**
	 * Default rounding mode to be used for rates.
	 */
	public static final RoundingMode RATE_ROUNDING = RoundingMode.HALF_UP;

	/**
	 * Default math context in which the rate calculations take place. Uses default precision and {@link #RATE_ROUNDING} rounding mode.
	 */
	public static final MathContext MATH_CONTEXT = new MathContext(DEFAULT_RATE_PRECISION, RATE_ROUNDING);

	public static Money convertAmountToBaseCurrency(Money amountInForeignCurrency, BigDecimal exchangeRate, int baseCurrencyDecimals) {
		// The rate is foreign per base, so base = foreign / rate. The division is limited to 20
		// significant digits, HALF_UP, then set to the base decimals. For example, 10 at rate 3
		// gives 3.3333333333333333333, which becomes 3.33 with 2 decimals.
		Money convertedAmount = amountInForeignCurrency.divide(Money.from(exchangeRate), MATH_CONTEXT);
		convertedAmount = convertedAmount.setScale(baseCurrencyDecimals, RATE_ROUNDING);

		return convertedAmount;
	}

	public static Money convertAmountToForeignCurrency(Money amountInBaseCurrency, BigDecimal exchangeRate, int foreignCurrencyDecimals) {
		// Foreign = base * rate, then set to the foreign decimals. 3.33 at rate 3 gives 9.99, so a
		// round trip from 10 can lose precision.
		Money convertedAmount = amountInBaseCurrency.multiply(Money.from(exchangeRate));
		convertedAmount = convertedAmount.setScale(foreignCurrencyDecimals, RATE_ROUNDING);

		return convertedAmount;
	}

	/**
	 * Determine the rate type (buy rate/sell rate) for a given transaction.
	 * 
	 * @param balance
	 *            the balance at the moment of the transaction (without applying the transaction amount to it).
	 * @param type
	 *            the type of transaction.
	 * 
	 * 
	 * @return the type of the rate (buy or sell)
	 */
	public static final ExchangeRateType getExchangeRateType(final Money balance, final SavingsTransactionType type) {

		// A null type throws NullPointerException.
		switch (type) {

			case DEPOSIT:
			case ADJUSTMENT:
				return ExchangeRateType.BUY;

			case WITHDRAWAL:
			case WITHDRAWAL_ADJUSTMENT:
			case FEE_APPLIED:
			case FEE_ADJUSTED:
			case FEES_DUE_REDUCED:
			case FEE_REDUCTION_ADJUSTMENT:
			case TRANSFER:
			case TRANSFER_ADJUSTMENT:
			case WRITE_OFF:
			case WRITE_OFF_ADJUSTMENT:
				return ExchangeRateType.SELL;

			// For interest, a positive balance before the transaction uses BUY, and any other
			// balance uses SELL.
			case INTEREST_APPLIED:
			case INTEREST_APPLIED_ADJUSTMENT:
				if (balance.isPositive()) {
					return ExchangeRateType.BUY;
				} else {
					return ExchangeRateType.SELL;
				}
		}
		// Reached for any transaction type not listed above, so every new SavingsTransactionType
		// needs a case here.
		throw new RuntimeException("Exchange rate type not caught in accounting. Should be added here");
	}
}
