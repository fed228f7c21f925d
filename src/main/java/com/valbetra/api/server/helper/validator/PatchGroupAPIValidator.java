/*
 * Validates a partial update of a group by building four validators and running them through an
 * APIHandlerValidatorChain. The stored group is fetched once and shared. It backs the existence
 * check and supplies the member list when a patch changes roles without sending members. Only
 * group fields named in the change list are checked, and members and roles are checked only when
 * the patch includes them. The member and role checks override those of EditGroupAPIValidator and
 * reuse its individual validate helpers.
 */
package com.valbetra.api.server.helper.validator;

import com.google.common.base.Supplier;
import com.google.inject.Inject;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.helper.APIHandlerValidatorChain;
import com.valbetra.api.server.helper.APIValidatorHelper;
import com.valbetra.api.server.helper.EditGroupAPIValidator;
import com.valbetra.api.server.helper.json.CustomFieldValuesJsonParser;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;
import com.valbetra.clients.server.service.GetGroupsService;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.clients.shared.model.GroupMember;
import com.valbetra.clients.shared.model.GroupRole;
import com.valbetra.core.server.service.AddressesService;
import com.valbetra.core.server.service.ValidateForeignKeyService;
import com.valbetra.organization.server.service.GetCentresService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatchGroupAPIValidator extends EditGroupAPIValidator {
    /**
     * All dependencies are passed unchanged to the EditGroupAPIValidator constructor.
     */
    @Inject
    public PatchGroupAPIValidator(ValidateForeignKeyService foreignKeyService, APIValidatorHelper apiValidatorHelper, GetCentresService centresService, 
            UsersService getUsersService, CustomFieldValuesJsonParser customFieldValuesJsonParser, GetGroupsService groupsService, AddressesService addressesService) {
        
        super(foreignKeyService, apiValidatorHelper, centresService, getUsersService, customFieldValuesJsonParser, groupsService, addressesService);
        
    }
    
    /**
     * groupExpanded carries only what the patch sent, identifier names the stored group, and
     * groupFieldChangeNames lists the group fields the patch changes; that list must not be null
     * because the group validator iterates it.
     */
    public ApiHandlerResponse validate(final GroupExpanded groupExpanded, final String identifier, final List<FieldChangeName> groupFieldChangeNames) {
        List<Validator> validators = new ArrayList<Validator>();

        //Get GroupExpanded from DB in order to handle case in which one of roles and members is updated but not the other.
        GroupExpanded groupExpandedFromDB = getGroupFromDatabase(identifier, groupExpanded.getGroup());

        // The existence check is placed first in the list handed to the chain, ahead of the
        // validators that read the stored group.
        validators.add(getExistingGroupValdiator(groupExpandedFromDB));
        validators.add(getGroupValidator(groupExpanded.getGroup(), identifier, groupFieldChangeNames));
        validators.add(getGroupMembersValidator(groupExpanded.getGroupMembers(), groupExpanded.getGroup(), groupExpandedFromDB));
        validators.add(getGroupRolesValidator(groupExpanded.getGroupRoles(), groupExpanded.getGroupMembers(), groupExpandedFromDB));
        
        APIHandlerValidatorChain patchGroupAPIValidator = new APIHandlerValidatorChain(validators);
        return patchGroupAPIValidator.validate();
    }

    @Override
    protected Validator getGroupRolesValidator(final List<GroupRole> groupRoles, final List<GroupMember> inputGroupMembers, final GroupExpanded groupExpandedFromDB) {
        return new Validator() {
            public ApiHandlerResponse validate() {
                if (groupRoles != null && groupRoles.size() > 0) {
                    Map<String, Boolean> groupMemberMap = new HashMap<String, Boolean>();
                    // Members sent in the patch take precedence; if none were sent, the stored
                    // group's members are used, so a patch that only assigns a role to client X is
                    // checked against the current membership.
                    List<GroupMember> groupMembers = inputGroupMembers != null ? inputGroupMembers : groupExpandedFromDB.getGroupMembers();

                    if(groupMembers != null) {
                        for (GroupMember groupMember : groupMembers) {
                            // Only the keys matter; the map serves as a set of client keys for
                            // validateGroupRoleIsGroupMember.
                            groupMemberMap.put(groupMember.getClientKey(), true);
                        }
                    }
                        
                    for (GroupRole groupRole : groupRoles) {

                        // Each role's checks are combined by the inherited getValidationResponse,
                        // and the first role whose combined response is not OK ends the loop with
                        // that response.
                        ApiHandlerResponse response = getValidationResponse(
                                validateGroupRoleRequiredKeys(groupRole),
                                validateGroupRoleClientKey(groupRole.getClientKey()),
                                validateGroupRoleNameKey(groupRole.getGroupRoleNameKey()),
                                validateGroupRoleIsGroupMember(groupRole, groupMemberMap));

                        if (!response.isHttpOK200()) {
                            return response;
                        }
                    }
                }

                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    @Override
    protected Validator getGroupMembersValidator(final List<GroupMember> groupMembers, final Group group, final GroupExpanded groupExpandedFromDB) {
        return new Validator() {
            public ApiHandlerResponse validate() {
                if (groupMembers != null) {
                    Map<String, Boolean> occurrencesMap = new HashMap<String, Boolean>();
                    for (GroupMember groupMember : groupMembers) {

                        ApiHandlerResponse response = getValidationResponse(
                                validateGroupMemberRequiredKeys(groupMember),
                                validateGroupMemberClientKey(groupMember.getClientKey()),
                                validateGroupMemberDuplicate(groupMember, occurrencesMap));

                        if (!response.isHttpOK200()) {
                            return response;
                        }

                        // The key is recorded only after the member passes, so the map given to
                        // the duplicate check holds only keys of earlier members; for keys A, B, A
                        // the third member is the one compared against A.
                        occurrencesMap.put(groupMember.getClientKey(), true);
                    }
                }

                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * The supplier list is built each time validate is called, not when the validator is created,
     * so the group's fields are read at validation time.
     */
    protected Validator getGroupValidator(final Group group, String identifier, final List<FieldChangeName> groupFieldChangeNames) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                List<Supplier<ApiHandlerResponse>> suppliers = new ArrayList<>();
                fillValidations(group, groupFieldChangeNames, suppliers);
                return getValidationResponse(suppliers);
            }

            private void fillValidations(final Group group,
                                         final List<FieldChangeName> groupFieldChangeNames,
                                         final List<Supplier<ApiHandlerResponse>> suppliers) {
                for (final FieldChangeName change : groupFieldChangeNames) {
                    // Only name, assigned user, centre and branch changes add a check; any other
                    // change name matches no case and adds nothing.
                    switch (change) {
                        case NAME:
                            suppliers.add(validateGroupName(group.getGroupName()));
                            break;
                        case ASSIGNED_USER_KEY:
                            suppliers.add(validateCreditOfficerKey(group.getAssignedUserKey()));
                            break;
                        case ASSIGNED_CENTRE_KEY:
                            suppliers.add(validateCentreKey(group.getAssignedCentreKey()));
                            break;
                        case ASSIGNED_BRANCH_KEY:
                            suppliers.add(validateBranchKey(group.getAssignedBranchKey()));
                            break;
                    }
                }
            }
        };
    }

    /**
     * A null stored group gives a not-found response with GROUP_NOT_FOUND, and any fetched group
     * passes.
     */
    private Validator getExistingGroupValdiator(final GroupExpanded groupExpandedFromDB) {
        return new Validator() {
            public ApiHandlerResponse validate() {
                if (null == groupExpandedFromDB) {
                    return ApiHandlerResponseImpl.notFound(ReturnCode.GROUP_NOT_FOUND);
                }

                return ApiHandlerResponseImpl.successResponse();
            }
        };
    }
}
