package com.valbetra.clients.server.helpers;

import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupMember;
import com.valbetra.core.server.helper.dataitem.QueryGenerator;
import com.valbetra.core.server.helper.dataitem.QueryGeneratorInput;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.User;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;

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

    @Override
    public GroupsDataField getDataField(String dataFieldValue) {
        return GroupsDataField.valueOf(dataFieldValue);
    }

    @Override
    public String getSelectDataFieldStatement(DataField dataField) {
        switch ((GroupsDataField) dataField) {
        case CLIENT_ROLE:
        case NUMBER_OF_MEMBERS:
        case BRANCH_NAME:
        case CENTRE_NAME:
        case CREDIT_OFFICER_NAME:
            return createNestedQuery(dataField, getSelectItems(dataField));
        default:
            return getSelectItems(dataField);
        }
    }

    @Override
    public String getSelectItems(DataField dataField) {
        GroupsDataField groupsDataField = (GroupsDataField) dataField;
        String alias = getAlias(groupsDataField);
        switch (groupsDataField) {
        // Fields of related entities
        case CLIENT_ROLE:
        case BRANCH_NAME:
        case CENTRE_NAME:
            return alias + ".name";
        case NUMBER_OF_MEMBERS:
            return "COUNT(" + alias + ".encodedKey)";
        case CREDIT_OFFICER_NAME:
            return String.format("CONCAT(%1$s.firstName, ' ', %1$s.lastName)", alias);

        // Fields of the group
        case ENCODED_KEY:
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
        default:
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
            return getDefaultAlias() + ".clientRoleKey = " + alias + ".encodedKey";
        case NUMBER_OF_MEMBERS:
            return alias + ".parentKey = " + getDefaultAlias() + ".encodedKey";
        case BRANCH_NAME:
            return getDefaultAlias() + ".assignedBranchKey = " + alias + ".encodedKey";
        case CENTRE_NAME:
            return getDefaultAlias() + ".assignedCentreKey = " + alias + ".encodedKey";
        case CREDIT_OFFICER_NAME:
            return getDefaultAlias() + ".assignedUserKey = " + alias + ".encodedKey";
        default:
            return null;
        }
    }

    private String getAlias(GroupsDataField dataField) {
        switch (dataField) {
        case CLIENT_ROLE:
            return "clientRole";
        case NUMBER_OF_MEMBERS:
            return "groupMember";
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
