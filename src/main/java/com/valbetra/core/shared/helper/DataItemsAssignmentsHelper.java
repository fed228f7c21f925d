/*
 * Looks up, for each item type, the field that holds the officer assigned to its items. The lookup
 * uses a fixed map built once when the class loads.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.RepaymentCollectionDataField;
import com.valbetra.savings.shared.data.SavingsDataField;

import java.util.HashMap;
import java.util.Map;

/**
 * Helper functions for entities with user assignment.
 * 
 */
public class DataItemsAssignmentsHelper {

	/**
	 * Keys are the five item types that carry an officer assignment, and each value is that type's
	 * credit officer key field. The map is never modified after the static block.
	 */
	private static final Map<DataItemType, DataField> TYPES_WITH_OFFICER_ASSIGNMENTS;
	
	static {
		TYPES_WITH_OFFICER_ASSIGNMENTS = new HashMap<DataItemType, DataField>();
		TYPES_WITH_OFFICER_ASSIGNMENTS.put(DataItemType.CLIENT, ClientsDataField.CREDIT_OFFICER_KEY) ;
		TYPES_WITH_OFFICER_ASSIGNMENTS.put(DataItemType.GROUP, GroupsDataField.CREDIT_OFFICER_KEY) ;
		TYPES_WITH_OFFICER_ASSIGNMENTS.put(DataItemType.LOANS, LoansDataField.CREDIT_OFFICER_KEY) ;
		TYPES_WITH_OFFICER_ASSIGNMENTS.put(DataItemType.SAVINGS, SavingsDataField.CREDIT_OFFICER_KEY) ;
		TYPES_WITH_OFFICER_ASSIGNMENTS.put(DataItemType.REPAYMENT_COLLECTION, RepaymentCollectionDataField.CREDIT_OFFICER_KEY) ;
	}
	
	/**
	 * True only for the five item types placed in the map.
	 */
	public static boolean hasUserAssignment(DataItemType dataItemType) {
		return TYPES_WITH_OFFICER_ASSIGNMENTS.containsKey(dataItemType) ;
	}
	
	/**
	 * Return the {@link DataField} that contains the user assignment for the given
	 * {@link DataItemType}
	 * 
	 * @return The assignment field or {@code null} if no such field exists
	 */
	public static DataField getUserAssignmentFieldByItemType(DataItemType dataItemType) {
		// Unmapped types, including a null type (which a HashMap accepts as a key), return null.
		return TYPES_WITH_OFFICER_ASSIGNMENTS.containsKey(dataItemType) ?
				TYPES_WITH_OFFICER_ASSIGNMENTS.get(dataItemType) : null ; 
	}
}
