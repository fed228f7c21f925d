/*
 * Static lookups keyed on DataItemType: the entity class, a display name and the key field, plus a
 * search by encoded key and key extraction over item lists. Unlisted types give null, except in
 * getKeyDataFieldForDataItemType, which throws.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.client.i18n.CoreMessage;
import com.valbetra.core.shared.collections.filter.CollectionsFilter;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.security.SessionInfo;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.util.ArrayList;
import java.util.List;

import net.lightoze.gwt.i18n.client.LocaleFactory;

public class DataItemUtils {

	private DataItemUtils() {
	}

	@SuppressWarnings("unchecked")
	public static <F extends DataField, I extends DataItem> I getDataItemByKey(
			List<I> items, final String encodedKey) {
		// Matches encoded keys ignoring case; an item whose encoded key is null throws
		// NullPointerException during the search.
		return (I) CollectionsFilter.find(items,
				new CollectionsFilter.Predicate<I>() {

					@Override
					public boolean evaluate(I item) {
						return item.getEncodedKey().equalsIgnoreCase(encodedKey);
					}
				});
	}

	/**
	 * Returns the model class for the seven entity types listed here, and null for every other
	 * type.
	 */
	public static Class<?> getEntityClass(DataItemType dataItemType) {

		switch (dataItemType) {
		case CLIENT:
			return Client.class;
		case GROUP:
			return Group.class;
		case LOANS:
			return LoanAccount.class;
		case SAVINGS:
			return SavingsAccount.class;
		case USER:
			return User.class;
		case CENTRE:
			return Centre.class;
		case BRANCH:
			return Branch.class;
		default:
			return null;
		}
	}

	/**
	 * Only the CLIENT and GROUP holder types have an item-type counterpart; any other value gives
	 * null.
	 */
	public static DataItemType getDataItemType(AccountHolderType
			accountHolderType) {
		switch (accountHolderType) {
		case CLIENT :
			return DataItemType.CLIENT ;
		case GROUP :
			return DataItemType.GROUP ;
		default :
			return null;
		}
	}

	/**
	 * Client, group, centre and branch labels come from the session's label formatter, so they
	 * follow its configured wording; loan, deposit and user labels come from localized core
	 * messages.
	 */
	public static final String getEntityName(DataItemType dataItemType) {

		CoreMessage coreMessages = LocaleFactory.get(CoreMessage.class);
		switch (dataItemType) {
		case CLIENT:
			return SessionInfo.get().getObjectLabelFormatter().getClient();
		case GROUP:
			return SessionInfo.get().getObjectLabelFormatter().getGroup();
		case LOANS:
			return coreMessages.loanAccount();
		case SAVINGS:
			return coreMessages.depositAccount();
		case USER:
			return coreMessages.user();
		case CENTRE:
			return SessionInfo.get().getObjectLabelFormatter().getCentre();
		case BRANCH:
			return SessionInfo.get().getObjectLabelFormatter().getBranch();
		default:
			return null;
		}
	}

	/**
	 * Return a list with keys of data items.
	 * 
	 * @param items The list of data items
	 * @param dataFieldKey rhe key field.
	 * @return the list of keys
	 */
	@SuppressWarnings("unchecked")
	public static List<String> getKeyListFromItems(List<? extends DataItem> items,
			DataField dataFieldKey) {
		List<String> keyList = new ArrayList<String>();
		// A null list is treated as empty, giving an empty key list. Each value read is cast to
		// String, so a non-String value throws ClassCastException.
		for (DataItem dataItem : CollectionUtils.emptyIfNull(items)) {
			keyList.add((String) dataItem.getValue(dataFieldKey));
		}

		return keyList;
	}

	/**
	 * Return the key {@link DataField} for specified {@code dataItemType}.
	 *
	 * @param dataItemType The {@link DataItemType} which key field you want.
	 * @return the key {@link DataField}
	 * @throws RuntimeException if no key {@link DataField} is defined for the specified
	 * 		{@code dataItemType}.
	 */
	public static DataField getKeyDataFieldForDataItemType(DataItemType dataItemType) {
		// Only LOANS has a key field defined; every other type throws RuntimeException.
		switch (dataItemType) {
			case LOANS:
				return LoansDataField.ENCODED_KEY;
			default:
				throw new RuntimeException("Undefined Key DataField fot the DataItemType: " + dataItemType);
		}
	}
}
