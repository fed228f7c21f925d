package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;

/**
 * Convenience class in order to convert DataViewType to DataItemType
 */
public final class DataViewTypeToDataItemTypeConverter {

	private DataViewTypeToDataItemTypeConverter() {

	}

	/**
	 * The method converts given DataViewType enum to DataItemType enum
	 *
	 * Should be used with caution in places that the getItemType returns null (e.g. reports)
	 *
	 * @param viewType the DataViewType that we want to convert to data item type
	 *
	 * @return the corresponding data item type, or null if there is none
	 */
	public static final DataItemType convertDataViewToDataItemType(final DataViewType viewType) {

		// Stays null for any view type without a case below, so callers must handle a null result.
		DataItemType itemType = null;

		// Switching on a null viewType throws NullPointerException, so the argument must be
		// non-null.
		switch (viewType) {

			case CLIENT:
				itemType = DataItemType.CLIENT;
				break;

			case GROUP:
				itemType = DataItemType.GROUP;
				break;

			case LOANS:
				itemType = DataItemType.LOANS;
				break;

			case SAVINGS:
				itemType = DataItemType.SAVINGS;
				break;

			// Both transaction lookups map to TRANSACTION, so the item type alone cannot tell loan
			// from savings transactions.
			case LOAN_TRANSACTIONS_LOOKUP:
			case SAVINGS_TRANSACTIONS_LOOKUP:
				itemType = DataItemType.TRANSACTION;
				break;

			case ACTIVITIES_LOOKUP:
				itemType = DataItemType.ACTIVITY;
				break;

			case NOTIFICATION_MESSAGE:
			case CLIENT_NOTIFICATION_MESSAGES:
			case GROUP_NOTIFICATION_MESSAGES:
			case USER_NOTIFICATION_MESSAGES:
				itemType = DataItemType.NOTIFICATION_MESSAGE;
				break;

			case ALL_TASKS:
			case CLIENT_TASKS:
			case GROUP_TASKS:
			case USER_TASKS:
				itemType = DataItemType.TASK;
				break;

			case BRANCH:
				itemType = DataItemType.BRANCH;
				break;

			case CENTRE:
				itemType = DataItemType.CENTRE;
				break;

			case USER:
				itemType = DataItemType.USER;
				break;
			
			case REPAYMENT:
				itemType = DataItemType.REPAYMENT;
				break;
				
			case JOURNAL_ENTRY:
				itemType = DataItemType.JOURNAL_ENTRY;
				break;

			// Deposit and loan repayment collections reuse the SAVINGS and LOANS item types. Only
			// the repayment collection has its own type.
			case DEPOSITS_COLLECTION:
				itemType = DataItemType.SAVINGS;
				break;

			case LOANS_REPAYMENTS_COLLECTION:
				itemType = DataItemType.LOANS;
				break;

			case REPAYMENT_REPAYMENTS_COLLECTION:
				itemType = DataItemType.REPAYMENT_COLLECTION;
				break;
		}

		return itemType;
	}
}
