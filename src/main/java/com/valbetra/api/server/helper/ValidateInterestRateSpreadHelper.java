package com.valbetra.api.server.helper;

import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;

import java.math.BigDecimal;

/**
 * All members are static; the class holds no state.
 */
public class ValidateInterestRateSpreadHelper
{

	/**
	 * Validate missing interest rate or interest spread depending on the loan product type.
	 * 
	 * @param account The loan account to validate.
	 * @param product The product associated with the loan account.
	 * @return The APIHandlerResponse result.
	 */
	public static ApiHandlerResponse validateMissingInterestRateSpread(final LoanAccount account,
			final LoanProduct product)
	{
		// Payment-plan products and fixed funder commission products skip the rate and spread
		// presence checks entirely.
		if (product.getLoanProductType().isPaymentPlan() || product.isFixedFunderInterestCommission())
		{
			return ApiHandlerResponseImpl.successResponse();
		}
		else
		{
			// A null interest rate source throws NullPointerException from the enum switch. Any
			// other unlisted source throws RuntimeException instead of returning an error
			// response.
			switch (product.getInterestRateSettings().getInterestRateSource())
			{
			case FIXED_INTEREST_RATE:
				return validateMissingInterestRate(account);
			case INDEX_INTEREST_RATE:
				return validateMissingInterestSpread(account);
			default:
				throw new RuntimeException("Invalid product interestRateSource for product with key:"
						+ product.getEncodedKey());
			}
		}
	}

	/**
	 * Validate that the interest rate is present.
	 * 
	 * @param account The loan account to validate.
	 * @return The APIHandlerResponse result.
	 */
	private static ApiHandlerResponse validateMissingInterestRate(final LoanAccount account)
	{
		// Only null counts as missing. A zero rate passes, and a zero spread is still rejected as
		// present.
		if (account.getInterestRate() == null)
		{
			return ApiHandlerResponseImpl.requiredParameter("interest rate");
		}
		else if (account.getInterestSpread() != null)
		{
			return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
					ReturnCode.INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES);
		}
		return ApiHandlerResponseImpl.successResponse();
	}

	/**
	 * Validate that the interest spread is present.
	 * 
	 * @param account The loan account to validate.
	 * @return The APIHandlerResponse result.
	 */
	private static ApiHandlerResponse validateMissingInterestSpread(final LoanAccount account)
	{
		// As with fixed rates, a zero rate is still treated as present and rejected.
		if (account.getInterestSpread() == null)
		{
			return ApiHandlerResponseImpl.requiredParameter("interest spread");
		}
		else if (account.getInterestRate() != null)
		{
			return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
					ReturnCode.INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES);
		}
		return ApiHandlerResponseImpl.successResponse();
	}

	/**
	 * Validate that interest rate or interest spread should be present depending on the loan product type.
	 * 
	 * @param account The loan account to validate.
	 * @param product The product associated with the loan account.
	 * @return The APIHandlerResponse result.
	 */
	public static ApiHandlerResponse validateInterestRateSpreadShouldBePresent(final LoanAccount account,
			final LoanProduct product)
	{
		// The rate is checked first, and the spread only if the rate passes, so at most one error
		// comes back.
		final ApiHandlerResponse interestRateResult = validateInterestRateShouldBePresent(account.getInterestRate(),
				product);

		if (!interestRateResult.isHttpOK200())
		{
			return interestRateResult;
		}

		return validateInterestSpreadShouldBePresent(account.getInterestSpread(), product);
	}

	/**
	 * Validate that the interest rate is not present.
	 * 
	 * @param interestRate The interest rate to validate.
	 * @param product The product associated with the interest rate.
	 * @return The APIHandlerResponse result.
	 */
	public static ApiHandlerResponse validateInterestRateShouldBePresent(final BigDecimal interestRate,
			final LoanProduct product)
	{
		// Despite the name, this rejects a non-zero rate on payment-plan products without fixed
		// funder commission. Null and zero pass. For example, a rate of 0 passes and 1.5 fails.
		if (product.getLoanProductType().isPaymentPlan() && !product.isFixedFunderInterestCommission()
				&& interestRate != null && !BigDecimalUtils.isZero(interestRate))
		{
			return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_RATE_SHOULD_BE_ZERO_OR_EMPTY);
		}
		return ApiHandlerResponseImpl.successResponse();
	}

	/**
	 * Validate that the interest spread is not present.
	 * 
	 * @param interestSpread The interest spread to validate.
	 * @param product The product associated with the interest rate.
	 * @return The APIHandlerResponse result.
	 */
	public static ApiHandlerResponse validateInterestSpreadShouldBePresent(final BigDecimal interestSpread,
			final LoanProduct product)
	{
		// Unlike the rate rule, the fixed funder commission gives no exemption. A payment-plan
		// product with a non-zero spread always fails.
		if (product.getLoanProductType().isPaymentPlan() && interestSpread != null && !BigDecimalUtils.isZero(interestSpread))
		{
			return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_SPREAD_SHOULD_BE_ZERO_OR_EMPTY);
		}
		return ApiHandlerResponseImpl.successResponse();
	}
}
