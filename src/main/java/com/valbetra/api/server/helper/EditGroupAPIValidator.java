/*
 * Checks a group edit request against the stored group and returns an ApiHandlerResponse that is
 * OK only when the request passes. validate first checks that the path identifier and the body's
 * id or encoded key agree. It then loads the stored group with full details and custom field
 * values, and confirms that the body's id and encoded key belong to it. Only after these steps
 * does it build Validator objects for the group fields, assignments, members, roles, address,
 * group role and custom field values, and hand them to an APIHandlerValidatorChain. Most checks
 * are Suppliers built per field, and all of them share the stored group, which is loaded once.
 */
package com.valbetra.api.server.helper;

import com.google.common.base.Supplier;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.helper.json.CustomFieldValuesJsonParser;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;
import com.valbetra.clients.server.service.GetGroupInput;
import com.valbetra.clients.server.service.GetGroupsService;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.clients.shared.model.GroupMember;
import com.valbetra.clients.shared.model.GroupRole;
import com.valbetra.core.server.service.AddressesService;
import com.valbetra.core.server.service.ValidateForeignKeyService;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.User;
import com.valbetra.organization.server.service.GetCentresService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Holds no per-request state; every request value is captured in the Suppliers and Validators it
 * returns, so one instance serves all requests.
 */
@Singleton
public class EditGroupAPIValidator extends BaseGroupAPIValidator {

    /**
     * Loads the stored group that every later check compares the request against.
     */
    private final GetGroupsService getGroupsService;
    /**
     * Reads the addresses already stored for the group, so that an address encoded key in the
     * request can be matched against them.
     */
    private final AddressesService addressesService;

    @Inject
    public EditGroupAPIValidator(ValidateForeignKeyService validateForeignKeyService, APIValidatorHelper apiValidatorHelper,
            GetCentresService getCentresService, UsersService getUsersService,
            CustomFieldValuesJsonParser customFieldValuesJsonParser, GetGroupsService getGroupsService,
            AddressesService addressesService) {

        // The base class keeps these shared services; validateForeignKeyService is also used
        // directly below by the address parent key check.
        super(validateForeignKeyService, apiValidatorHelper, getCentresService, getUsersService, customFieldValuesJsonParser);

        this.getGroupsService = getGroupsService;
        this.addressesService = addressesService;
    }

    @Override
    public ApiHandlerResponse validate(final String tenantId, final User user,
            final GroupExpanded groupExpanded,
            final String identifier) {

        // Runs before the lookup because getGroupFromDatabase needs a non-blank identifier,
        // encoded key or id to choose its group key; a request with none of them stops here with
        // MISSING_GROUP_ID.
        final ApiHandlerResponse validationGroupIdResponse = validateGroupIdAndEncodedKey(groupExpanded.getGroup(), identifier).get();
        if (!validationGroupIdResponse.isHttpOK200()) {
            return validationGroupIdResponse;
        }

        final GroupExpanded groupExpandedFromDB = getGroupFromDatabase(identifier, groupExpanded.getGroup());

        // A group that can't be found is reported as INVALID_GROUP_ID; this check also guards
        // every later use of groupExpandedFromDB, which is dereferenced without further null
        // checks.
        if (groupExpandedFromDB == null) {
            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_GROUP_ID);
        }

        // Catches a body whose id or encoded key belongs to a different group than the one the
        // identifier loaded.
        final ApiHandlerResponse response = validateExistenceOfGroupInDatabase(tenantId, groupExpanded.getGroup(), identifier,
                groupExpandedFromDB).get();
        if (!response.isHttpOK200()) {
            return response;
        }

        // Each Validator only captures its arguments here; the checks run when the chain calls
        // validate on them.
        final List<Validator> validators = new ArrayList<>();
        validators.add(getGroupValidator(tenantId, user, groupExpanded.getGroup(), identifier));
        validators.add(getAssignmentsValidator(groupExpanded.getGroup()));
        // Members and roles are compared with the stored group, so any encoded key they carry must
        // already exist on that group.
        validators.add(getGroupMembersValidator(groupExpanded.getGroupMembers(), groupExpanded.getGroup(), groupExpandedFromDB));
        validators.add(getGroupRolesValidator(groupExpanded.getGroupRoles(), groupExpanded.getGroupMembers(), groupExpandedFromDB));
        // The address parent key must equal the stored group's encoded key, taken from the loaded
        // group rather than from the request body.
        validators
                .add(getAddressesValidator(groupExpanded.getAddresses(), groupExpandedFromDB.getEncodedKey()));
        validators.add(getGroupRoleValidator(groupExpanded.getGroup().getClientRole()));
        validators.add(getCustomFieldValuesValidator(tenantId, user, groupExpanded.getCustomFieldValues(),
                groupExpanded.getGroup().getClientRole()));

        return new APIHandlerValidatorChain(validators).validate();
    }

    /**
     * Chooses the group key by precedence: the path identifier, then the body's encoded key, then
     * its id. For example, with a blank identifier, an empty encoded key and id "G1", the lookup
     * uses "G1". Returns null when the service throws ObjectNotFoundException.
     */
    protected GroupExpanded getGroupFromDatabase(final String identifier, final Group group) {
        GroupExpanded groupExpandedFromDB = null;
        try {
            // Full details are loaded because later checks read the stored group's members, roles
            // and encoded key.
            final GetGroupInput.Builder getGroupBuilder = new GetGroupInput.Builder().loadFullDetails(true)
                    .loadCustomFieldWithCustomFieldValues(true);

            if (!StringUtils.isBlank(identifier)) {
                getGroupBuilder.groupKey(identifier);
            } else {
                if (!StringUtils.isBlank(group.getEncodedKey())) {
                    getGroupBuilder.groupKey(group.getEncodedKey());
                } else if (!StringUtils.isBlank(group.getId())) {
                    getGroupBuilder.groupKey(group.getId());
                }
            }

            groupExpandedFromDB = getGroupsService.getExpandedGroup(getGroupBuilder.build());
        } catch (ObjectNotFoundException e) {
            return null;
        }
        return groupExpandedFromDB;
    }

    /**
     * Compares the body with the stored group through ApiParamUtils.validateIdAndEncodedKeyMatch;
     * groupExpandedFromDB must be non-null, which validate ensures before calling this.
     */
    protected Supplier<ApiHandlerResponse> validateExistenceOfGroupInDatabase(final String tenantId, final Group group,
            final String identifier, final GroupExpanded groupExpandedFromDB) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {

                if (!ApiParamUtils.validateIdAndEncodedKeyMatch(group, groupExpandedFromDB.getGroup())) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            ReturnCode.INCONSISTENT_IDENTIFIER_WITH_JSON);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);

            }
        };
    }

    /**
     * A null or empty role list passes. Otherwise each role is checked in turn, and the first
     * failing role's response is returned, so later roles are not examined.
     */
    protected Validator getGroupRolesValidator(final List<GroupRole> groupRoles, final List<GroupMember> groupMembers,
            final GroupExpanded groupExpandedFromDB) {
        return new Validator() {

            @Override
            public ApiHandlerResponse validate() {
                if (groupRoles != null && groupRoles.size() > 0) {
                    // Used as a set of the client keys of the members in this request, not the
                    // stored ones, and passed to validateGroupRoleIsGroupMember; a null member
                    // list leaves it empty.
                    Map<String, Boolean> groupMemberMap = new HashMap<>();
                    if (groupMembers != null) {
                        for (GroupMember groupMember : groupMembers) {
                            groupMemberMap.put(groupMember.getClientKey(), true);
                        }
                    }
                    for (GroupRole groupRole : groupRoles) {
                        ApiHandlerResponse response = getValidationResponse(
                                validateGroupRoleEncodedKey(groupRole, groupExpandedFromDB), validateGroupRoleRequiredKeys(groupRole),
                                validateGroupRoleGroupKey(groupRole, groupExpandedFromDB),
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

    /**
     * A blank encoded key skips this check; a non-blank one must match, ignoring case, a role
     * already stored on the group.
     */
    protected Supplier<ApiHandlerResponse> validateGroupRoleEncodedKey(final GroupRole groupRole,
            final GroupExpanded groupExpandedFromDB) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!StringUtils.isBlank(groupRole.getEncodedKey())
                        && !groupFromDBContainsGroupRoleWithEncodedKey(groupRole.getEncodedKey(), groupExpandedFromDB)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INCONSISTENT_GROUP_ROLE_ENCODED_KEY);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * The parent key is optional, but when given it must equal the stored group's encoded key,
     * ignoring case.
     */
    protected Supplier<ApiHandlerResponse> validateGroupRoleGroupKey(final GroupRole groupRole,
            final GroupExpanded groupExpandedFromDB) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!StringUtils.isBlank(groupRole.getParentKey()) && !groupRole.getParentKey()
                        .equalsIgnoreCase(groupExpandedFromDB.getGroup().getEncodedKey())) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            ReturnCode.INCONSISTENT_GROUP_ROLE_PARENT_KEY);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * A null member list passes. Each member is checked in order, and the first failure is
     * returned.
     */
    protected Validator getGroupMembersValidator(final List<GroupMember> groupMembers, final Group group,
            final GroupExpanded groupExpandedFromDB) {

        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                if (groupMembers != null) {

                    Map<String, Boolean> occurrencesMap = new HashMap<>();
                    for (GroupMember groupMember : groupMembers) {

                        ApiHandlerResponse response = getValidationResponse(
                                validateGroupMemberEncodedKey(groupMember, groupExpandedFromDB),
                                validateGroupMemberRequiredKeys(groupMember),
                                validateGroupMemberClientKey(groupMember.getClientKey()),
                                validateGroupMemberDuplicate(groupMember, occurrencesMap),
                                validateGroupMemberGroupKey(groupMember, groupExpandedFromDB));

                        if (!response.isHttpOK200()) {
                            return response;
                        }
                        // The key is recorded only after the member passes, so the duplicate check
                        // sees earlier members only: for client keys A, B, A, the third member
                        // fails with "client key is duplicated".
                        occurrencesMap.put(groupMember.getClientKey(), true);
                    }
                }

                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    protected Supplier<ApiHandlerResponse> validateGroupMemberRequiredKeys(final GroupMember groupMember) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                // isBlank treats null, empty and whitespace-only keys alike, and all of them fail
                // as a missing required parameter.
                if (StringUtils.isBlank(groupMember.getClientKey())) {
                    return ApiHandlerResponseImpl.requiredParameter("group member - client key");
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * A blank encoded key skips the check; otherwise the key must name a member already stored on
     * the group.
     */
    protected Supplier<ApiHandlerResponse> validateGroupMemberEncodedKey(final GroupMember groupMember,
            final GroupExpanded groupExpandedFromDB) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!StringUtils.isBlank(groupMember.getEncodedKey())
                        && !groupFromDBContainsGroupMemberWithEncodedKey(groupMember.getEncodedKey(), groupExpandedFromDB)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            ReturnCode.INCONSISTENT_GROUP_MEMBER_ENCODED_KEY);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * A case-insensitive linear scan. A null stored list returns false, so any supplied key is
     * rejected. Each stored member's encoded key is dereferenced, so stored members are expected
     * to have one.
     */
    protected boolean groupFromDBContainsGroupMemberWithEncodedKey(String encodedKey, GroupExpanded groupExpandedFromDB) {
        if (groupExpandedFromDB.getGroupMembers() == null) {
            return false;
        }
        for (GroupMember member : groupExpandedFromDB.getGroupMembers()) {
            if (member.getEncodedKey().equalsIgnoreCase(encodedKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works the same way as the member lookup above, but over the stored group's roles.
     */
    protected boolean groupFromDBContainsGroupRoleWithEncodedKey(String encodedKey, GroupExpanded groupExpandedFromDB) {
        if (groupExpandedFromDB.getGroupRoles() == null) {
            return false;
        }
        for (GroupRole role : groupExpandedFromDB.getGroupRoles()) {
            if (role.getEncodedKey().equalsIgnoreCase(encodedKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The parent key is optional, but when given it must equal the stored group's encoded key,
     * ignoring case.
     */
    protected Supplier<ApiHandlerResponse> validateGroupMemberGroupKey(final GroupMember groupMember,
            final GroupExpanded groupExpandedFromDB) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!StringUtils.isBlank(groupMember.getParentKey()) && !groupMember.getParentKey()
                        .equalsIgnoreCase(groupExpandedFromDB.getGroup().getEncodedKey())) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                            ReturnCode.INCONSISTENT_GROUP_MEMBER_PARENT_KEY);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Checks the body's name, branch, centre, assigned user key and store rule; the results are
     * combined by getValidationResponse.
     */
    protected Validator getGroupValidator(final String tenantId, final User user, final Group group, final String identifier) {
        return new Validator() {

            @Override
            public ApiHandlerResponse validate() {

                return getValidationResponse(
                        validateGroupName(group.getGroupName()),
                        validateBranchKey(group.getAssignedBranchKey()),
                        validateCentreKey(group.getAssignedCentreKey()),
                        validateCreditOfficerKey(group.getAssignedUserKey()),
                        validateGroupStoreRule(tenantId, user, group));
            }
        };
    }

    /**
     * Only reads the map; getGroupMembersValidator adds each key after its member passes.
     */
    protected Supplier<ApiHandlerResponse> validateGroupMemberDuplicate(final GroupMember groupMember, final Map<String, Boolean> occurrencesMap) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                boolean isDuplicate = occurrencesMap.containsKey(groupMember.getClientKey());
                if (isDuplicate) {
                    return ApiHandlerResponseImpl.invalidParametersResponse("group member - client key is duplicated");
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }

        };
    }

    protected Supplier<ApiHandlerResponse> validateGroupRoleRequiredKeys(final GroupRole groupRole) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {

                // The name key is tested first, so a role missing both keys reports the name key.
                if (StringUtils.isEmpty(groupRole.getGroupRoleNameKey())) {
                    return ApiHandlerResponseImpl.requiredParameter("group role - name key");
                }
                if (StringUtils.isEmpty(groupRole.getClientKey())) {
                    return ApiHandlerResponseImpl.requiredParameter("group role - client key");
                }

                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }
    
    /**
     * With no identifier, the body must carry an encoded key or an id. With an identifier, it must
     * equal the body's id or encoded key, ignoring case. For example, identifier "G1" with body id
     * "G2" and encoded key "abc" gives INVALID_GROUP_ID. The same body without an encoded key
     * passes here, and validateExistenceOfGroupInDatabase then compares the body with the stored
     * group.
     */
    protected Supplier<ApiHandlerResponse> validateGroupIdAndEncodedKey(final Group group,
            final String identifier) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
               
                if (StringUtils.isBlank(identifier)) {
                    if (StringUtils.isBlank(group.getEncodedKey()) && StringUtils.isBlank(group.getId())){
                        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.MISSING_GROUP_ID);
                    }
                } else if (!identifier.equalsIgnoreCase(group.getId()) && !equalsNonNullEncodedKey(group,identifier)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_GROUP_ID);
                } 
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
            
            // A null encoded key counts as a match, so the outcome then depends only on the id
            // comparison having been made.
            private boolean equalsNonNullEncodedKey(Group group, String identifier){
                return group.getEncodedKey() == null || identifier.equalsIgnoreCase(group.getEncodedKey());
            }
        };
    }

    /**
     * Only the first address in the list is checked; a null or empty list passes. parentKey is the
     * stored group's encoded key.
     */
    protected Validator getAddressesValidator(final List<Address> addresses, final String parentKey) {

        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                if (!CollectionUtils.isEmpty(addresses)) {
                    final Address address = addresses.get(0);
                    return getValidationResponse(validateAddressEncodedKey(address, parentKey),
                            validateAddressParentKey(address, parentKey));
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    protected Supplier<ApiHandlerResponse> validateAddressParentKey(final Address address,
            final String groupEncodedKey) {
        return new Supplier<ApiHandlerResponse>() {

            @Override
            public ApiHandlerResponse get() {
                // An empty parent key skips both checks. A key that isn't a valid Group key and
                // one naming another group give the same message.
                if (!StringUtils.isEmpty(address.getParentKey())) {

                    if (!validateForeignKeyService.isValidKey(Group.class, address.getParentKey())) {
                        return ApiHandlerResponseImpl.invalidParametersResponse("address parent key is invalid");
                    }
                    if (!groupEncodedKey.equalsIgnoreCase(address.getParentKey())) {
                        return ApiHandlerResponseImpl.invalidParametersResponse("address parent key is invalid");
                    }

                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }

        };
    }

    protected Supplier<ApiHandlerResponse> validateAddressEncodedKey(final Address address, final String parentKey) {

        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {

                // A supplied encoded key must name the stored address. When the group has no
                // stored address, the request would create one, so it gets
                // ENCODED_KEY_MUST_BE_EMPTY_ON_CREATE. Otherwise the key is compared, ignoring
                // case, with the first stored address.
                if (!StringUtils.isEmpty(address.getEncodedKey())) {
                    
                    final List<Address> addressForParent = addressesService.getAddressesDetached(parentKey);
                    if (CollectionUtils.isEmpty(addressForParent)){
                        return ApiHandlerResponseImpl.badRequest(ReturnCode.ENCODED_KEY_MUST_BE_EMPTY_ON_CREATE);
                    }
                    final Address addressFromDb = addressForParent.get(0);
                    if (!addressFromDb.getEncodedKey().equalsIgnoreCase(address.getEncodedKey())) {
                        return ApiHandlerResponseImpl.invalidParametersResponse("provided address encodedkey doesn't match with the existing one");
                    }
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }
}
