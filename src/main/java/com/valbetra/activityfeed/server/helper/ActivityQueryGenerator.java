/*
 * Builds the query text that reads activities as data items, one requested column at a time.
 * Columns kept on the activity row become a plain expression on the activity table alias. Columns
 * that show a name or date from another entity are wrapped in a nested query built by the base
 * class. For those columns, getNestedFromStatement supplies the table and getNestedWhereStatement
 * the condition linking it to the activity row. getAlias ties the three parts together: each
 * looked-up column has its own alias, which its select expression, table and condition all share.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.accounting.shared.model.GLAccount;
import com.valbetra.accounting.shared.model.GLAccountsClosure;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.clients.server.helpers.ClientQueryUtils;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.server.helper.dataitem.QueryGenerator;
import com.valbetra.core.server.helper.dataitem.QueryGeneratorInput;
import com.valbetra.core.shared.data.DataField;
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

public class ActivityQueryGenerator extends QueryGenerator {

    public ActivityQueryGenerator(QueryGeneratorInput input) {
        super(input);
    }

    /**
     * Tells the base generator that the outer query reads Activity rows.
     */
    @Override
    protected Class<?> getEntityClass() {
        return Activity.class;
    }

    /**
     * The items are always fetched with their ENCODED_KEY, as {@link ActivityDataItemGenerator} does
     */
    @Override
    protected List<DataField> getMandatoryFields() {
        return Arrays.<DataField> asList(ActivityDataField.ENCODED_KEY);
    }

    /**
     * The base class's default alias for the activity table. getAlias falls back to it, and every
     * nested condition uses it for the activity side.
     */
    public String getQuotedTableAlias() {
        return getDefaultAlias();
    }

    @Override
    public ActivityDataField getDataField(String dataFieldValue) {
        return ActivityDataField.valueOf(dataFieldValue);
    }

    /**
     * Entry point for one column. The cast means only ActivityDataField values can be passed; any
     * other DataField throws ClassCastException.
     */
    public String getSelectDataFieldStatement(DataField dataField) {
        StringBuilder itemToSelect = new StringBuilder();

        ActivityDataField activityDataField = (ActivityDataField) dataField;

        switch (activityDataField) {
        // Fields from User and related entities
        case USER:
        case BRANCH:
        case ASSIGNED_CENTRE:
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
            // These fifteen columns come from another table, so their bare expression is wrapped
            // in a nested query. This case list matches the cases in getNestedFromStatement,
            // getNestedWhereStatement and getAlias. Those methods return an empty string, or the
            // activity alias, for any column not listed, so a new looked-up column must be added
            // to all four.
            itemToSelect.append(createNestedQuery(dataField, getSelectItems(dataField)));
            break;
        default:
            // Every other column is a plain expression on the activity row.
            itemToSelect.append(getSelectItems(dataField));
            break;
        }
        return itemToSelect.toString();
    }

    /**
     * Returns the bare expression for one column. Some cases write the :alias placeholder and
     * others join the alias in directly. Both give the same text, because the placeholder is
     * replaced at the end.
     */
    public String getSelectItems(DataField dataField) {
        StringBuilder itemToSelect = new StringBuilder();
        ActivityDataField activityDataField = (ActivityDataField) dataField;

        // Resolved before the switch because both styles need it. Looked-up columns get their own
        // alias, and everything else gets the activity table alias.
        String alias = getAlias(activityDataField);
        switch (activityDataField) {
        // Fields from User and related entities
        case USER:
        case TARGET_USER_NAME:
            // For example, USER and TARGET_USER_NAME both use the alias userVar, giving
            // CONCAT(userVar.firstName, ' ', userVar.lastName).
            itemToSelect.append("CONCAT(:alias.firstName, ' ', :alias.lastName)");
            break;
        case BRANCH:
            itemToSelect.append(alias + ".name");
            break;
        case ASSIGNED_CENTRE:
            itemToSelect.append(alias + ".name");
            break;
        case TARGET_CLIENT_NAME:
            // The client's full-name expression comes from ClientQueryUtils, built on the client
            // alias.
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

        // Fields from Activity
        case EVENT:
            // From here on, alias is the activity table alias, so EVENT becomes the activity's
            // type property on the outer row.
            itemToSelect.append(":alias.type");
            break;
        case ENCODED_KEY:
            itemToSelect.append(":alias.encodedKey");
            break;
        case TRANSACTION_DATE:
            itemToSelect.append(alias + ".timestamp");
            break;
        // TARGET_USER_KEY reads the same userKey property as USER_KEY. This matches the nested
        // condition for TARGET_USER_NAME, which also joins on userKey.
        case TARGET_USER_KEY:
        case USER_KEY:
            itemToSelect.append(":alias.userKey");
            break;
        case BRANCH_KEY:
            itemToSelect.append(":alias.branchKey");
            break;
        case ASSIGNED_CENTRE_KEY:
            itemToSelect.append(":alias.assignedCentreKey");
            break;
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
        case TARGET_GL_ACCOUNT_CLOSURE_KEY:
            itemToSelect.append(alias + ".glAccountsClosureKey");
            break;
        case TARGET_BRANCH_KEY:
            itemToSelect.append(alias + ".branchKey");
            break;
        case TARGET_CENTRE_KEY:
            itemToSelect.append(alias + ".centreKey");
            break;
        case NOTES:
            itemToSelect.append(alias + ".notes");
            break;
        case PARENT_ACTIVITY_KEY:
            itemToSelect.append(alias + ".parent_key");
            break;
        // Columns with no case append nothing, so the method returns an empty string.
        default:
            break;
        }
        // replace substitutes every occurrence, such as both placeholders in the CONCAT.
        return itemToSelect.toString().replace(":alias", alias);
    }

    /**
     * Names the table for a looked-up column's nested query: the entity class's simple name in
     * upper case, wrapped in backticks, followed by the column's alias. For example,
     * TARGET_TASK_NAME gives `TASK` task.
     */
    protected String getNestedFromStatement(DataField column) {
        StringBuilder fromStatement = new StringBuilder();
        ActivityDataField activityDataField = (ActivityDataField) column;
        switch (activityDataField) {
        // Fields from User
        case USER:
        case TARGET_USER_NAME:
            fromStatement.append("`" + User.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case BRANCH:
            fromStatement.append("`" + Branch.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case ASSIGNED_CENTRE:
            fromStatement.append("`" + Centre.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case TARGET_CLIENT_NAME:
            fromStatement.append("`" + Client.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case TARGET_GROUP_NAME:
            fromStatement.append("`" + Group.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case TARGET_LOAN_ACCOUNT_NAME:
            fromStatement.append("`" + LoanAccount.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case TARGET_LOAN_PRODUCT_NAME:
            fromStatement.append("`" + LoanProduct.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case TARGET_SAVINGS_ACCOUNT_NAME:
            fromStatement.append("`" + SavingsAccount.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case TARGET_SAVINGS_PRODUCT_NAME:
            fromStatement.append("`" + SavingsProduct.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case TARGET_TASK_NAME:
            fromStatement.append("`" + Task.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case TARGET_BRANCH_NAME:
            // BRANCH and TARGET_BRANCH_NAME both read the branch table with the alias branch, and
            // both join on branchKey.
            fromStatement.append("`" + Branch.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case TARGET_CENTRE_NAME:
            fromStatement.append("`" + Centre.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case TARGET_GL_ACCOUNT_NAME:
            fromStatement.append("`" + GLAccount.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        case TARGET_GL_ACCOUNT_CLOSURE_DATE:
            fromStatement.append("`" + GLAccountsClosure.class.getSimpleName().toUpperCase() + "` " + getAlias(activityDataField));
            break;
        // Columns not read from another table get an empty string.
        default:
            break;
        }
        return fromStatement.toString();
    }

    /**
     * Builds the condition that ties the nested table to the outer activity row: a key property on
     * the activity alias must equal the nested row's encodedKey. For example, TARGET_GROUP_NAME
     * gives the activity alias followed by .groupKey = groupVar.encodedKey.
     */
    protected String getNestedWhereStatement(DataField dataField) {
        StringBuilder whereStatement = new StringBuilder();
        ActivityDataField activityDataField = (ActivityDataField) dataField;
        String alias = getAlias(activityDataField);
        switch (activityDataField) {
        // Fields from User
        case USER:
        case TARGET_USER_NAME:
            // USER and TARGET_USER_NAME both match on userKey, so both resolve to the same user
            // row.
            whereStatement.append(getQuotedTableAlias() + ".userKey = " + alias + ".encodedKey");
            break;
        case BRANCH:
            whereStatement.append(getQuotedTableAlias() + ".branchKey = " + alias + ".encodedKey");
            break;
        case ASSIGNED_CENTRE:
            whereStatement.append(getQuotedTableAlias() + ".assignedCentreKey = " + alias + ".encodedKey");
            break;
        case TARGET_CLIENT_NAME:
            whereStatement.append(getQuotedTableAlias() + ".clientKey = " + alias + ".encodedKey");
            break;
        case TARGET_GROUP_NAME:
            whereStatement.append(getQuotedTableAlias() + ".groupKey = " + alias + ".encodedKey");
            break;
        case TARGET_LOAN_ACCOUNT_NAME:
            whereStatement.append(getQuotedTableAlias() + ".loanAccountKey = " + alias + ".encodedKey");
            break;
        case TARGET_LOAN_PRODUCT_NAME:
            whereStatement.append(getQuotedTableAlias() + ".loanProductKey = " + alias + ".encodedKey");
            break;
        case TARGET_SAVINGS_ACCOUNT_NAME:
            whereStatement.append(getQuotedTableAlias() + ".savingsAccountKey = " + alias + ".encodedKey");
            break;
        case TARGET_SAVINGS_PRODUCT_NAME:
            whereStatement.append(getQuotedTableAlias() + ".savingsProductKey = " + alias + ".encodedKey");
            break;
        case TARGET_TASK_NAME:
            whereStatement.append(getQuotedTableAlias() + ".taskKey = " + alias + ".encodedKey");
            break;
        case TARGET_BRANCH_NAME:
            whereStatement.append(getQuotedTableAlias() + ".branchKey = " + alias + ".encodedKey");
            break;
        case TARGET_CENTRE_NAME:
            whereStatement.append(getQuotedTableAlias() + ".centreKey = " + alias + ".encodedKey");
            break;
        case TARGET_GL_ACCOUNT_NAME:
            whereStatement.append(getQuotedTableAlias() + ".glAccountKey = " + alias + ".encodedKey");
            break;
        case TARGET_GL_ACCOUNT_CLOSURE_DATE:
            whereStatement.append(getQuotedTableAlias() + ".glAccountsClosureKey = " + alias + ".encodedKey");
            break;
        default:
            break;
        }
        return whereStatement.toString();
    }

    /**
     * Each looked-up column's select expression and condition must use the same alias as its
     * table, or the nested query would refer to a name it never declares. The cases here are the
     * same fifteen columns used for the nested parts.
     */
    private String getAlias(ActivityDataField column) {
        switch (column) {
        case USER:
        case TARGET_USER_NAME:
            return "userVar";
        case BRANCH:
            return "branch";
        case ASSIGNED_CENTRE:
            return "assignedCentre";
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
            // Columns read straight from the activity row use the activity table alias.
            return getQuotedTableAlias();
        }
    }
}
