package com.valbetra.loans.shared.helper;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.valbetra.core.shared.helper.BaseDateFormatter;
import com.valbetra.loans.shared.dto.CustomRepaymentDTO;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanRepayments;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;

import java.util.ArrayList;
import java.util.List;

public class CustomRepaymentsScheduleHelper {

    /** is due date editable for given loan product */
    public static boolean isDueDateEditable(final LoanProduct loanProduct) {
	// Both conditions are needed: a dynamic schedule method and the ADJUST_PAYMENT_DATES edit
	// option.
	return loanProduct.getRepaymentScheduleMethod().isDynamic() && loanProduct.getRepaymentScheduleEditOptions().contains(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES);
    }

    /**
     * is principal editable for given loan product
     */
    public static boolean isPrincipalEditable(final LoanProduct loanProduct) {
	boolean productAllowsAdjustingPrincipal = loanProduct.getRepaymentScheduleMethod().isDynamic() && loanProduct.getRepaymentScheduleEditOptions().contains(RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);
	return productAllowsAdjustingPrincipal;
    }

    /**
     * compare number of installments to min/max number of installments for the given instance of loan product
     * @return true if ( min_nr_instalments <= number <= max_nr_instalments )
     */
    public static boolean isNumberOfInstallmentsWithinProductConstraints(final LoanProduct loanProduct, final int numOfInstallments) {
	// A null bound means no limit on that side, and both bounds are inclusive. With min 3 and max
	// 12, 3 and 12 pass and 13 fails.
	return (loanProduct.getMinNumInstallments() == null || loanProduct.getMinNumInstallments() <= numOfInstallments) && (loanProduct.getMaxNumInstallments() == null || loanProduct.getMaxNumInstallments() >= numOfInstallments);
    }

    /**
     * @return true if repayment is grace period installment
     * @param numberOfGracePeriodInstallments number of installments with no principal
     * @param repayment repayment to test
     * @param repaymentIndex index of repayment on the schedule
     */
    public static boolean isGraceInstallment(final Integer numberOfGracePeriodInstallments, final Repayment repayment, final int repaymentIndex) {
        // A null or zero grace count means no installment is treated as grace.
        if (numberOfGracePeriodInstallments == null || numberOfGracePeriodInstallments == 0) {
            return false;
        }
        // Only the first numberOfGracePeriodInstallments positions can be grace, and only if their
        // principal balance is zero. With a count of 2, indices 0 and 1 qualify and index 2 never
        // does.
        if (repaymentIndex < numberOfGracePeriodInstallments) {
            return repayment.getPrincipalBalance().isZero(); // also principal grace installments are considered grace installments
        }
        return false;
    }

    /**
     * Converts custom repayment DTOs to repayment model instances
     */
    public static List<Repayment> convertDTOsToRepayments(List<CustomRepaymentDTO> customRepaymentsDTOs, BaseDateFormatter dateFormatter) {
	// Builds one Repayment per DTO, keeping the input order.
	List<Repayment> repayments = new ArrayList<Repayment>();
	CustomRepaymentDTO repaymentDto;
	Repayment repayment;
	for (int i = 0; i < customRepaymentsDTOs.size(); i++) {
	    repaymentDto = customRepaymentsDTOs.get(i);
	    repayment = getRepaymentFromDTO(repaymentDto, dateFormatter);
	    repayments.add(repayment);
	}
	return repayments;
    }

    public static CustomRepaymentDTO getDTOFromRepayment(Repayment repayment, BaseDateFormatter dateFormatter) {
	CustomRepaymentDTO repaymentDTO = new CustomRepaymentDTO(repayment, dateFormatter);
	return repaymentDTO;
    }

    public static Repayment getRepaymentFromDTO(CustomRepaymentDTO repaymentDTO, BaseDateFormatter dateFormatter) {
	// The encoded key comes from the DTO. The due date string is parsed with the supplied
	// formatter.
	Repayment repayment = new Repayment(repaymentDTO.getEncodedKey());
	repayment.setDueDate(dateFormatter.createDate(repaymentDTO.getDueDate()));
	repayment.setPrincipalDue(repaymentDTO.getPrincipalDue());
	repayment.setInterestDue(repaymentDTO.getInterestDue());
	repayment.setPenaltyDue(repaymentDTO.getPenaltyDue());
	repayment.setFeesDue(repaymentDTO.getFeesDue());
	for (CustomRepaymentSettings settings : repaymentDTO.getCustomRepaymentSettings()) {
	    repayment.addCustomSettings(settings);
	}
	return repayment;
    }

    public static List<CustomRepaymentDTO> fromRepayments(List<Repayment> repayments, final BaseDateFormatter dateFormatter) {
	final ImmutableList<CustomRepaymentDTO> repaymentsDtos =
		FluentIterable.from(repayments).transform(new Function<Repayment, CustomRepaymentDTO>() {
		    @Override
	    public CustomRepaymentDTO apply(Repayment repayment) {
			return new CustomRepaymentDTO(repayment, dateFormatter);
		    }
		}).toList();
	// FluentIterable.toList() gives an ImmutableList, so the result is copied into an ArrayList
	// that callers can modify.
	return Lists.newArrayList(repaymentsDtos);
    }

    /**
     * Pairs repayments by position. computedRepayments needs at least toUpdate.numRepayments()
     * entries, or List.get throws IndexOutOfBoundsException.
     */
    public static void copyComputedRepaymentsValues(LoanRepayments toUpdate, List<Repayment> computedRepayments) {
	// copy information from computedRepayments to toUpdate
	for (int idx = 0; idx < toUpdate.numRepayments(); idx++) {
	    copyRepaymentInfo(toUpdate, computedRepayments, idx);
	}
    }

    /**
     * Copy computed repayments values in case where number of installments is allowed to change.
     *
     * Values new repayments and previously stored repayments expected
     * to match. Newly added repayments are added to the original one.
     *
     * @param toUpdate previously stored repayments
     * @param computedRepayments newly generated repayments.
     * @return {@link LoanRepayments} with copied data. Contains newly added repayments if any
     */
    public static LoanRepayments copyComputedRepaymentsValuesWithVaryingScheduleSize(final LoanRepayments toUpdate, final List<Repayment> computedRepayments) {

	final List<Repayment> updatedRepayments = Lists.newArrayList();
	// Copy existing repayment information
	int indexOfLastRepayment = 0;
	final List<Repayment> repayments = toUpdate.getRepayments();
	// Pairs repayments up to the shorter list. With 5 stored and 3 computed, the result holds 3
	// updated stored repayments and the last 2 are dropped. With 3 stored and 5 computed, computed
	// entries 3 and 4 are appended unchanged below.
	for (int i = 0; i < repayments.size() && i < computedRepayments.size(); i++) {
	    indexOfLastRepayment = i;
	    final Repayment computedRepayment = computedRepayments.get(indexOfLastRepayment);
	    final Repayment toUpdateRepayment = repayments.get(i);
	    toUpdateRepayment.copyInstallmentInformationFrom(computedRepayment);
	    updatedRepayments.add(toUpdateRepayment);
	}
	// Add new repayments (happens when increasing number of installments)
	int nextRepaymentIndex = updatedRepayments.size();
	final int computedRepaymentsNumber = computedRepayments.size();
	if (computedRepaymentsNumber > nextRepaymentIndex) {
	    for (int i = nextRepaymentIndex; i < computedRepaymentsNumber; i++) {
		updatedRepayments.add(computedRepayments.get(i));
	    }
	}
	// Replaces the repayment list on toUpdate itself, and returns that same instance.
	toUpdate.setRepayments(updatedRepayments);
	return toUpdate;
    }

    private static void copyRepaymentInfo(LoanRepayments toUpdate, List<Repayment> computedRepayments, int repaymentIndex) {
	Repayment toUpdateRepayment = toUpdate.get(repaymentIndex);
	Repayment computedRepayment = computedRepayments.get(repaymentIndex);
	toUpdateRepayment.copyInstallmentInformationFrom(computedRepayment);
    }

    public static boolean isModifingNumberOfInstallmentsAllowed(LoanProduct product) {
        return LoansUtils.isNumberOfInstallmentAdjustable(product);
    }

    /**
     * Use this method to check if Custom Due Date Source is available for a repayment.
     */
    public static boolean hasCustomDueDate(Repayment repayment) {
        // Requires a CUSTOM_DUE_DATE setting. A PAID repayment still counts only if neither
        // wasFullyPaid nor wasPrincipalFullyPaid is set.
        return repayment.hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_DUE_DATE)
                && (repayment.getState() != Repayment.State.PAID
                || (!repayment.wasFullyPaid() && !repayment.wasPrincipalFullyPaid()));
    }

    public static List<Repayment> copyRepayments(final List<Repayment> repayments) {
	// Each element goes through the Repayment copy constructor. The returned list is a mutable
	// ArrayList.
	List<Repayment> result = Lists.newArrayList(FluentIterable.from(repayments).transform(new Function<Repayment, Repayment>(){
	    @Override
	    public Repayment apply(Repayment rep) {
	    	return new Repayment(rep);
	    }
	}).toList());
	return result;
    }

}
