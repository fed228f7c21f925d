/*
 * Builds request-level and field-level checks for group API calls for subclasses to combine. Each
 * check is wrapped as a Validator or a Guava Supplier, so nothing runs until the wrapper is
 * invoked. validateInputParameters hands its validators to an APIHandlerValidatorChain, while
 * getValidationResponse calls suppliers in order and stops at the first response that is not HTTP
 * 200. Key checks go through ValidateForeignKeyService, branch consistency uses the centre and
 * user services, and custom field values go through CustomFieldValuesJsonParser. Every passing
 * check answers OK with SUCCESS, so callers need only test the HTTP status.
 */
package com.valbetra.api.server.helper;

import com.google.common.base.Supplier;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.helper.json.CustomFieldValuesJsonParser;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.clients.shared.model.GroupRole;
import com.valbetra.clients.shared.model.GroupRoleName;
import com.valbetra.core.server.service.ValidateForeignKeyService;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;
import com.valbetra.organization.server.service.GetCentresService;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Holds no mutable state of its own: the five services are set once in the constructor and are
 * only read by the anonymous checks created below.
 */
public abstract class BaseGroupAPIValidator {

    protected final ValidateForeignKeyService validateForeignKeyService;
    protected final APIValidatorHelper apiValidatorHelper;
    protected final GetCentresService getCentresService;
    protected final UsersService getUsersService;
    protected final CustomFieldValuesJsonParser customFieldValuesJsonParser;


    public BaseGroupAPIValidator(ValidateForeignKeyService validateForeignKeyService, APIValidatorHelper apiValidatorHelper,
                                 GetCentresService getCentresService, UsersService getUsersService,
                                 CustomFieldValuesJsonParser customFieldValuesJsonParser) {
        this.validateForeignKeyService = validateForeignKeyService;
        this.apiValidatorHelper = apiValidatorHelper;
        this.getCentresService = getCentresService;
        this.getUsersService = getUsersService;
        this.customFieldValuesJsonParser = customFieldValuesJsonParser;

    }

    /**
     * Implemented by subclasses to check a parsed GroupExpanded for the given tenant and
     * triggering user, combining the checks built below.
     */
    abstract public ApiHandlerResponse validate(final String tenantId, final User triggeredUser, GroupExpanded group, final String validationInput);

    /**
     * Checks the path identifier, the parameter map and the presence of a group object in the JSON
     * input. The "json" value is read before the chain runs, so a null map or a missing or empty
     * "json" array gives the group-field check a null input.
     */
    public ApiHandlerResponse validateInputParameters(String identifier, Map<String, String[]> parameters) {
        List<Validator> validators = new ArrayList<>();
        validators.add(getIdentifierValidator(identifier));
        validators.add(getParamsValidator(parameters));
        String[] jsonParam = parameters == null ? null : parameters.get("json");
        // Only the first element of the "json" array is examined, and any further values are
        // ignored.
        validators.add(getHasGroupOrTheGroupInInputValidator(jsonParam == null || jsonParam.length == 0 ? null : jsonParam[0]));
        return new APIHandlerValidatorChain(validators).validate();
    }

    /**
     * Tests the raw text by plain substring matching, not JSON parsing. The key "group": or
     * "theGroup": anywhere in the text passes, even inside a nested object or a string value,
     * while a space before the colon, as in "group" :, does not match.
     */
    private Validator getHasGroupOrTheGroupInInputValidator(String jsonInput) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                final boolean inputContainsGroupField = jsonInput.contains("\"group\":");
                final boolean inputContainsTheGroupField = jsonInput.contains("\"theGroup\":");
                if (!(inputContainsGroupField || inputContainsTheGroupField)) {
                    return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_PARAMETERS);
                }
                return ApiHandlerResponseImpl.successResponse();

            }
        };
    }

    /**
     * A null map gets the dedicated empty-parameters response. Otherwise ApiParamUtils decides
     * whether the map carries JSON, and a negative answer is reported as INVALID_JSON_SYNTAX.
     */
    private Validator getParamsValidator(Map<String, String[]> parameters) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                if (parameters == null) {
                    return ApiHandlerResponseImpl.emptyParametersMapInvalidResponse();
                }
                if (!ApiParamUtils.isJSONParam(parameters)){
                    return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_JSON_SYNTAX);
                }
                return ApiHandlerResponseImpl.successResponse();
            }
        };

    }

    /**
     * Rejects an empty identifier with INVALID_GROUP_ID, using the core StringUtils.isEmpty rather
     * than the commons-lang3 one used elsewhere in this class.
     */
    private Validator getIdentifierValidator(String identifier) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                if (StringUtils.isEmpty(identifier)) {
                    return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_GROUP_ID);
                }
                return ApiHandlerResponseImpl.successResponse();
            }
        };
    }

    /**
     * Uses commons-lang3 isEmpty, so null and "" are reported as a missing required parameter,
     * while a name of only spaces such as " " passes.
     */
    public Supplier<ApiHandlerResponse> validateGroupName(final String groupName) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
            if (org.apache.commons.lang3.StringUtils.isEmpty(groupName)) {
                return ApiHandlerResponseImpl.requiredParameter("group name");
            } else {
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
            }
        };
    }

    /**
     * Like the centre and credit officer checks below, this delays the key lookup until get() is
     * called and maps an unknown key to a 400 with a field-specific return code.
     */
    public Supplier<ApiHandlerResponse> validateBranchKey(final String branchAssignedKey) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {

            if (!validateForeignKeyService.isValidKey(Branch.class, branchAssignedKey)) {
                return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_BRANCH_KEY);
            } else {
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
            }
        };
    }

    public Supplier<ApiHandlerResponse> validateCentreKey(final String centreAssignedKey) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {

            if (!validateForeignKeyService.isValidKey(Centre.class, centreAssignedKey)) {
                return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_CENTRE_KEY);
            } else {
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
            }
        };
    }

    /**
     * The credit officer key is looked up as a User key, so any existing user key passes here;
     * whether that user is in the group's branch is checked in getAssignmentsValidator.
     */
    public Supplier<ApiHandlerResponse> validateCreditOfficerKey(final String assignedCreditOfficerKey) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {

            if (!validateForeignKeyService.isValidKey(User.class, assignedCreditOfficerKey)) {
                return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_CREDIT_OFFICER_KEY);
            } else {
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
            }
        };
    }

    /**
     * Hands the whole store-rule decision to APIValidatorHelper; the supplier only delays the call
     * until it is invoked.
     */
    public Supplier<ApiHandlerResponse> validateGroupStoreRule(final String tenantId, final User triggeringUser, final Group group) {
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                return apiValidatorHelper.validateGroupStoreRule(tenantId, triggeringUser, group);
            }
        };
    }

    /**
     * Checks that the centre and credit officer belong to the group's branch. Nothing is checked
     * when the group has no branch key, and the centre and user checks are each skipped when their
     * own key is empty. Only branch keys are compared here; whether the keys exist is left to the
     * key validators above.
     */
    protected Validator getAssignmentsValidator(final Group group) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                if (!org.apache.commons.lang3.StringUtils.isEmpty(group.getAssignedBranchKey())) {
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(group.getAssignedCentreKey())) {
                        // validate that new centre is in branch
                        Centre centre = getCentresService.getCentreByKey(group.getAssignedCentreKey());
                        // Example: a group in branch "B1" with a centre assigned to branch "B2"
                        // fails with INVALID_CENTRE_KEY and returns before the credit officer is
                        // looked at, so a group failing both reports only the centre error.
                        if (!group.getAssignedBranchKey().equals(centre.getAssignedBranchKey())) {
                            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_CENTRE_KEY);
                        }
                    }

                    // validate credit officer is in branch
                    if (!org.apache.commons.lang3.StringUtils.isEmpty(group.getAssignedUserKey())) {
                        // The user's assigned branch key must equal the group's, otherwise the
                        // response is INVALID_CREDIT_OFFICER_KEY.
                        User assignedUser = getUsersService.getUserOrNull(group.getAssignedUserKey());
                        if (!group.getAssignedBranchKey().equals(assignedUser.getAssignedBranchKey())) {
                            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_CREDIT_OFFICER_KEY);
                        }
                    }
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Member and role client keys are checked the same way against Client keys, and both report
     * INVALID_CLIENT_ID on failure.
     */
    public Supplier<ApiHandlerResponse> validateGroupMemberClientKey(final String clientKey){
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!validateForeignKeyService.isValidKey(Client.class, clientKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_CLIENT_ID);
                } else {
                    return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
                }
            }
        };
    }
    
    public Supplier<ApiHandlerResponse> validateGroupRoleClientKey(final String clientKey){
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!validateForeignKeyService.isValidKey(Client.class, clientKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_CLIENT_ID);
                } else {
                    return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
                }
            }
        };
    }

    public Supplier<ApiHandlerResponse> validateGroupRoleNameKey(final String groupRoleNameKey){
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if (!validateForeignKeyService.isValidKey(GroupRoleName.class, groupRoleNameKey)) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_GROUP_ROLE_NAME_KEY);
                } else {
                    return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
                }
            }
        };
    }

    /**
     * Only the presence of the role's client key among the map keys counts; the Boolean stored
     * against it is not read. A role whose client key is not a key in the map fails with
     * GROUP_ROLE_CLIENT_NOT_GROUP_MEMBER.
     */
    public Supplier<ApiHandlerResponse> validateGroupRoleIsGroupMember(final GroupRole groupRole, final Map<String, Boolean> groupMemberMap){
        return new Supplier<ApiHandlerResponse>() {
            @Override
            public ApiHandlerResponse get() {
                if(!groupMemberMap.containsKey(groupRole.getClientKey())){
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.GROUP_ROLE_CLIENT_NOT_GROUP_MEMBER);
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);

            }
        };
    }

    /**
     * Delegates to APIValidatorHelper with AccountHolderType.GROUP, so the role is judged as one
     * for group account holders.
     */
    protected Validator getGroupRoleValidator(final ClientRole groupRole){
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                return apiValidatorHelper.validateClientRole(groupRole, AccountHolderType.GROUP);
            }
        };

    }

    /**
     * Runs custom field processing for GROUP_INFO fields against the role's encoded key, then the
     * linked entity field set check. Parser failures become responses rather than exceptions: a
     * request parameter error keeps its own return code and error source, and dependent or invalid
     * value errors are translated by CommonApiErrorsHelper. The linked entity check runs only when
     * the parser throws none of these, and its response is returned as it is.
     */
    protected Validator getCustomFieldValuesValidator(final String tenantId, final User user, final List<CustomFieldValue> customInformation,
                                                      final ClientRole groupRole) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                try {
                    customFieldValuesJsonParser.processCustomInformation(tenantId, user, customInformation,  groupRole.getEncodedKey(), CustomFieldType.GROUP_INFO);
                } catch (InvalidRequestParameterException e) {
                    return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, e.getReturnCode(), e.getErrorSource());
                } catch (InvalidDependentCustomFieldValueException | InvalidCustomFieldValueException e) {
                    return CommonApiErrorsHelper.getErrorResponse(e);
                }
                return APICustomFieldHelper.validateLinkedEntityCustomFieldSets(customInformation, groupRole.getEncodedKey());
            }
        };
    }

    /**
     * Addresses in the request must be new, so any parent key or encoded key is rejected. A null
     * list passes. The loop stops at the first offending address and checks its parent key before
     * its encoded key, so an address carrying both reports only the parent key message.
     */
    protected Validator getAddressesValidator(final String tenantId, final List<Address> addresses) {
        return new Validator() {
            @Override
            public ApiHandlerResponse validate() {
                if (addresses != null) {
                    for (Address address : addresses) {
                        if (!org.apache.commons.lang3.StringUtils.isEmpty(address.getParentKey())) {
                            return ApiHandlerResponseImpl.invalidParametersResponse("address parent key cannot be specified");
                        }
                        if (!org.apache.commons.lang3.StringUtils.isEmpty(address.getEncodedKey())) {
                            return ApiHandlerResponseImpl.invalidParametersResponse("address key cannot be specified");
                        }
                    }
                }
                return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
            }
        };
    }

    /**
     * Varargs form that wraps the suppliers in a list and delegates to the list overload.
     */
    public ApiHandlerResponse getValidationResponse(
            Supplier<ApiHandlerResponse>... validationSuppliers) {
        return getValidationResponse(Arrays.asList(validationSuppliers));
    }
    /**
     * Calls each supplier in list order and returns the first response that is not HTTP 200, so
     * later suppliers never run. Example: with name, branch and centre suppliers where the branch
     * key is unknown, the INVALID_BRANCH_KEY response is returned and the centre key is never
     * looked up. An empty list yields OK with SUCCESS.
     */
    public ApiHandlerResponse getValidationResponse(
            List<Supplier<ApiHandlerResponse>> validationSuppliers) {
        for (Supplier<ApiHandlerResponse> apiHandlerSupplier : validationSuppliers) {
            ApiHandlerResponse response = apiHandlerSupplier.get();
            if (!response.isHttpOK200()) {
                return response;
            }
        }

        return new ApiHandlerResponseImpl(
                HttpResponseCode.OK, ReturnCode.SUCCESS);
    }
    
}
