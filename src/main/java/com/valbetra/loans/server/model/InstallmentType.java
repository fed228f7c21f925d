package com.valbetra.loans.server.model;

import com.valbetra.loans.shared.model.GracePeriodType;

/**
 * Describes possible installment types.
 */
public enum InstallmentType {
	/**
	 * Equivalent to {@link GracePeriodType#NONE}. Install has both principal and interest.
	 */
	PRINCIPAL_AND_INTEREST,

	/**
	 * Equivalent to {@link GracePeriodType#PAY_INTEREST_ONLY}. Install has only interest, not any
	 * portion of the principal.
	 */
	INTEREST_ONLY,

	/**
	 * Equivalent to {@link GracePeriodType#INTEREST_FORGIVENESS}. Install has no portion of
	 * principal or interest
	 */
	NO_PRINCIPAL_OR_INTEREST;

	/**
	 * Check if this type of installment includes any interest repayment
	 * 
	 * @return <code>true</code> if installment type includes interest, otherwise
	 *         <code>false</code>.
	 */
	public boolean hasInterest() {
		// True for INTEREST_ONLY as well as PRINCIPAL_AND_INTEREST, so only
		// NO_PRINCIPAL_OR_INTEREST reports no interest.
		return this != NO_PRINCIPAL_OR_INTEREST;
	}

	/**
	 * Check if this type of installment includes any principal repayment
	 * 
	 * @return <code>true</code> if installment type includes principal, otherwise
	 *         <code>false</code>.
	 */
	public boolean hasPrincipal() {
		// Only PRINCIPAL_AND_INTEREST carries principal; an INTEREST_ONLY installment returns
		// false here.
		return this == PRINCIPAL_AND_INTEREST;
	}

	/**
	 * Derives installment type from grace period type.
	 *
	 * @param gracePeriodType
	 *            Grace period type
	 * @return Installment type or {@link #PRINCIPAL_AND_INTEREST} if {@code gracePeriodType} is null
	 */
	public static InstallmentType getGraceInstallmentType(GracePeriodType gracePeriodType) {
		// A missing grace period type is treated like NONE, giving full principal and interest
		// installments.
		if(gracePeriodType == null) {
			return InstallmentType.PRINCIPAL_AND_INTEREST;
		}
		switch(gracePeriodType) {
			case NONE:
				return InstallmentType.PRINCIPAL_AND_INTEREST;
			case INTEREST_FORGIVENESS:
				return InstallmentType.NO_PRINCIPAL_OR_INTEREST;
			case PAY_INTEREST_ONLY:
				return InstallmentType.INTEREST_ONLY;
			// Any GracePeriodType constant not listed above also falls back to full principal and
			// interest installments.
			default:
				return InstallmentType.PRINCIPAL_AND_INTEREST;
		}
	}
}
