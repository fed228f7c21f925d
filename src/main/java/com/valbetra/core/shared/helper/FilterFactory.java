/*
 * Adds view-specific and officer-specific constraints to a ListFilter, and builds EQUALS custom
 * constraints. For the two transaction lookup views it narrows the filter to one product type with
 * an equality constraint on the transaction product-type field; for the activities view it
 * delegates to ActivitiesFilterUtil. The officer method adds an AND-linked equality on the item
 * type's user assignment field. Both populate methods change the filter passed in and return
 * nothing.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.client.util.ActivitiesFilterUtil;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.ExpressionOperator;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;

/**
 * Factory for unifying certain {@link ListFilter} implementations.
 */
public class FilterFactory {
	public static void populateFilterWithConstraintParameter(DataViewType dataViewType, ListFilter filter) {

		switch (dataViewType) {
			case LOAN_TRANSACTIONS_LOOKUP:

				// The loan and savings lookups use the same field and differ only in the value,
				// which is the toString form of ProductType.LOAN or ProductType.SAVINGS.
				FilterConstraintParameter loanTransactionsConstraint = FilterConstraintParameterFactory.createEqualsToFieldConstraint(
								TransactionsDataField.PRODUCT_TYPE,
								ProductType.LOAN.toString());
				filter.addConstraint(loanTransactionsConstraint);
				break;

			case SAVINGS_TRANSACTIONS_LOOKUP:

				FilterConstraintParameter savingsTransactionsConstraint = FilterConstraintParameterFactory.createEqualsToFieldConstraint(
								TransactionsDataField.PRODUCT_TYPE,
								ProductType.SAVINGS.toString());
				filter.addConstraint(savingsTransactionsConstraint);
				break;

			case ACTIVITIES_LOOKUP:

				ActivitiesFilterUtil.filterSubactivities(filter);
				break;
			// Any other view type leaves the filter unchanged.
			default:
				break;
		}
	}

	/**
	 * Adds a custom filter constraint on the assigned officer for entities which have a user assignment.
	 */
	public static void populateFilterWithOfficerConstraint(DataItemType dataItemType, String officerKey, ListFilter filter) {

		// Item types without a user assignment get no constraint, so the filter stays as it was.
		if (!DataItemsAssignmentsHelper.hasUserAssignment(dataItemType)) {
			return;
		}

		// This is the field the officer key is matched against; its toString form becomes the
		// constraint's field value.
		DataField userAssignmentDateField = DataItemsAssignmentsHelper.getUserAssignmentFieldByItemType(dataItemType);

		CustomFilterConstraint officerConstraint = new CustomFilterConstraint();
		officerConstraint.setDataItemType(dataItemType);
		// The field type is fixed as NATIVE here, whereas createEqualsConstraint copies it from
		// the field itself.
		officerConstraint.setDataFieldType(DataFieldType.NATIVE);
		officerConstraint.setFilterElement(FilterElement.EQUALS);
		officerConstraint.setDataFieldValue(userAssignmentDateField.toString());
		officerConstraint.setValue(officerKey);
		// AND links the officer condition with the filter's other constraints.
		officerConstraint.setLinkingOperator(ExpressionOperator.AND);

		// The filter receives the parameter form of the constraint, not the CustomFilterConstraint
		// itself.
		filter.addConstraint(officerConstraint.getConstraintParameter());
	}

	/**
	 * Custom filter with {@code EQUALS} filter element.
	 *
	 * @param dataItemType the item type this constraint applies to
	 * @param dataField field to define the condition for
	 * @param value condition value
	 *
	 * @return populated filter
	 */
	public static CustomFilterConstraint createEqualsConstraint(DataItemType dataItemType, DataField dataField, String value) {
		// The result is not added to any filter and has no linking operator set; the caller
		// handles both.
		CustomFilterConstraint constraint = new CustomFilterConstraint();

		constraint.setDataItemType(dataItemType);
		constraint.setDataType(dataField.getDataType());
		constraint.setFilterElement(FilterElement.EQUALS);
		constraint.setDataFieldType(dataField.getDataFieldType());
		constraint.setDataFieldValue(dataField.toString());
		constraint.setValue(value);

		return constraint;
	}
}
