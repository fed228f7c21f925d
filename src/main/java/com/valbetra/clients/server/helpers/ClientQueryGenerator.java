/*
 * Builds the SQL fragments for listing clients. Each data field maps either to a column of the
 * client row under the default alias, or to a correlated subquery over a related table: group
 * member, role, branch, centre, user, group, address, savings or loan accounts.
 * getSelectDataFieldStatement picks between the two. For a nested field, getSelectItems gives its
 * select item, getNestedFromStatement its table and getNestedWhereStatement its link back to the
 * client row, all under the alias that getAlias gives that field.
 */
package com.valbetra.clients.server.helpers;

import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.clients.shared.data.ClientDataItem;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.model.Client;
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

import java.util.Collections;

/**
 * Query generator of the client data items (table CLIENT)
 */
public class ClientQueryGenerator extends QueryGenerator {

    public ClientQueryGenerator(QueryGeneratorInput input) {
        super(input);
    }

    @Override
    protected Class<?> getEntityClass() {
        return Client.class;
    }

    @Override
    public ClientsDataField getDataField(String dataFieldValue) {
        return ClientsDataField.valueOf(dataFieldValue);
    }

    @Override
    public String getSelectDataFieldStatement(DataField dataField) {
        // The cast assumes every field passed in is a ClientsDataField; any other DataField throws
        // ClassCastException.
        switch ((ClientsDataField) dataField) {
        case GROUP_KEY:
        case CLIENT_ROLE:
        case BRANCH_NAME:
        case CENTRE_NAME:
        case CREDIT_OFFICER_NAME:
        case GROUPS:
        case GROUP_ID:
        case CLIENT_ADDRESS:
        case DEPOSITS_BALANCE:
        case DEPOSITS_DUE:
        case LOANS_BALANCE:
        case LOANS_DUE:
        case PENDING_LOAN_AMOUNT:
        case APPROVED_LOAN_AMOUNT:
            // These fourteen fields are exactly those for which getNestedFromStatement and
            // getNestedWhereStatement return non-null, and each is passed to createNestedQuery
            // with its own select item.
            return createNestedQuery(dataField, getSelectItems(dataField));
        case TOTAL_BALANCE:
            // Totals are not queried directly but are added from two nested statements, giving
            // (loans balance subquery + deposits balance subquery). In SQL, if either subquery
            // yields NULL, the sum is NULL.
            return "(" + getSelectDataFieldStatement(ClientsDataField.LOANS_BALANCE) + " + "
                    + getSelectDataFieldStatement(ClientsDataField.DEPOSITS_BALANCE) + ")";
        case TOTAL_DUE:
            return "(" + getSelectDataFieldStatement(ClientsDataField.LOANS_DUE) + " + "
                    + getSelectDataFieldStatement(ClientsDataField.DEPOSITS_DUE) + ")";
        default:
            return getSelectItems(dataField);
        }
    }

    @Override
    public String getSelectItems(DataField dataField) {
        ClientsDataField clientsDataField = (ClientsDataField) dataField;
        // The client's own fields fall to the default alias in getAlias, so FIRST_NAME yields the
        // default alias followed by .firstName, while nested fields use the alias of their
        // subquery table.
        String alias = getAlias(clientsDataField);
        switch (clientsDataField) {
        // Fields of related entities
        case GROUP_KEY:
            return alias + ".parentKey";
        case CLIENT_ROLE:
        case BRANCH_NAME:
        case CENTRE_NAME:
            return alias + ".name";
        case CREDIT_OFFICER_NAME:
            // With the alias creditOfficer this yields CONCAT(creditOfficer.firstName, ' ',
            // creditOfficer.lastName); %1$s reuses the single alias argument twice.
            return String.format("CONCAT(%1$s.firstName, ' ', %1$s.lastName)", alias);
        case GROUPS:
            // Joins all the client's group names, sorted by name, into one string separated by
            // ClientDataItem.GROUP_NAMES_SPLIT_TOKEN, so groups named B and A come out as A, the
            // token, then B.
            return String.format("GROUP_CONCAT(%1$s.groupName ORDER BY %1$s.groupName SEPARATOR '%2$s')", alias,
                    ClientDataItem.GROUP_NAMES_SPLIT_TOKEN);
        case GROUP_ID:
            return alias + ".id";
        case CLIENT_ADDRESS:
            return ClientQueryUtils.getAddress(alias);
        case DEPOSITS_BALANCE:
            return ClientQueryUtils.getSum(alias, "balance");
        case DEPOSITS_DUE:
            return ClientQueryUtils.getSum(alias, ClientQueryUtils.SAVINGS_DUE_COLUMNS);
        case LOANS_BALANCE:
            return ClientQueryUtils.getSum(alias, ClientQueryUtils.LOAN_BALANCE_COLUMNS);
        case LOANS_DUE:
            return ClientQueryUtils.getSum(alias, ClientQueryUtils.LOAN_DUE_COLUMNS);
        case PENDING_LOAN_AMOUNT:
        case APPROVED_LOAN_AMOUNT:
            // Both amounts sum the same column; they differ only in the account state that
            // getNestedWhereStatement filters on, PENDING_APPROVAL or APPROVED.
            return ClientQueryUtils.getSum(alias, "loanAmount");

        // Fields of the client
        case ENCODED_KEY:
            return alias + ".encodedKey";
        case CREDIT_OFFICER_KEY:
            return alias + ".assignedUserKey";
        case BRANCH_KEY:
            return alias + ".assignedBranchKey";
        case CENTRE_KEY:
            return alias + ".assignedCentreKey";
        case CLIENT_ROLE_KEY:
            return alias + ".clientRoleKey";
        case FULL_NAME:
            return ClientQueryUtils.getFullname(alias);
        case FIRST_NAME:
            return alias + ".firstName";
        case MIDDLE_NAME:
            return alias + ".middleName";
        case LAST_NAME:
            return alias + ".lastName";
        case ID:
            return alias + ".id";
        case CLIENT_STATE:
            return alias + ".state";
        case CREATION_DATE:
            return alias + ".creationDate";
        case LAST_MODIFIED_DATE:
            return alias + ".lastModifiedDate";
        case APPROVED_DATE:
            return alias + ".approvedDate";
        case ACTIVATION_DATE:
            return alias + ".activationDate";
        case CLOSED_DATE:
            return alias + ".closedDate";
        case BIRTHDATE:
            return alias + ".birthDate";
        case HOME_PHONE_NUMBER:
            return alias + ".homePhone";
        case MOBILE_PHONE_NUMBER:
            return alias + ".mobilePhone1";
        case EMAIL_ADDRESS:
            return alias + ".emailAddress";
        case NOTES:
            return alias + ".notes";
        case LOAN_CYCLE:
            return alias + ".loanCycle";
        case GROUP_LOAN_CYCLE:
            return alias + ".groupLoanCycle";
        // HAS_PORTAL_PASSWORD, PROFILE_PICTURE_KEY, PROFILE_PICTURE, GENDER, PORTAL_STATE, PREFERRED_LANGUAGE,
        // PORTAL_LAST_LOGIN_DATE, GROUP_SUMMARIES, GUARANTOR and GUARANTOR_KEY have no stored source: left out
        default:
            return "";
        }
    }

    @Override
    protected String getNestedFromStatement(DataField dataField) {
        // Returns null for the client row's own fields, which need no table of their own.
        ClientsDataField clientsDataField = (ClientsDataField) dataField;
        String alias = getAlias(clientsDataField);
        switch (clientsDataField) {
        case GROUP_KEY:
            return getTable(GroupMember.class) + " " + alias;
        case CLIENT_ROLE:
            return getTable(ClientRole.class) + " " + alias;
        case BRANCH_NAME:
            return getTable(Branch.class) + " " + alias;
        case CENTRE_NAME:
            return getTable(Centre.class) + " " + alias;
        case CREDIT_OFFICER_NAME:
            return getTable(User.class) + " " + alias;
        case GROUPS:
            // The member table keeps the literal alias groupMember, and groupMember.parentKey is
            // matched to the group's encodedKey. The select item then reads names from the group
            // table, while getNestedWhereStatement filters on groupMember.clientKey.
            return getTable(GroupMember.class) + " groupMember JOIN " + getTable(Group.class) + " " + alias + " ON "
                    + alias + ".encodedKey = groupMember.parentKey";
        case GROUP_ID:
            return getTable(Group.class) + " " + alias;
        case CLIENT_ADDRESS:
            return getTable(Address.class) + " " + alias;
        case DEPOSITS_BALANCE:
        case DEPOSITS_DUE:
            // Both deposit fields read the savings account table; which columns are summed comes
            // from getSelectItems.
            return getTable(SavingsAccount.class) + " " + alias;
        case LOANS_BALANCE:
        case LOANS_DUE:
        case PENDING_LOAN_AMOUNT:
        case APPROVED_LOAN_AMOUNT:
            return getTable(LoanAccount.class) + " " + alias;
        default:
            return null;
        }
    }

    @Override
    protected String getNestedWhereStatement(DataField dataField) {
        ClientsDataField clientsDataField = (ClientsDataField) dataField;
        String alias = getAlias(clientsDataField);
        switch (clientsDataField) {
        case GROUP_KEY:
            // a client's group is the first group it is a member of
            return alias + ".clientKey = " + getDefaultAlias() + ".encodedKey LIMIT 1";
        case CLIENT_ROLE:
            return getDefaultAlias() + ".clientRoleKey = " + alias + ".encodedKey";
        case BRANCH_NAME:
            return getDefaultAlias() + ".assignedBranchKey = " + alias + ".encodedKey";
        case CENTRE_NAME:
            return getDefaultAlias() + ".assignedCentreKey = " + alias + ".encodedKey";
        case CREDIT_OFFICER_NAME:
            return getDefaultAlias() + ".assignedUserKey = " + alias + ".encodedKey";
        case GROUPS:
            return "groupMember.clientKey = " + getDefaultAlias() + ".encodedKey";
        case GROUP_ID:
            // the group of GROUP_KEY
            return alias + ".encodedKey = " + getSelectDataFieldStatement(ClientsDataField.GROUP_KEY);
        case CLIENT_ADDRESS:
            // a client's address is its first address
            return alias + ".parentKey = " + getDefaultAlias() + ".encodedKey LIMIT 1";
        case DEPOSITS_BALANCE:
        case DEPOSITS_DUE:
            // Only savings accounts held by the client in one of
            // ClientQueryUtils.SAVINGS_BALANCE_STATES count toward the deposit balance and amount
            // due.
            return ClientQueryUtils.getHolderAccountsCondition(alias, getDefaultAlias() + ".encodedKey",
                    ClientQueryUtils.SAVINGS_BALANCE_STATES);
        case LOANS_BALANCE:
        case LOANS_DUE:
            // The loan balance and amount due count only the client's accounts in
            // AccountStateUtils.LOAN_ACCOUNT_ACTIVE_STATES.
            return ClientQueryUtils.getHolderAccountsCondition(alias, getDefaultAlias() + ".encodedKey",
                    AccountStateUtils.LOAN_ACCOUNT_ACTIVE_STATES);
        case PENDING_LOAN_AMOUNT:
            return ClientQueryUtils.getHolderAccountsCondition(alias, getDefaultAlias() + ".encodedKey",
                    Collections.singletonList(AccountState.PENDING_APPROVAL));
        case APPROVED_LOAN_AMOUNT:
            return ClientQueryUtils.getHolderAccountsCondition(alias, getDefaultAlias() + ".encodedKey",
                    Collections.singletonList(AccountState.APPROVED));
        default:
            return null;
        }
    }

    /**
     * Each nested field gets an alias naming its table, so its columns do not clash with the outer
     * client row. GROUPS and GROUP_ID share clientGroup because both read the group table, and
     * every other field uses the default alias.
     */
    private String getAlias(ClientsDataField dataField) {
        switch (dataField) {
        case GROUP_KEY:
            return "groupMember";
        case CLIENT_ROLE:
            return "clientRole";
        case BRANCH_NAME:
            return "branch";
        case CENTRE_NAME:
            return "centre";
        case CREDIT_OFFICER_NAME:
            return "creditOfficer";
        case GROUPS:
        case GROUP_ID:
            return "clientGroup";
        case CLIENT_ADDRESS:
            return "clientAddress";
        case DEPOSITS_BALANCE:
        case DEPOSITS_DUE:
            return "clientSavings";
        case LOANS_BALANCE:
        case LOANS_DUE:
        case PENDING_LOAN_AMOUNT:
        case APPROVED_LOAN_AMOUNT:
            return "clientLoan";
        default:
            return getDefaultAlias();
        }
    }
}
