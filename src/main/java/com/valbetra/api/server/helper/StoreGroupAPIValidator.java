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
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.clients.shared.model.GroupMember;
import com.valbetra.clients.shared.model.GroupRole;
import com.valbetra.core.server.service.ValidateForeignKeyService;
import com.valbetra.core.shared.model.User;
import com.valbetra.organization.server.service.GetCentresService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Store Group API Validator.
 */
@Singleton
public class StoreGroupAPIValidator extends BaseGroupAPIValidator
{

	/**
	 * Guice builds a single shared instance, so any state in the validators must come from method
	 * arguments, never from fields.
	 */
	@Inject
	public StoreGroupAPIValidator(final ValidateForeignKeyService validateForeignKeyService,
			final APIValidatorHelper apiValidatorHelper, final GetCentresService getCentresService,
			final UsersService getUsersService, final CustomFieldValuesJsonParser customFieldValuesJsonParser)
	{
		super(validateForeignKeyService, apiValidatorHelper, getCentresService, getUsersService,
				customFieldValuesJsonParser);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ApiHandlerResponse validate(final String tenantId, final User user, final GroupExpanded groupExpanded,
			final String identifier)
	{
		// The group is read directly while the list is built, so a null group fails before any
		// validator runs.
		final List<Validator> validators = new ArrayList<Validator>();
		validators.add(this.getGroupValidator(tenantId, user, groupExpanded.getGroup()));
		validators.add(this.getAssignmentsValidator(groupExpanded.getGroup()));
		validators.add(this.getGroupMembersValidator(groupExpanded.getGroupMembers()));
		validators.add(this.getGroupRolesValidator(tenantId, groupExpanded.getGroupRoles(),
				groupExpanded.getGroupMembers()));
		validators.add(this.getAddressesValidator(tenantId, groupExpanded.getAddresses()));
		// The client role is read here, when the list is built, not when the chain validates.
		validators.add(this.getGroupRoleValidator(groupExpanded.getGroup().getClientRole()));
		validators.add(this.getCustomFieldValuesValidator(tenantId, user, groupExpanded.getCustomFieldValues(),
				groupExpanded.getGroup().getClientRole()));

		return new APIHandlerValidatorChain(validators).validate();
	}

	/**
	 * Get group role validator.
	 * 
	 * @param groupRoles The group roles to validate.
	 * @param groupMembers The group members with the role.
	 * @return The validator to validate the group role.
	 */
	protected Validator getGroupRolesValidator(final String tenantId, final List<GroupRole> groupRoles,
			final List<GroupMember> groupMembers)
	{

		return new Validator() {

			@Override
			public ApiHandlerResponse validate()
			{
				// A null or empty role list passes without checking members.
				if (groupRoles != null && groupRoles.size() > 0)
				{
					// build the group members map in order to check that role clients are group members
					final Map<String, Boolean> groupMemberMap = new HashMap<String, Boolean>();
					if (groupMembers != null)
					{
						for (final GroupMember groupMember : groupMembers)
						{
							groupMemberMap.put(groupMember.getClientKey(), true);
						}
					}

					for (final GroupRole groupRole : groupRoles)
					{
						// validate group role
						final ApiHandlerResponse response = getValidationResponse(
								validateGroupRoleClientKey(groupRole.getClientKey()),
								validateGroupRoleNameKey(groupRole.getGroupRoleNameKey()),
								validateGroupRoleRequiredAndForbiddenKeys(groupRole),
								validateGroupRoleIsGroupMember(groupRole, groupMemberMap));
						// Stops at the first failing role, so only one error is reported even when
						// several roles are invalid.
						if (!response.isHttpOK200())
						{
							return response;
						}
					}
				}

				return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
			}

		};
	}

	/***
	 * Validate group members.
	 * 
	 * @param groupMembers The group members to validate.
	 * @return The validator to validate the group members.
	 */
	protected Validator getGroupMembersValidator(final List<GroupMember> groupMembers)
	{

		return new Validator() {

			@Override
			public ApiHandlerResponse validate()
			{
				// A null or empty member list passes.
				if (groupMembers != null)
				{
					// create map in order to identify duplicate entries
					final Map<String, Boolean> occurrencesMap = new HashMap<String, Boolean>();
					for (final GroupMember groupMember : groupMembers)
					{
						final ApiHandlerResponse response = getValidationResponse(
								validateGroupMemberClientKey(groupMember.getClientKey()),
								validateGroupMemberDuplicateOrForbiddenParameters(groupMember, occurrencesMap));
						if (!response.isHttpOK200())
						{
							return response;
						}
						// The key is recorded only after the member passes. The first occurrence
						// is therefore accepted and a later one is reported as a duplicate. An
						// empty client key fails the required check first, so it never enters the
						// map.
						occurrencesMap.put(groupMember.getClientKey(), true);
					}
				}

				return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
			}

		};
	}

	/**
	 * Get group validator.
	 * 
	 * @param group The group to validate.
	 * @return The validator to validate the group.
	 */
	protected Validator getGroupValidator(final String tenantId, final User user, final Group group)
	{
		return new Validator() {

			@Override
			public ApiHandlerResponse validate()
			{
				// The group itself must be non-null here. Only the group store rule uses the
				// tenant and the user.
				return getValidationResponse(validateGroupName(group.getGroupName()),
						validateGroupEncodedKey(group.getEncodedKey()), validateBranchKey(group.getAssignedBranchKey()),
						validateCentreKey(group.getAssignedCentreKey()),
						validateCreditOfficerKey(group.getAssignedUserKey()),
						validateGroupStoreRule(tenantId, user, group));
			}

		};
	}

	/**
	 * Validate group member duplicate parameters.
	 * 
	 * @param groupMember The group member.
	 * @param occurrencesMap The map with the ocurrences.
	 * @return Supplier responsible for providing validated results.
	 */
	protected Supplier<ApiHandlerResponse> validateGroupMemberDuplicateOrForbiddenParameters(
			final GroupMember groupMember, final Map<String, Boolean> occurrencesMap)
	{
		// The order of checks decides which error is reported. For example, a repeated key that
		// also carries an encoded key is reported as a duplicate.
		return new Supplier<ApiHandlerResponse>() {

			@Override
			public ApiHandlerResponse get()
			{
				// first check for duplicate parameters
				if (occurrencesMap.containsKey(groupMember.getClientKey()))
				{
					return ApiHandlerResponseImpl.invalidParametersResponse("duplicate group member - client key");
				}
				// isEmpty treats null and "" alike, so only a missing or empty key passes. A
				// whitespace-only key counts as specified.
				if (!StringUtils.isEmpty(groupMember.getEncodedKey()))
				{
					return ApiHandlerResponseImpl.invalidParametersResponse("group member key cannot be specified");
				}
				if (!StringUtils.isEmpty(groupMember.getParentKey()))
				{
					return ApiHandlerResponseImpl.invalidParametersResponse("group member - parent key cannot be specified");
				}

				// finally check for the required parameter
				if (StringUtils.isEmpty(groupMember.getClientKey()))
				{
					// Coming last, this check is skipped when a forbidden key is also present.
					// That member gets the forbidden-key error instead.
					return ApiHandlerResponseImpl.requiredParameter("group member - client key");
				}

				// return OK result
				return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
			}
		};
	}

	/**
	 * Validate required and forbidden parameters for group roles.
	 * 
	 * @param groupRole The group role.
	 * @return Supplier responsible for providing the validation result.
	 */
	protected Supplier<ApiHandlerResponse> validateGroupRoleRequiredAndForbiddenKeys(final GroupRole groupRole)
	{
		// Required keys are checked before forbidden ones. A role missing its name and carrying a
		// parent key reports the missing name.
		return new Supplier<ApiHandlerResponse>() {

			@Override
			public ApiHandlerResponse get()
			{

				if (StringUtils.isEmpty(groupRole.getGroupRoleNameKey()))
				{
					return ApiHandlerResponseImpl.requiredParameter("group role name");
				}
				if (StringUtils.isEmpty(groupRole.getClientKey()))
				{
					return ApiHandlerResponseImpl.requiredParameter("client key");
				}
				if (!StringUtils.isEmpty(groupRole.getParentKey()))
				{
					return ApiHandlerResponseImpl.invalidParametersResponse("parent key cannot be provided");
				}
				if (!StringUtils.isEmpty(groupRole.getEncodedKey()))
				{
					return ApiHandlerResponseImpl.invalidParametersResponse("group role key cannot be provided");
				}

				// return OK result
				return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
			}
		};
	}

	/**
	 * Validate group encoded key is not provided.
	 * 
	 * @param groupEncodedKey The group encoded key.
	 * @return Supplier responsible for providing get ValidationResult.
	 */
	protected Supplier<ApiHandlerResponse> validateGroupEncodedKey(final String groupEncodedKey)
	{
		return new Supplier<ApiHandlerResponse>() {

			@Override
			public ApiHandlerResponse get()
			{
				// Whitespace counts as a provided key, because isEmpty is used and not isBlank.
				if (!StringUtils.isEmpty(groupEncodedKey))
				{
					return ApiHandlerResponseImpl.invalidParametersResponse("group key cannot be specified");
				}
				return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
			}
		};
	}

}
