/*
 * Builds the SQL pieces used to list activity records, one set for each ActivityDataField column.
 * The base DataItemGenerator asks for pieces through the overridden hooks: a select expression, a
 * FROM table and a WHERE condition. Fourteen name fields read their value from a related table.
 * For these, the select expression is passed through createNestedQuery. Each also gets a table
 * reference and a join condition that links an activity foreign-key column to that table's
 * encodedKey. Every other field, including all key fields, reads a column straight from the
 * activity table under the default alias "activity". getAlias is what keeps the three pieces of a
 * field consistent.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.accounting.shared.model.GLAccount;
import com.valbetra.accounting.shared.model.GLAccountsClosure;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataItem;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.clients.server.helpers.ClientQueryUtils;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.server.helper.dataitem.DataItemGenerator;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.tasks.shared.model.Task;

import java.util.Arrays;
import java.util.List;

/**
 * Helper class for generating a activity dataItem filtered by the ListFilter and with the extra
 * columns from ListFetchingInfo
 * 
 */
public class ActivityDataItemGenerator extends DataItemGenerator <ActivityDataItem, ActivityDataField> {

	/**
	 * Tags the generator as DataItemType.ACTIVITY and hands the caller's requested columns to the
	 * base class.
	 */
	public ActivityDataItemGenerator(List <ActivityDataField> columnsList, ListFetchingInfo fetchingInfo,
	                                     ListFilter filter, final DataItemGeneratorParams generatorParams) {
		super(fetchingInfo, DataItemType.ACTIVITY, filter, generatorParams);
		setDataFieldColumns(columnsList);
	}


	/**
	 * Returns the default columns required for object generation from the data. ENCODED_KEY
	 */
	protected List <ActivityDataField> getMandatoryDataFields() {
		// Arrays.asList returns a fixed-size list, so callers cannot add to it. ENCODED_KEY
		// resolves to "activity.encodedKey" through the default alias.
		return Arrays.asList(ActivityDataField.ENCODED_KEY);
	}

	/**
	 * Maps a stored column name to its constant by exact enum name, such as "TARGET_TASK_NAME".
	 * valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
	 * null.
	 */
	@Override
	protected ActivityDataField getDataField(String dataFieldValue) {
		return ActivityDataField.valueOf(dataFieldValue);
	}


	/**
	 * The fourteen cases below are exactly the fields that have their own alias, FROM table and
	 * WHERE condition. A field added here needs all three. For example, TARGET_TASK_NAME passes
	 * "task.title" to createNestedQuery, while EVENT is returned as the plain "activity.type".
	 */
	@Override
	protected String getSelectDataFieldStatement(ActivityDataField dataField) {
		StringBuilder itemToSelect = new StringBuilder();
		switch (dataField) {
		    case USER:
		    case BRANCH:
		    case TARGET_CLIENT_NAME:
		    case TARGET_GROUP_NAME:
		    case TARGET_LOAN_ACCOUNT_NAME:
		    case TARGET_LOAN_PRODUCT_NAME:
		    case TARGET_SAVINGS_ACCOUNT_NAME:
		    case TARGET_SAVINGS_PRODUCT_NAME:
		    case TARGET_TASK_NAME:
		    case TARGET_BRANCH_NAME:
		    case TARGET_CENTRE_NAME:
		    case TARGET_USER_NAME:
		    case TARGET_GL_ACCOUNT_NAME:
		    case TARGET_GL_ACCOUNT_CLOSURE_DATE:
			    itemToSelect.append(createNestedQuery(dataField, getSelectItems(dataField)));
			    break;
		    default:
			    itemToSelect.append(getSelectItems(dataField));
			    break;
		}
		return itemToSelect.toString();
	}

	/**
	 * Builds the bare select expression for one field. Some cases write the ":alias" placeholder
	 * and others concatenate the alias directly. The final replace makes both forms produce the
	 * same result.
	 */
	private String getSelectItems(ActivityDataField dataField) {
		StringBuilder itemToSelect = new StringBuilder();
		String alias = getAlias(dataField);
		switch (dataField) {
		case USER:
		case TARGET_USER_NAME:
			// Both user-name fields use alias userVar. This gives "CONCAT(userVar.firstName, ' ',
			// userVar.lastName)", with a single space between the two names.
			itemToSelect.append("CONCAT(:alias.firstName, ' ', :alias.lastName)");
			break;
		case BRANCH:
			itemToSelect.append(alias + ".name");
			break;
		case TARGET_CLIENT_NAME:
			itemToSelect.append(ClientQueryUtils.getFullname(alias));
			break;
		case TARGET_GROUP_NAME:
			itemToSelect.append(alias + ".groupName");
			break;
		case TARGET_LOAN_ACCOUNT_NAME:
			itemToSelect.append(":alias.loanName");
			break;
		case TARGET_LOAN_PRODUCT_NAME:
			itemToSelect.append(":alias.productName");
			break;
		case TARGET_SAVINGS_ACCOUNT_NAME:
			itemToSelect.append(alias + ".name");
			break;
		case TARGET_SAVINGS_PRODUCT_NAME:
			itemToSelect.append(alias + ".name");
			break;
		case TARGET_TASK_NAME:
			itemToSelect.append(alias + ".title");
			break;
		case TARGET_BRANCH_NAME:
			itemToSelect.append(alias + ".name");
			break;
		case TARGET_CENTRE_NAME:
			itemToSelect.append(alias + ".name");
			break;
		case TARGET_GL_ACCOUNT_NAME:
			itemToSelect.append(alias + ".name");
			break;
		case TARGET_GL_ACCOUNT_CLOSURE_DATE:
			itemToSelect.append(alias + ".closureDate");
			break;
		// From here on, fields have no alias of their own, so ":alias" and alias both resolve to
		// "activity" and the value is read from the activity row itself.
		case EVENT:
			itemToSelect.append(":alias.type");
			break;
		case ENCODED_KEY:
			itemToSelect.append(":alias.encodedKey");
			break;
		case TRANSACTION_DATE:
			itemToSelect.append(alias + ".timestamp");
			break;
		// Both key fields select the same activity.userKey column.
		case TARGET_USER_KEY:
		case USER_KEY:
			itemToSelect.append(":alias.userKey");
			break;
		case BRANCH_KEY:
			itemToSelect.append(":alias.branchKey");
			break;
		// Key fields need no join: they read the foreign-key column straight from the activity
		// row. For example, TARGET_CLIENT_KEY gives "activity.clientKey".
		case TARGET_CLIENT_KEY:
			itemToSelect.append(alias + ".clientKey");
			break;
		case TARGET_GROUP_KEY:
			itemToSelect.append(alias + ".groupKey");
			break;
		case TARGET_LOAN_ACCOUNT_KEY:
			itemToSelect.append(alias + ".loanAccountKey");
			break;
		case TARGET_LOAN_PRODUCT_KEY:
			itemToSelect.append(alias + ".loanProductKey");
			break;
		case TARGET_SAVINGS_ACCOUNT_KEY:
			itemToSelect.append(alias + ".savingsAccountKey");
			break;
		case TARGET_SAVINGS_PRODUCT_KEY:
			itemToSelect.append(alias + ".savingsProductKey");
			break;
		case TARGET_TASK_KEY:
			itemToSelect.append(alias + ".taskKey");
			break;
		case TARGET_GL_ACCOUNT_KEY:
			itemToSelect.append(alias + ".glAccountKey");
			break;
		// This is the same glAccountsClosureKey column that the closure-date join condition uses.
		case TARGET_GL_ACCOUNT_CLOSURE_KEY:
			itemToSelect.append(alias +".glAccountsClosureKey");
			break;
		case TARGET_BRANCH_KEY:
			itemToSelect.append(alias + ".branchKey");
			break;
		case TARGET_CENTRE_KEY:
			itemToSelect.append(alias + ".centreKey");
			break;
		// Any field not listed yields an empty expression.
		default:
			break;
		}
		// Replaces every ":alias" placeholder with the real alias. For example,
		// TARGET_LOAN_ACCOUNT_NAME becomes "loanAccount.loanName" and ENCODED_KEY becomes
		// "activity.encodedKey".
		return itemToSelect.toString().replace(":alias", alias);
	}


	/**
	 * Produces "`ACTIVITY` activity": the uppercased simple class name in backticks, followed by
	 * the alias that all non-joined fields and all join conditions refer to.
	 */
	protected String getDefaultFromStatement() {
		return "`" + Activity.class.getSimpleName().toUpperCase() + "` " + getDefaultAlias();
	}

	/**
	 * Names the related table of a joined field as the uppercased entity class name followed by
	 * the field's alias. For example, TARGET_GL_ACCOUNT_CLOSURE_DATE gives "`GLACCOUNTSCLOSURE`
	 * glAccountClosure". Non-joined fields get an empty string.
	 */
	@Override
	protected String getFromStatement(ActivityDataField column) {
		StringBuilder fromStatement = new StringBuilder();
		switch (column) {
		case USER:
		case TARGET_USER_NAME:
			fromStatement.append("`" +User.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		// BRANCH and TARGET_BRANCH_NAME produce the same table, alias and join condition.
		case BRANCH:
			fromStatement.append("`" +Branch.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		case TARGET_CLIENT_NAME:
			fromStatement.append("`" +Client.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		case TARGET_GROUP_NAME:
			fromStatement.append("`" +Group.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		case TARGET_LOAN_ACCOUNT_NAME:
			fromStatement.append("`" +LoanAccount.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		case TARGET_LOAN_PRODUCT_NAME:
			fromStatement.append("`" +LoanProduct.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		case TARGET_SAVINGS_ACCOUNT_NAME:
			fromStatement.append("`" +SavingsAccount.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		case TARGET_SAVINGS_PRODUCT_NAME:
			fromStatement.append("`" +SavingsProduct.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		case TARGET_TASK_NAME:
			fromStatement.append("`" +Task.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		case TARGET_BRANCH_NAME:
			fromStatement.append("`" +Branch.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		case TARGET_CENTRE_NAME:
			fromStatement.append("`" +Centre.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		case TARGET_GL_ACCOUNT_NAME:
			fromStatement.append("`" +GLAccount.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		case TARGET_GL_ACCOUNT_CLOSURE_DATE:
			fromStatement.append("`" +GLAccountsClosure.class.getSimpleName().toUpperCase() + "` " + getAlias(column));
			break;
		default:
			break;
	}
		return fromStatement.toString();
	}

	/**
	 * Equates an activity foreign-key column with the related table's encodedKey. For example,
	 * TARGET_TASK_NAME gives "activity.taskKey = task.encodedKey". Fields without a join get an
	 * empty string. The left side always uses getDefaultAlias, so it must match the alias in
	 * getDefaultFromStatement.
	 */
	@Override
	protected String getWhereStatement(ActivityDataField dataField) {
		StringBuilder whereStatement = new StringBuilder();
		String alias = getAlias(dataField);
		switch (dataField) {
		case USER:
		case TARGET_USER_NAME:
			// Both user-name fields join on activity.userKey.
			whereStatement.append(getDefaultAlias()+".userKey" + " = " + alias + ".encodedKey");
			break;
		case BRANCH:
			whereStatement.append(getDefaultAlias()+".branchKey" + " = " + alias + ".encodedKey");
			break;
		case TARGET_CLIENT_NAME:
			whereStatement.append(getDefaultAlias()+".clientKey" + " = " + alias + ".encodedKey");
			break;
		case TARGET_GROUP_NAME:
			whereStatement.append(getDefaultAlias()+".groupKey" + " = " + alias + ".encodedKey");
			break;
		case TARGET_LOAN_ACCOUNT_NAME:
			whereStatement.append(getDefaultAlias()+".loanAccountKey" + " = " + alias + ".encodedKey");
			break;
		case TARGET_LOAN_PRODUCT_NAME:
			whereStatement.append(getDefaultAlias()+".loanProductKey" + " = " + alias + ".encodedKey");
			break;
		case TARGET_SAVINGS_ACCOUNT_NAME:
			whereStatement.append(getDefaultAlias()+".savingsAccountKey" + " = " + alias + ".encodedKey");
			break;
		case TARGET_SAVINGS_PRODUCT_NAME:
			whereStatement.append(getDefaultAlias()+".savingsProductKey" + " = " + alias + ".encodedKey");
			break;
		case TARGET_TASK_NAME:
			whereStatement.append(getDefaultAlias()+".taskKey" + " = " + alias + ".encodedKey");
			break;
		case TARGET_BRANCH_NAME:
			whereStatement.append(getDefaultAlias()+".branchKey" + " = " + alias + ".encodedKey");
			break;
		case TARGET_CENTRE_NAME:
			whereStatement.append(getDefaultAlias()+".centreKey" + " = " + alias + ".encodedKey");
			break;
		case TARGET_GL_ACCOUNT_NAME:
			whereStatement.append(getDefaultAlias()+".glAccountKey" + " = " + alias + ".encodedKey");
			break;
		case TARGET_GL_ACCOUNT_CLOSURE_DATE:
			whereStatement.append(getDefaultAlias()+".glAccountsClosureKey" + " = " + alias + ".encodedKey");
			break;
		default:
			break;
		}
		return whereStatement.toString();
	}

	/**
	 * @return the alias depending on the Activity column.
	 */
	private String getAlias(ActivityDataField column) {
		// Each field must get the same alias in its select, FROM and WHERE fragments, since all
		// three call this method. Only the fourteen joined fields have their own alias; every
		// other field falls back to "activity".
		switch (column) {
		case USER:
		case TARGET_USER_NAME:
			return "userVar";
		case BRANCH:
			return "branch";
		case TARGET_CLIENT_NAME:
			return "client";
		case TARGET_GROUP_NAME:
			return "groupVar";
		case TARGET_LOAN_ACCOUNT_NAME:
			return "loanAccount";
		case TARGET_LOAN_PRODUCT_NAME:
			return "loanProduct";
		case TARGET_SAVINGS_ACCOUNT_NAME:
			return "savingsAccount";
		case TARGET_SAVINGS_PRODUCT_NAME:
			return "savingsProduct";
		case TARGET_TASK_NAME:
			return "task";
		case TARGET_BRANCH_NAME:
			return "branch";
		case TARGET_CENTRE_NAME:
			return "centre";
		case TARGET_GL_ACCOUNT_NAME:
			return "glAccount";
		case TARGET_GL_ACCOUNT_CLOSURE_DATE:
			return "glAccountClosure";
		default:
			return getDefaultAlias();
		}
	}

	/**
	 * Used for every non-joined field and as the left side of every join condition.
	 */
	protected String getDefaultAlias() {
		return "activity";
	}

}
