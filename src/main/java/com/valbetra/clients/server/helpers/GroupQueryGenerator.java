/*
 * Builds the SQL pieces of a query over the group table, one GroupsDataField at a time.
 * getSelectDataFieldStatement sends each field one of three ways: a plain column of the group row
 * under the default alias, a subquery for values held in related tables or aggregated over them,
 * or, for the total balance, the sum of the two balance subqueries. For a nested field,
 * getSelectItems gives the selected expression, getNestedFromStatement the table and
 * getNestedWhereStatement the condition tying its rows to the current group. All three take their
 * alias from getAlias, so they agree on it for each field.
 */
package com.valbetra.clients.server.helpers;

import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupMember;
import com.valbetra.core.server.helper.dataitem.QueryGenerator;
import com.valbetra.core.server.helper.dataitem.QueryGeneratorInput;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;
import com.valbetra.savings.shared.model.SavingsAccount;

/**
 * Query generator of the group data items (table GROUP)
 */
public class GroupQueryGenerator extends QueryGenerator {

    public GroupQueryGenerator(QueryGeneratorInput input) {
        super(input);
    }

    @Override
    protected Class<?> getEntityClass() {
        return Group.class;
    }

    /**
     * Enum.valueOf needs the exact constant name: an unknown name throws IllegalArgumentException
     * and null throws NullPointerException.
     */
    @Override
    public GroupsDataField getDataField(String dataFieldValue) {
        return GroupsDataField.valueOf(dataFieldValue);
    }

    @Override
    public String getSelectDataFieldStatement(DataField dataField) {
        // The cast accepts only GroupsDataField values; a field of another entity fails here with
        // ClassCastException.
        switch ((GroupsDataField) dataField) {
        case CLIENT_ROLE:
        case NUMBER_OF_MEMBERS:
        case BRANCH_NAME:
        case CENTRE_NAME:
        case CREDIT_OFFICER_NAME:
        case CLIENT_KEY:
        case GROUP_ADDRESS:
        case DEPOSITS_BALANCE:
        case LOANS_BALANCE:
            // These fields live in other tables or are aggregates, so each becomes a subquery
            // under its own alias rather than a column of the group row.
            return createNestedQuery(dataField, getSelectItems(dataField));
        case TOTAL_BALANCE:
            // Recurses once for each balance and adds the two subqueries. getSum wraps each in
            // IFNULL, so a group with loans of 150 and no savings gives 150 + 0 = 150 rather than
            // NULL.
            return "(" + getSelectDataFieldStatement(GroupsDataField.LOANS_BALANCE) + " + "
                    + getSelectDataFieldStatement(GroupsDataField.DEPOSITS_BALANCE) + ")";
        default:
            // Plain group columns need no subquery; fields that getSelectItems does not map come
            // back as an empty string.
            return getSelectItems(dataField);
        }
    }

    @Override
    public String getSelectItems(DataField dataField) {
        GroupsDataField groupsDataField = (GroupsDataField) dataField;
        // The alias is the same one used by the FROM and WHERE parts of this field, so the
        // selected expression refers to the subquery's table.
        String alias = getAlias(groupsDataField);
        switch (groupsDataField) {
        // Fields of related entities
        case CLIENT_ROLE:
        case BRANCH_NAME:
        case CENTRE_NAME:
            return alias + ".name";
        case NUMBER_OF_MEMBERS:
            // Counting rows rather than reading a column means a group without members yields 0.
            return "COUNT(" + alias + ".encodedKey)";
        case CREDIT_OFFICER_NAME:
            // Plain CONCAT, unlike the CONCAT_WS helpers, gives NULL when either name is NULL.
            return String.format("CONCAT(%1$s.firstName, ' ', %1$s.lastName)", alias);
        case CLIENT_KEY:
            return alias + ".clientKey";
        case GROUP_ADDRESS:
            return ClientQueryUtils.getAddress(alias);
        case DEPOSITS_BALANCE:
            return ClientQueryUtils.getSum(alias, "balance");
        case LOANS_BALANCE:
            // Adds the four balance columns of each loan, then sums over the loans: one loan with
            // principal 100, interest 10, fees 5 and penalty 0 counts 115.
            return ClientQueryUtils.getSum(alias, ClientQueryUtils.LOAN_BALANCE_COLUMNS);

        // Fields of the group
        case ENCODED_KEY:
            // From here on getAlias has returned the default alias, so each case reads a column of
            // the group row itself.
            return alias + ".encodedKey";
        case CLIENT_ROLE_KEY:
            return alias + ".clientRoleKey";
        case BRANCH_KEY:
            return alias + ".assignedBranchKey";
        case CENTRE_KEY:
            return alias + ".assignedCentreKey";
        case CREDIT_OFFICER_KEY:
            return alias + ".assignedUserKey";
        case GROUP_NAME:
            return alias + ".groupName";
        case ID:
            return alias + ".id";
        case CREATION_DATE:
            return alias + ".creationDate";
        case LAST_MODIFIED_DATE:
            return alias + ".lastModifiedDate";
        case HOME_PHONE_NUMBER:
            return alias + ".homePhone";
        case MOBILE_PHONE_NUMBER:
            return alias + ".mobilePhone1";
        case EMAIL_ADDRESS:
            return alias + ".emailAddress";
        case LOAN_CYCLE:
            return alias + ".loanCycle";
        case NOTES:
            return alias + ".notes";
        // PREFERRED_LANGUAGE has no stored source: left out
        default:
            // Any field without a mapping, TOTAL_BALANCE included when asked for directly, yields
            // an empty string.
            return "";
        }
    }

    @Override
    protected String getNestedFromStatement(DataField dataField) {
        GroupsDataField groupsDataField = (GroupsDataField) dataField;
        String alias = getAlias(groupsDataField);
        switch (groupsDataField) {
        case CLIENT_ROLE:
            return getTable(ClientRole.class) + " " + alias;
        case NUMBER_OF_MEMBERS:
            return getTable(GroupMember.class) + " " + alias;
        case BRANCH_NAME:
            return getTable(Branch.class) + " " + alias;
        case CENTRE_NAME:
            return getTable(Centre.class) + " " + alias;
        case CREDIT_OFFICER_NAME:
            return getTable(User.class) + " " + alias;
        case CLIENT_KEY:
            return getTable(GroupMember.class) + " " + alias;
        case GROUP_ADDRESS:
            return getTable(Address.class) + " " + alias;
        case DEPOSITS_BALANCE:
            return getTable(SavingsAccount.class) + " " + alias;
        case LOANS_BALANCE:
            return getTable(LoanAccount.class) + " " + alias;
        default:
            return null;
        }
    }

    @Override
    protected String getNestedWhereStatement(DataField dataField) {
        GroupsDataField groupsDataField = (GroupsDataField) dataField;
        String alias = getAlias(groupsDataField);
        switch (groupsDataField) {
        case CLIENT_ROLE:
            // Role, branch, centre and credit officer are joined by a key held on the group row;
            // members, addresses and accounts are joined the other way, by a key on the related
            // row pointing back to the group.
            return getDefaultAlias() + ".clientRoleKey = " + alias + ".encodedKey";
        case NUMBER_OF_MEMBERS:
            return alias + ".parentKey = " + getDefaultAlias() + ".encodedKey";
        case BRANCH_NAME:
            return getDefaultAlias() + ".assignedBranchKey = " + alias + ".encodedKey";
        case CENTRE_NAME:
            return getDefaultAlias() + ".assignedCentreKey = " + alias + ".encodedKey";
        case CREDIT_OFFICER_NAME:
            return getDefaultAlias() + ".assignedUserKey = " + alias + ".encodedKey";
        case CLIENT_KEY:
            // the client of a group is its first member
            return alias + ".parentKey = " + getDefaultAlias() + ".encodedKey LIMIT 1";
        case GROUP_ADDRESS:
            // a group's address is its first address
            return alias + ".parentKey = " + getDefaultAlias() + ".encodedKey LIMIT 1";
        case DEPOSITS_BALANCE:
            // Only savings in the states of SAVINGS_BALANCE_STATES count, with the group's own
            // encoded key as the holder key.
            return ClientQueryUtils.getHolderAccountsCondition(alias, getDefaultAlias() + ".encodedKey",
                    ClientQueryUtils.SAVINGS_BALANCE_STATES);
        case LOANS_BALANCE:
            // Loans count only in the states listed in
            // AccountStateUtils.LOAN_ACCOUNT_ACTIVE_STATES.
            return ClientQueryUtils.getHolderAccountsCondition(alias, getDefaultAlias() + ".encodedKey",
                    AccountStateUtils.LOAN_ACCOUNT_ACTIVE_STATES);
        default:
            return null;
        }
    }

    /**
     * Each related table gets its own alias so a subquery's columns stay apart from the outer
     * group row's; both member fields share groupMember because they read the same table.
     */
    private String getAlias(GroupsDataField dataField) {
        switch (dataField) {
        case CLIENT_ROLE:
            return "clientRole";
        case NUMBER_OF_MEMBERS:
        case CLIENT_KEY:
            return "groupMember";
        case GROUP_ADDRESS:
            return "groupAddress";
        case DEPOSITS_BALANCE:
            return "groupSavings";
        case LOANS_BALANCE:
            return "groupLoan";
        case BRANCH_NAME:
            return "branch";
        case CENTRE_NAME:
            return "centre";
        case CREDIT_OFFICER_NAME:
            return "creditOfficer";
        default:
            return getDefaultAlias();
        }
    }
}
