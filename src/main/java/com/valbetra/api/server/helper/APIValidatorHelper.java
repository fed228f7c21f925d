/*
 * Wraps the injected permission rules so API handlers get an ApiHandlerResponse instead of an
 * exception. Most methods build a ValidationContext from the tenant and user and give the rule a
 * small anonymous adapter that exposes the entity or its key. A NotAuthorizedException or
 * ObjectNotFoundException is turned into an error response by CommonApiErrorsHelper, and otherwise
 * the result is OK with SUCCESS. The id-based variants first load the entity through a lookup
 * service, answering BAD_REQUEST for a null id and NOT_FOUND for an unknown one, then hand off to
 * the matching store-rule method. validateSchedule lets NotAuthorizedException reach its caller,
 * and validateClientRole checks only its own arguments. All collaborators are set once in the
 * injected constructor and never reassigned, so calls share no changing state.
 */
package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.admin.shared.rpc.validator.HasAssignmentFilters;
import com.valbetra.admin.shared.rpc.validator.HasEntityWithAssignmentsFilter;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.service.GetDocumentsService;
import com.valbetra.clients.server.security.ClientActionRule;
import com.valbetra.clients.server.security.ClientStoreRule;
import com.valbetra.clients.server.security.GroupActionRule;
import com.valbetra.clients.server.security.GroupStoreRule;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.rpc.validator.HasClient;
import com.valbetra.clients.shared.rpc.validator.HasClientKey;
import com.valbetra.clients.shared.rpc.validator.HasGroup;
import com.valbetra.clients.shared.rpc.validator.HasGroupKey;
import com.valbetra.core.server.security.AssignmentsFilterRule;
import com.valbetra.core.server.security.branch.BranchAssignmentRule;
import com.valbetra.core.server.security.branch.CommentStoreRule;
import com.valbetra.core.server.security.branch.EntityWithOwnerTypeStoreRule;
import com.valbetra.core.server.security.branch.FieldActionRule;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.Comment;
import com.valbetra.core.shared.model.EntityAssignedToBranch;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.validator.HasCommentAndOwnerType;
import com.valbetra.core.shared.rpc.validator.HasDataFieldAndEntityKey;
import com.valbetra.core.shared.rpc.validator.HasEntityWithOwnerTypeAndKey;
import com.valbetra.docs.shared.model.Document;
import com.valbetra.docs.shared.model.OwnerType;
import com.valbetra.loans.server.security.LoanAccountStoreRule;
import com.valbetra.loans.server.security.ValidateEditRepaymentScheduleRule;
import com.valbetra.loans.server.service.GetLoanAccountService;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanRepayments;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;
import com.valbetra.loans.shared.rpc.validator.HasLoanAccount;
import com.valbetra.loans.shared.rpc.validator.HasLoanRepayments;
import com.valbetra.organization.server.service.GetBranchesService;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.savings.server.security.SavingsAccountDormantRule;
import com.valbetra.savings.server.security.SavingsAccountStoreRule;
import com.valbetra.savings.server.service.GetSavingsAccountService;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.rpc.validator.HasSavingsAccount;
import com.valbetra.tasks.server.security.TaskActionRule;
import com.valbetra.tasks.server.security.TaskStoreRule;
import com.valbetra.tasks.shared.model.Task;
import com.valbetra.tasks.shared.rpc.validator.HasTask;

/**
 * Checks user permissions on entities handled by API requests, returning an
 * {@link ApiHandlerResponse} describing the result.
 */
@Singleton
public class APIValidatorHelper
{

    /**
     * used to check authorization (validation)
     */
    private final BranchAssignmentRule branchAssignmentRule;

    /**
     * used to check Client authorization (validation)
     */
    private final ClientStoreRule clientStoreRule;

    /**
     * used to check Client Action authorization (validation)
     */
    private final ClientActionRule clientActionRule;

    /**
     * used to check Group Action authorization (validation)
     */
    private final GroupActionRule groupActionRule;

    /**
     * used to check GroupStoreRule authorization (validation)
     */
    private final GroupStoreRule groupStoreRule;

    /**
     * used to check LoanAccount authorization (validation)
     */
    private final LoanAccountStoreRule loanAccountStoreRule;

    /**
     * used to check SavingsAccount authorization (validation)
     */
    private final SavingsAccountStoreRule savingsAccountStoreRule;

    /**
     * Loads a document by id or key, scoped by tenant, so that validateDocumentActionRule can
     * check the document's holder afterwards.
     */
    private final GetDocumentsService getDocumentsService;

    /**
     * used to check authorization (validation)
     */
    private final EntityWithOwnerTypeStoreRule hasEntityWithOwnerTypeAndKeyRule;

    /**
     * Used by validateTaskStoreRule, which passes the task to it through a HasTask adapter.
     */
    private final TaskStoreRule taskStoreRule;
    /**
     * Used by validateTaskActionRule, which passes the Task object itself with no adapter.
     */
    private final TaskActionRule taskActionRule;

    /**
     * Checks a data field together with the key of the entity whose value would be edited.
     */
    private final FieldActionRule fieldActionRule;

    /**
     * used to check Loan Account
     */
    private final GetLoanAccountService getLoanAccountService;

    /**
     * used to check Saving Account
     */
    private final GetSavingsAccountService getSavingsAccountService;

    /**
     * used to validate loan left to edit the repayment schedule
     */
    private final ValidateEditRepaymentScheduleRule validateEditRepaymentScheduleRule;

    /**
     * used to find branches by id
     */
    private final GetBranchesService getBranchesService;

    // if the entity are assigned to user branches.
    private final AssignmentsFilterRule assignmentFilterRule;

    /**
     * Consulted only by validateSavingsAccountDormantAndActionRule, and always before the savings
     * store rule.
     */
    private final SavingsAccountDormantRule savingsAccountDormantRule;

    /**
     * Receives a comment together with the owner type of its parent entity.
     */
    private final CommentStoreRule commentStoreRule;

    /**
     * Guice supplies every collaborator. The parameter named documentStoreRule is stored in
     * hasEntityWithOwnerTypeAndKeyRule, which serves both the document check and the generic
     * owner-type-and-key check.
     */
    @Inject
    public APIValidatorHelper(final GetLoanAccountService getLoanAccountService,
            final BranchAssignmentRule branchAssignmentRule, final ClientStoreRule clientStoreRule,
            final ClientActionRule clientActionRule, final GroupActionRule groupActionRule,
            final LoanAccountStoreRule loanAccountStoreRule,
            final GetSavingsAccountService getSavingsAccountService,
            final SavingsAccountStoreRule savingsAccountStoreRule,
            final GetDocumentsService getDocumentsService,
            final EntityWithOwnerTypeStoreRule documentStoreRule,
            final TaskStoreRule taskStoreRule,
            final TaskActionRule taskActionRule,
            final FieldActionRule fieldActionRule,
            final ValidateEditRepaymentScheduleRule validateEditRepaymentScheduleRule,
            final AssignmentsFilterRule assignmentFilterRule,
            final SavingsAccountDormantRule savingsAccountDormantRule,
            final GroupStoreRule groupStoreRule,
            final CommentStoreRule commentStoreRule,
            final GetBranchesService getBranchesService)
    {

        this.getLoanAccountService = getLoanAccountService;

        this.branchAssignmentRule = branchAssignmentRule;
        this.clientStoreRule = clientStoreRule;
        this.clientActionRule = clientActionRule;
        this.groupActionRule = groupActionRule;

        this.loanAccountStoreRule = loanAccountStoreRule;

        this.getSavingsAccountService = getSavingsAccountService;
        this.savingsAccountStoreRule = savingsAccountStoreRule;

        this.getDocumentsService = getDocumentsService;
        // The same rule instance backs validateDocumentStoreRule and
        // validateEntityByOwnerTypeAndKeyActionRule, so changing it affects both.
        this.hasEntityWithOwnerTypeAndKeyRule = documentStoreRule;

        this.taskStoreRule = taskStoreRule;
        this.taskActionRule = taskActionRule;

        this.fieldActionRule = fieldActionRule;

        this.validateEditRepaymentScheduleRule = validateEditRepaymentScheduleRule;

        this.assignmentFilterRule = assignmentFilterRule;

        this.savingsAccountDormantRule = savingsAccountDormantRule;

        this.groupStoreRule = groupStoreRule;

        this.commentStoreRule = commentStoreRule;

        this.getBranchesService = getBranchesService;
    }

    /**
     * Resolves a loan account from its id and checks the user's access to it, failing fast in this
     * order: a null id gives 400 with MISSING_LOAN_ID, and an unknown id gives 404 with
     * INVALID_LOAN_ACCOUNT_ID.
     */
    public ApiHandlerResponse validateLoanAccountActionRule(final String tenantId, final User user,
            final String identifier)
    {
        // A null identifier is rejected before the lookup service is ever called.
        if (identifier == null)
        {
            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                    ReturnCode.MISSING_LOAN_ID);
        }

        final LoanAccount account = getLoanAccountService
                .getLoanAccountById(identifier, new String[0]);
        if (account == null)
        {
            // A missing account is answered here, so validateLoanAccountStoreRule never receives a
            // null account from this path.
            return new ApiHandlerResponseImpl(HttpResponseCode.NOT_FOUND,
                    ReturnCode.INVALID_LOAN_ACCOUNT_ID);
        }

        // checking if the account is OK
        return validateLoanAccountStoreRule(tenantId, user, account);
    }

    /**
     * Unlike the other validators, this one returns nothing and lets NotAuthorizedException from
     * the repayment-schedule rule reach the caller, which must handle it.
     */
    public void validateSchedule(final String tenantId, User user,
            final LoanRepayments loanRepayments) throws NotAuthorizedException
    {

        // The anonymous adapter only hands back the repayments passed in, which is why the
        // parameter has to be final or effectively final to be captured.
        validateEditRepaymentScheduleRule.validate(new ValidationContext(tenantId, user),
                new HasLoanRepayments()
                {
                    @Override
                    public LoanRepayments getLoanRepayments()
                    {
                        return loanRepayments;
                    }
                });
    }

    /**
     * Takes an account that is already loaded; validateLoanAccountActionRule ends here after its
     * lookup, and callers holding an account can call it directly.
     */
    public ApiHandlerResponse validateLoanAccountStoreRule(final String tenantId, final User user,
            final LoanAccount account)
    {
        try
        {
            loanAccountStoreRule.validate(new ValidationContext(tenantId, user), new HasLoanAccount()
            {
                @Override
                public LoanAccount getLoanAccount()
                {
                    return account;
                }
            });

        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            // Both exception types go to the same helper, so the status and return code depend on
            // which exception the rule threw.
            return CommonApiErrorsHelper.getErrorResponse(e);
        }
        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * Validates if user has access to the branch with the given key.
     */
    public ApiHandlerResponse validateBranchAssignmentRule(final String tenantId, final User user,
            final String branchKey)
    {
        // The bare branch key is wrapped in an EntityAssignedToBranch, because the assignment rule
        // checks an entity rather than a string.
        try
        {
            branchAssignmentRule
                    .validate(new ValidationContext(tenantId, user),
                            new EntityAssignedToBranch(branchKey));
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            // Error mapping is the same as in the other rule wrappers.
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * Validates if user has access to the branch respresented by keyOrId argument.
     */
    public ApiHandlerResponse validateBranch(final String tenantId, final User user,
            final String keyOrId, final ReturnCode invalidBranchCode)
    {

        // The lookup accepts either an id or a key in keyOrId.
        final Branch branch = getBranchesService.getBranchByIdDetached(keyOrId);
        if (branch == null)
        {
            // An unknown branch is a bad request carrying the caller's own return code, not a 404
            // as with loan and savings accounts, so each caller picks the error it reports.
            return ApiHandlerResponseImpl.badRequest(invalidBranchCode);
        }

        // The encoded key of the loaded branch is checked, so the assignment rule gets a key even
        // when the caller passed an id.
        return validateBranchAssignmentRule(tenantId, user, branch.getEncodedKey());
    }

    /**
     * Validates if a client can be viewed by the given user
     */
    public ApiHandlerResponse validateClientStoreRule(final String tenantId, final User user,
            final Client client)
    {
        try
        {
            // The store rule receives the full Client object, whereas the client action rule below
            // gets only a key.
            clientStoreRule.validate(new ValidationContext(tenantId, user), new HasClient()
            {
                @Override
                public Client getClient()
                {
                    return client;
                }
            });
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * Validates if a client can be edited by the given user
     */
    public ApiHandlerResponse validateClientActionRule(final String tenantId, final User user,
            final String clientIdentifier)
    {
        try
        {
            // clientIdentifier is handed over as the client key exactly as given; nothing here
            // resolves an id to a key.
            clientActionRule.validate(new ValidationContext(tenantId, user), new HasClientKey()
            {
                @Override
                public String getClientKey()
                {
                    return clientIdentifier;
                }
            });
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * Validates if a group can be edited by the given user
     */
    public ApiHandlerResponse validateGroupActionRule(final String tenantId, final User user,
            final String groupIdentifier)
    {
        try
        {
            // As with clients, groupIdentifier is passed to the rule unchanged as the group key.
            groupActionRule.validate(new ValidationContext(tenantId, user), new HasGroupKey()
            {
                @Override
                public String getGroupKey()
                {
                    return groupIdentifier;
                }
            });
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * Validates if a group can be viewd by the given user
     */
    public ApiHandlerResponse validateGroupStoreRule(final String tenantId, final User user,
            final Group group)
    {
        try
        {
            // The store rule receives the full Group object rather than a key.
            groupStoreRule.validate(new ValidationContext(tenantId, user), new HasGroup()
            {
                @Override
                public Group getGroup()
                {
                    return group;
                }
            });
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * Finds the savings account by id and validates that the user has access to it.
     */
    public ApiHandlerResponse validateSavingsAccountActionRule(final String tenantId,
            final User user, final String identifier)
    {
        // Same fail-fast order as the loan variant: a null id gives 400 with MISSING_SAVINGS_ID,
        // and an unknown id gives 404 with INVALID_SAVINGS_ACCOUNT_ID.
        if (identifier == null)
        {
            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                    ReturnCode.MISSING_SAVINGS_ID);
        }

        // The account is fetched with the detaching lookup before it is handed to the store rule.
        final SavingsAccount account = getSavingsAccountService
                .getSavingsAccountByIdDetach(identifier);

        if (account == null)
        {
            return new ApiHandlerResponseImpl(HttpResponseCode.NOT_FOUND,
                    ReturnCode.INVALID_SAVINGS_ACCOUNT_ID);
        }

        // finally validating the account
        return validateSavingsAccountStoreRule(tenantId, user, account);
    }

    /**
     * Validates if the savings account dormant and action rule and returns the api handler
     * response.
     */
    public ApiHandlerResponse validateSavingsAccountDormantAndActionRule(final String tenantId,
            final User user, final String identifier)
    {
        // Repeats the null-id and not-found checks of validateSavingsAccountActionRule, because
        // the dormant rule needs the loaded account's key.
        if (identifier == null)
        {
            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                    ReturnCode.MISSING_SAVINGS_ID);
        }

        final SavingsAccount account = getSavingsAccountService
                .getSavingsAccountByIdDetach(identifier);

        if (account == null)
        {
            return new ApiHandlerResponseImpl(HttpResponseCode.NOT_FOUND,
                    ReturnCode.INVALID_SAVINGS_ACCOUNT_ID);
        }

        // The dormant check runs before the permission check, so a request that fails both is
        // reported as failing the dormant check.
        try
        {
            // validate the account is not dormant
            savingsAccountDormantRule.validate(new ValidationContext(tenantId, user),
                    new HasAccountKey()
                    {
                        @Override
                        public String getAccountKey()
                        {
                            // The rule gets the encoded key of the loaded account rather than the
                            // caller's identifier, so an id-based request is still checked by key.
                            return account.getEncodedKey();
                        }
                    });
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            // Unlike the other catch blocks, either exception yields the same fixed forbidden
            // response, so callers cannot tell which condition failed.
            return ApiHandlerResponseImpl.forbiddenInvalidPermissionsResponse();
        }

        // validate user has permission
        return validateSavingsAccountStoreRule(tenantId, user, account);
    }

    /**
     * The final step shared by both id-based savings validators, and usable directly by callers
     * that already hold the account.
     */
    public ApiHandlerResponse validateSavingsAccountStoreRule(final String tenantId,
            final User user, final SavingsAccount account)
    {
        try
        {
            savingsAccountStoreRule.validate(new ValidationContext(tenantId, user),
                    new HasSavingsAccount()
                    {
                        @Override
                        public SavingsAccount getSavingsAccount()
                        {
                            return account;
                        }
                    });
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     *
     * Gets the {@link ApiHandlerResponse} based on the validator service result for documents
     */
    public ApiHandlerResponse validateDocumentActionRule(final String tenantId, final User user,
            final String docKey)
    {
        // A null key and an unknown key both report INVALID_DOCUMENT_ID; they differ only in HTTP
        // status, 400 here and 404 below.
        if (docKey == null)
        {
            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                    ReturnCode.INVALID_DOCUMENT_ID);
        }

        // The tenant id is passed to the lookup, and docKey may be either an id or a key.
        final Document document = getDocumentsService.getDocumentByIdOrKey(tenantId, docKey);
        if (document == null)
        {

            // A missing document is answered here, so validateDocumentStoreRule never receives
            // null from this path.
            return new ApiHandlerResponseImpl(HttpResponseCode.NOT_FOUND,
                    ReturnCode.INVALID_DOCUMENT_ID);
        }

        // finally validating the document
        return validateDocumentStoreRule(tenantId, user, document);
    }

    /**
     *
     * Validates a document is accesible by a user based on that parent entity.
     */
    public ApiHandlerResponse validateDocumentStoreRule(final String tenantId, final User user,
            final Document document)
    {
        try
        {
            // Access to a document is decided by its holder: the owner-type rule sees only the
            // holder type and holder key, not the document itself.
            hasEntityWithOwnerTypeAndKeyRule.validate(new ValidationContext(tenantId, user),
                    new HasEntityWithOwnerTypeAndKey()
                    {
                        @Override
                        public OwnerType getOwnerType()
                        {
                            return document.getDocumentHolderType();
                        }

                        @Override
                        public String getEntityKey()
                        {
                            return document.getDocumentHolderKey();
                        }
                    });
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    public ApiHandlerResponse validateCommentStoreRule(final String tenantId,
            final User user,
            final Comment comment,
            final OwnerType ownerType)
    {
        try
        {
            // The comment's owner type is given to the rule as the comment's parent type,
            // alongside the comment itself.
            commentStoreRule.validate(new ValidationContext(tenantId, user),
                    new HasCommentAndOwnerType()
                    {
                        @Override
                        public Comment getComment()
                        {
                            return comment;
                        }

                        @Override
                        public OwnerType getCommentParentType()
                        {
                            return ownerType;
                        }
                    });
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            // Error mapping is the same as in the other rule wrappers.
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    public ApiHandlerResponse validateTaskStoreRule(final String tenantId, final User user,
            final Task task)
    {
        try
        {
            // The task reaches the store rule through a HasTask adapter.
            taskStoreRule.validate(new ValidationContext(tenantId, user), new HasTask()
            {
                @Override
                public Task getTask()
                {
                    return task;
                }
            });
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            return CommonApiErrorsHelper.getErrorResponse(e);
        }
        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * Gets the {@link ApiHandlerResponse} based on the task action rule validation result for a
     * task
     */
    public ApiHandlerResponse validateTaskActionRule(final String tenantId, final User user,
            final Task task)
    {
        try
        {
            // Here the Task is passed to the rule directly, without an adapter.
            taskActionRule.validate(new ValidationContext(tenantId, user), task);
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * Validates if a user can edit a value of a dataField for a given target (Loan, CLient, Group
     * etc.)
     */
    public ApiHandlerResponse validateFieldActionRule(final String tenantId, final User user,
            final DataField dataField, final String targetKey)
    {
        try
        {
            // Both the target key and the data field are exposed to the rule, so the decision can
            // depend on the field and on the entity that owns the value.
            fieldActionRule.validate(new ValidationContext(tenantId, user),
                    new HasDataFieldAndEntityKey()
                    {
                        @Override
                        public String getTargetKey()
                        {
                            return targetKey;
                        }

                        @Override
                        public DataField getDataField()
                        {
                            return dataField;
                        }
                    });
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * Gets the {@link ApiHandlerResponse} based on the validator service result for the entity
     * given by owner type and key
     */
    public ApiHandlerResponse validateEntityByOwnerTypeAndKeyActionRule(final String tenantId,
            final User user,
            final OwnerType ownerType,
            final String entityKey)
    {
        try
        {
            // Same rule as the document check, but the owner type and key come straight from the
            // caller instead of from a loaded document.
            hasEntityWithOwnerTypeAndKeyRule.validate(
                    new ValidationContext(tenantId, user),
                    new HasEntityWithOwnerTypeAndKey()
                    {
                        @Override
                        public String getEntityKey()
                        {
                            return entityKey;
                        }

                        @Override
                        public OwnerType getOwnerType()
                        {
                            return ownerType;
                        }
                    });
        }
        catch (NotAuthorizedException | ObjectNotFoundException e)
        {
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * Validates if an entity can be viewed by the given user
     */
    public ApiHandlerResponse validateAssignmentsFilterRule(final String tenantId, final User user,
            final HasAssignmentFilters hasAssignmentsFilter)
    {
        try
        {
            // The caller's filters are wrapped so the rule receives them as an entity with an
            // assignments filter.
            assignmentFilterRule.validate(new ValidationContext(tenantId, user),
                    new HasEntityWithAssignmentsFilter()
                    {
                        @Override
                        public HasAssignmentFilters getAssignmentsFilter()
                        {
                            return hasAssignmentsFilter;
                        }
                    });
        }
        catch (NotAuthorizedException e)
        {
            // Only NotAuthorizedException is caught here, unlike the other rule wrappers.
            return CommonApiErrorsHelper.getErrorResponse(e);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * Needs no tenant or user; it only checks that a client role exists and matches the holder
     * type.
     */
    public ApiHandlerResponse validateClientRole(final ClientRole clientRole,
            final AccountHolderType accountHolderType)
    {
        if (clientRole == null)
        {
            // A null role is reported as an invalid role key, before its type is compared.
            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                    ReturnCode.INVALID_CLIENT_ROLE_KEY);
        }

        // The check is on reference identity. For example, a role whose type is null passes only
        // when accountHolderType is null too, while a null accountHolderType against a non-null
        // role type is reported as inconsistent.
        if (accountHolderType != clientRole.getClientType())
        {
            return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                    ReturnCode.INCONSISTENT_CLIENT_ROLE_WITH_CLIENT_TYPE);
        }

        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }
}
