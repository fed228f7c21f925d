/*
 * Turns exceptions raised by the accounting, loan, savings, client, admin, document, task and
 * teller modules into ApiHandlerResponseImpl values. Each response pairs an HTTP status with a
 * ReturnCode and sometimes an error-source text. getErrorResponse is the entry point: it walks an
 * instanceof chain and casts to the matching type, because Java picks among the overloaded
 * getErrorCode methods by the static type of the argument. Handlers for broad types
 * (LoanException, SavingsException, AccountingException, ClientException, LineOfCreditException,
 * BaseTransactionChannelException) dispatch again over subtypes, and wrapper exceptions recurse
 * back into getErrorResponse with their inner exception. The class holds no state, so calls can
 * come in any order.
 */
package com.valbetra.api.server.helper;

import com.google.gson.JsonParseException;
import com.valbetra.accounting.shared.exception.AccountingException;
import com.valbetra.accounting.shared.exception.GLJournalEntryBeforeClosureException;
import com.valbetra.accounting.shared.exception.UndefinedGLAccountForFinancialResourceException;
import com.valbetra.accounts.shared.exception.AccountHasRemainingBalanceException;
import com.valbetra.accounts.shared.exception.AccountsLinkException;
import com.valbetra.accounts.shared.exception.BaseTransactionChannelException;
import com.valbetra.accounts.shared.exception.IncompatibleAccountCurrenciesException;
import com.valbetra.accounts.shared.exception.InvalidClientRoleException;
import com.valbetra.accounts.shared.exception.InvalidFeeException;
import com.valbetra.accounts.shared.exception.InvalidTransactionChannelDetailsException;
import com.valbetra.accounts.shared.exception.InvalidTransactionChannelException;
import com.valbetra.accounts.shared.exception.InvalidTransactionEntryDateException;
import com.valbetra.accounts.shared.exception.LinkedTransactionCannotBeReversedException;
import com.valbetra.accounts.shared.exception.MissingTransactionChannelUsageRightsException;
import com.valbetra.accounts.shared.exception.ReapplyBulkTransactionsException;
import com.valbetra.accounts.shared.exception.ReverseBulkTransactionsException;
import com.valbetra.accounts.shared.exception.ReverseDepositTransactionException;
import com.valbetra.accounts.shared.exception.TransactionCannotBeReversedException;
import com.valbetra.accounts.shared.exception.TransactionLimitExceededException;
import com.valbetra.accounts.shared.exception.TransferCannotBeMadeException;
import com.valbetra.accounts.shared.exception.UnableToGenerateIdException;
import com.valbetra.accounts.shared.exception.UndefinedExchangeRateException;
import com.valbetra.accounts.shared.rpc.exception.InexistingActiveIndexRateException;
import com.valbetra.accounts.shared.rpc.exception.InvalidReduceAmountForAccountException;
import com.valbetra.accountsecurity.shared.exception.CloseFundingSavingsAccountException;
import com.valbetra.accountsecurity.shared.exception.GuarantyCannotBeCollectedException;
import com.valbetra.accountsecurity.shared.exception.InsufficientGuaranteesException;
import com.valbetra.accountsecurity.shared.exception.InvalidGuaranteesException;
import com.valbetra.accountsecurity.shared.exception.InvalidInvestorFundsException;
import com.valbetra.admin.shared.exception.DeleteCustomFieldException;
import com.valbetra.admin.shared.exception.InvalidCustomFieldException;
import com.valbetra.admin.shared.exception.InvalidNonWorkingDayException;
import com.valbetra.admin.shared.rpc.exception.InvalidActionForCurrentLoggedInUserException;
import com.valbetra.admin.shared.rpc.exception.InvalidEmailAddressException;
import com.valbetra.admin.shared.rpc.exception.MaxUsersReachedException;
import com.valbetra.admin.shared.rpc.exception.UsernameAlreadyExistsException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.clients.shared.rpc.exception.BirthDateMissingException;
import com.valbetra.clients.shared.rpc.exception.ClientException;
import com.valbetra.clients.shared.rpc.exception.ClientHasAccountsException;
import com.valbetra.clients.shared.rpc.exception.ClientInAGroupException;
import com.valbetra.clients.shared.rpc.exception.ClientIsGuarantorException;
import com.valbetra.clients.shared.rpc.exception.DeleteGroupMemberException;
import com.valbetra.clients.shared.rpc.exception.DuplicateClientException;
import com.valbetra.clients.shared.rpc.exception.GuarantorsCannotBeDeletedException;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateException;
import com.valbetra.clients.shared.rpc.exception.InvalidClientStateTransitionException;
import com.valbetra.clients.shared.rpc.exception.InvalidIdentificationDocumentException;
import com.valbetra.clients.shared.rpc.exception.MaxClientsReachedException;
import com.valbetra.clients.shared.rpc.exception.RequiredIdDocumentMissingException;
import com.valbetra.core.server.exception.DatabaseBackupInProgressException;
import com.valbetra.core.shared.exception.BaseWrapperException;
import com.valbetra.core.shared.exception.BranchAssignmentException;
import com.valbetra.core.shared.exception.CentreAssignmentException;
import com.valbetra.core.shared.exception.ClientInMigrationProcessException;
import com.valbetra.core.shared.exception.CreditOfficerNotAuthorizedFilterException;
import com.valbetra.core.shared.exception.CustomFieldNotAvailableForEntityException;
import com.valbetra.core.shared.exception.DependentCustomFieldRequiredException;
import com.valbetra.core.shared.exception.IDAlreadyInUseException;
import com.valbetra.core.shared.exception.InvalidAddressException;
import com.valbetra.core.shared.exception.InvalidDependentCustomFieldValueException;
import com.valbetra.core.shared.exception.InvalidExchangeRateException;
import com.valbetra.core.shared.exception.InvalidFieldEditException;
import com.valbetra.core.shared.exception.InvalidPasswordException;
import com.valbetra.core.shared.exception.InvalidStartDateEndDateOrderException;
import com.valbetra.core.shared.exception.InvalidTransactionIdentifierException;
import com.valbetra.core.shared.exception.MissingCustomFieldEditRightsException;
import com.valbetra.core.shared.exception.MissingRequiredCustomFieldValue;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.exception.OwnerInCustomFieldValueException;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.rpc.exception.InvalidCommentException;
import com.valbetra.core.shared.rpc.exception.InvalidCustomFieldValueException;
import com.valbetra.docs.shared.exceptieon.InvalidDocumentException;
import com.valbetra.docs.shared.rpc.exception.DeleteWithDocumentsAttachedException;
import com.valbetra.linesofcredit.shared.exception.AddAccountToLineOfCreditException;
import com.valbetra.linesofcredit.shared.exception.InvalidLineOfCreditStateException;
import com.valbetra.linesofcredit.shared.exception.InvalidLineOfCreditStoreException;
import com.valbetra.linesofcredit.shared.exception.LineOfCreditAccountRequiredValueException;
import com.valbetra.linesofcredit.shared.exception.LineOfCreditAmountExceededException;
import com.valbetra.linesofcredit.shared.exception.LineOfCreditCurrencyException;
import com.valbetra.linesofcredit.shared.exception.LineOfCreditDatesMismatchException;
import com.valbetra.linesofcredit.shared.exception.LineOfCreditException;
import com.valbetra.linesofcredit.shared.exception.LineOfCreditRequiredException;
import com.valbetra.linesofcredit.shared.exception.OwnerHasLinesOfCreditException;
import com.valbetra.linesofcredit.shared.exception.RemoveAccountFromLineOfCreditException;
import com.valbetra.loans.shared.rpc.InvalidAccountException;
import com.valbetra.loans.shared.rpc.exception.BalloonPaymentLoanException;
import com.valbetra.loans.shared.rpc.exception.CustomRepaymentsScheduleException;
import com.valbetra.loans.shared.rpc.exception.DisbursementDetailsException;
import com.valbetra.loans.shared.rpc.exception.DisbursementWithZeroLoanAmountException;
import com.valbetra.loans.shared.rpc.exception.ExcessPaymentException;
import com.valbetra.loans.shared.rpc.exception.FuturePaymentException;
import com.valbetra.loans.shared.rpc.exception.InconsistentScheduleWithLoanAmountException;
import com.valbetra.loans.shared.rpc.exception.InvalidAccountStateException;
import com.valbetra.loans.shared.rpc.exception.InvalidAccountStateForRepayments;
import com.valbetra.loans.shared.rpc.exception.InvalidDepositAmountException;
import com.valbetra.loans.shared.rpc.exception.InvalidFirstRepaymentDateException;
import com.valbetra.loans.shared.rpc.exception.InvalidLoanAccountStateTransitionException;
import com.valbetra.loans.shared.rpc.exception.InvalidLoanParamatersException;
import com.valbetra.loans.shared.rpc.exception.InvalidRepaymentDueDay;
import com.valbetra.loans.shared.rpc.exception.InvalidRepaymentScheduleException;
import com.valbetra.loans.shared.rpc.exception.InvalidStateTransitionException;
import com.valbetra.loans.shared.rpc.exception.LoanDisbursementException;
import com.valbetra.loans.shared.rpc.exception.LoanException;
import com.valbetra.loans.shared.rpc.exception.LoanInterestCannotBeAppliedException;
import com.valbetra.loans.shared.rpc.exception.LoanInterestRateChangeTransactionException;
import com.valbetra.loans.shared.rpc.exception.LoanTrancheException;
import com.valbetra.loans.shared.rpc.exception.LoanWrapperException;
import com.valbetra.loans.shared.rpc.exception.LockLoanAccountException;
import com.valbetra.loans.shared.rpc.exception.MinimumArrearsDaysNotReachedException;
import com.valbetra.loans.shared.rpc.exception.NegativePrincipalForRepaymentException;
import com.valbetra.loans.shared.rpc.exception.PrepaymentNotAllowedException;
import com.valbetra.loans.shared.rpc.exception.PrincipalPaymentAccountSettingsException;
import com.valbetra.loans.shared.rpc.exception.RescheduleLoanAccountException;
import com.valbetra.loans.shared.rpc.exception.UndoLoanAccountClosureException;
import com.valbetra.organization.shared.rpc.exception.AssignmentRequiredException;
import com.valbetra.organization.shared.rpc.exception.InconsistentAssignmentsException;
import com.valbetra.savings.server.service.InterestSettingsException;
import com.valbetra.savings.shared.rpc.exception.DepositAmountExceedsOpeningBalanceException;
import com.valbetra.savings.shared.rpc.exception.InvalidMaturityDateException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsAccountException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsBackdate;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsParametersException;
import com.valbetra.savings.shared.rpc.exception.InvalidSavingsProductParametersException;
import com.valbetra.savings.shared.rpc.exception.InvalidStateForBeginMaturityDateException;
import com.valbetra.savings.shared.rpc.exception.InvalidStateForDepositException;
import com.valbetra.savings.shared.rpc.exception.InvalidStateForWithdrawalException;
import com.valbetra.savings.shared.rpc.exception.InvalidTransactionAmountException;
import com.valbetra.savings.shared.rpc.exception.LockedAmountException;
import com.valbetra.savings.shared.rpc.exception.MaxWithdrawalAmountExceeded;
import com.valbetra.savings.shared.rpc.exception.SavingsBalanceBelowZeroException;
import com.valbetra.savings.shared.rpc.exception.SavingsException;
import com.valbetra.savings.shared.rpc.exception.WithdrawPastOverdraftConstraintException;
import com.valbetra.tasks.shared.rpc.exception.DeleteWithTasksAttachedException;
import com.valbetra.tasks.shared.rpc.exception.InvalidTaskException;
import com.valbetra.tellers.shared.exception.CannotChangeTillBalanceException;
import com.valbetra.tellers.shared.exception.TillTransactionPostingException;
import com.valbetra.tellers.shared.exception.TransactionLoggedForClosedTillException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Helper class for API errors.
 * 
 */
public class CommonApiErrorsHelper {

    /**
     * Private so the class is never instantiated; every member is static and works only on its
     * argument, with no shared state between calls.
     */
    private CommonApiErrorsHelper() {}

    /**
     * 
     * @param exception
     * @return proper error code based on {@link Exception} passed in
     */
    public static ApiHandlerResponseImpl getErrorResponse(Exception exception) {
        // The chain returns at the first instanceof hit, so order is a rule here. A subtype must
        // be tested above any supertype it extends, or the supertype branch swallows it and its
        // specific mapping is never used. A null exception fails every instanceof test and reaches
        // the final else, giving a 500 with INTERNAL_ERROR.
        if (exception instanceof InconsistentAssignmentsException) {
            // The cast is what selects the overload. Passing the variable uncast would bind to
            // getErrorCode(Exception), whose static parameter type matches, and every error would
            // come back as INVALID_JSON_SYNTAX.
            return getErrorCode((InconsistentAssignmentsException) exception);
        } else if (exception instanceof AssignmentRequiredException) {
            return getErrorCode((AssignmentRequiredException) exception);
        } else if (exception instanceof CreditOfficerNotAuthorizedFilterException) {
            // The credit-officer filter exception is tested before the generic
            // NotAuthorizedException branch. Its MISSGING_OFFICER_KEY reason yields a 400 rather
            // than the 403 the other branch always produces.
            return getErrorCode((CreditOfficerNotAuthorizedFilterException) exception);
        } else if (exception instanceof NotAuthorizedException) {
            return getErrorCode((NotAuthorizedException) exception);
        } else if (exception instanceof GLJournalEntryBeforeClosureException) {
            // GLJournalEntryBeforeClosureException is also tested inside
            // getErrorCode(AccountingException); both paths call the same overload and give
            // JOURNAL_ENTRY_BEFORE_CLOSURE.
            return getErrorCode((GLJournalEntryBeforeClosureException) exception);
        } else if (exception instanceof InvalidTransactionEntryDateException) {
            return getErrorCode((InvalidTransactionEntryDateException) exception);
        } else if (exception instanceof InvalidReduceAmountForAccountException) {
            return getErrorCode((InvalidReduceAmountForAccountException) exception);
        } else if (exception instanceof UndefinedGLAccountForFinancialResourceException) {
            // Like the journal-entry case, this type is tested again inside
            // getErrorCode(AccountingException). Both routes end in
            // UNDEFINED_ACCOUNT_FOR_FINANCIAL_RESOURCE_ERROR.
            return getErrorCode((UndefinedGLAccountForFinancialResourceException) exception);
        } else if (exception instanceof InvalidRepaymentScheduleException) {
            // getErrorCode(LoanException) tests this type too, so reaching it here or through the
            // loan branch gives the same schedule-reason mapping.
            return getErrorCode((InvalidRepaymentScheduleException) exception);
        } else if (exception instanceof InvalidLoanParamatersException) {
            return getErrorCode((InvalidLoanParamatersException) exception);
        } else if (exception instanceof InexistingActiveIndexRateException) {
            return getErrorCode((InexistingActiveIndexRateException) exception);
        } else if (exception instanceof InvalidFirstRepaymentDateException) {
            return getErrorCode((InvalidFirstRepaymentDateException) exception);
        } else if (exception instanceof InconsistentScheduleWithLoanAmountException) {
            return getErrorCode((InconsistentScheduleWithLoanAmountException) exception);
        } else if (exception instanceof InvalidNonWorkingDayException) {
            return getErrorCode((InvalidNonWorkingDayException) exception);
        } else if (exception instanceof NegativePrincipalForRepaymentException) {
            // The loan sub-dispatcher tests this type as well; both routes give
            // NEGATIVE_PRINCIPAL_FOR_INSTALLMENT.
            return getErrorCode((NegativePrincipalForRepaymentException) exception);
        } else if (exception instanceof InvalidRepaymentDueDay) {
            return getErrorCode((InvalidRepaymentDueDay) exception);
        } else if (exception instanceof LockedAmountException) {
            return getErrorCode((LockedAmountException) exception);
        } else if (exception instanceof SavingsBalanceBelowZeroException) {
            return getErrorCode((SavingsBalanceBelowZeroException) exception);
        } else if (exception instanceof InvalidStateTransitionException) {
            // This is the loans-package InvalidStateTransitionException from the imports. The
            // savings type with the same simple name is tested further down by its fully qualified
            // name. Both map to INVALID_STATE_TRANSITION.
            return getErrorCode((InvalidStateTransitionException) exception);
        } else if (exception instanceof InvalidAccountStateException) {
            return getErrorCode((InvalidAccountStateException) exception);
        } else if (exception instanceof TransactionCannotBeReversedException) {
            return getErrorCode((TransactionCannotBeReversedException) exception);
        } else if (exception instanceof InvalidDocumentException) {
            return getErrorCode((InvalidDocumentException) exception);
        } else if (exception instanceof UnableToGenerateIdException) {
            return getErrorCode((UnableToGenerateIdException) exception);
        } else if (exception instanceof IOException) {
            // Any IOException, including its subclasses, becomes a bare 500 with INTERNAL_ERROR
            // and no source text.
            return getErrorCode((IOException) exception);
        } else if (exception instanceof InvalidCustomFieldValueException) {
            return getErrorCode((InvalidCustomFieldValueException) exception);
        } else if (exception instanceof TransactionLoggedForClosedTillException) {
            return getErrorCode((TransactionLoggedForClosedTillException) exception);
        } else if (exception instanceof TillTransactionPostingException) {
            return getErrorCode((TillTransactionPostingException) exception);
        } else if (exception instanceof LinkedTransactionCannotBeReversedException) {
            return getErrorCode((LinkedTransactionCannotBeReversedException) exception);
        } else if (exception instanceof ReverseDepositTransactionException) {
            return getErrorCode((ReverseDepositTransactionException) exception);
        } else if (exception instanceof LineOfCreditException) {
            // Line-of-credit errors are tested ahead of the generic loan and savings branches, so
            // a line-of-credit subtype gets the accumulated code and source from
            // getErrorCode(LineOfCreditException).
            return getErrorCode((LineOfCreditException) exception);
        } else if (exception instanceof LoanInterestRateChangeTransactionException) {
            return getErrorCode((LoanInterestRateChangeTransactionException) exception);
        } else if (exception instanceof LoanException) {
            // getErrorCode(LoanException) has no branch for lock errors and would answer 400
            // INTERNAL_ERROR. The lock check therefore sits inside this branch so lock reasons
            // keep their own codes.
            if (exception instanceof LockLoanAccountException) {
                return getErrorCode((LockLoanAccountException) exception);
            }
            // Any type tested further down the chain that is also a LoanException never reaches
            // its own branch. It is resolved here through the loan sub-dispatcher, whose fallback
            // is 400 with INTERNAL_ERROR.
            return getErrorCode((LoanException) exception);
        } else if (exception instanceof InvalidGuaranteesException) {
            return getErrorCode((InvalidGuaranteesException) exception);
        } else if (exception instanceof InvalidSavingsParametersException) {
            return getErrorCode((InvalidSavingsParametersException) exception);
        } else if (exception instanceof InvalidFeeException) {
            return getErrorCode((InvalidFeeException) exception);
        } else if (exception instanceof TransactionLimitExceededException) {
            return getErrorCode((TransactionLimitExceededException) exception);
        } else if (exception instanceof SavingsException) {
            // As with loans, a SavingsException subtype listed lower in the chain is caught here
            // first and goes through getErrorCode(SavingsException). That method handles only four
            // subtypes and returns 400 INTERNAL_ERROR for the rest.
            return getErrorCode((SavingsException) exception);
        } else if (exception instanceof InvalidDependentCustomFieldValueException) {
            return getErrorCode((InvalidDependentCustomFieldValueException) exception);
        } else if (exception instanceof BirthDateMissingException) {
            return getErrorCode((BirthDateMissingException) exception);
        } else if (exception instanceof DependentCustomFieldRequiredException) {
            return getErrorCode((DependentCustomFieldRequiredException) exception);
        } else if (exception instanceof InvalidRequestParameterException) {
            // The request-parameter exception carries its own ReturnCode and source, so the code
            // that throws it decides what the client sees.
            return getErrorCode((InvalidRequestParameterException) exception);
        } else if (exception instanceof JsonParseException) {
            // A JSON parse failure can carry an InvalidRequestParameterException as its cause, for
            // example when a value is rejected during deserialization. Unwrapping it one level
            // reports the specific parameter code instead of a generic syntax error.
            if (exception.getCause() instanceof InvalidRequestParameterException) {
                return getErrorCode((InvalidRequestParameterException) exception.getCause());
            }
            // The argument's static type here is Exception, so the getErrorCode(Exception)
            // overload is chosen and the result is 400 with INVALID_JSON_SYNTAX.
            return getErrorCode(exception);
        } else if (exception instanceof InvalidCommentException) {
            return getErrorCode((InvalidCommentException) exception);
        } else if (exception instanceof InvalidTransactionIdentifierException) {
            // Transaction identifier problems are reported as a 500 with INTERNAL_ERROR, not as a
            // client error.
            return getErrorCode((InvalidTransactionIdentifierException) exception);
        } else if (exception instanceof InvalidCustomFieldException) {
            return getErrorCode((InvalidCustomFieldException) exception);
        } else if (exception instanceof MissingRequiredCustomFieldValue) {
            return getErrorCode((MissingRequiredCustomFieldValue) exception);
        } else if (exception instanceof BaseTransactionChannelException) {
            return getErrorCode((BaseTransactionChannelException) exception);
        } else if (exception instanceof InvalidClientStateException) {
            return getErrorCode((InvalidClientStateException) exception);
        } else if (exception instanceof InvalidFieldEditException) {
            return getErrorCode((InvalidFieldEditException) exception);
        } else if (exception instanceof MissingCustomFieldEditRightsException) {
            return getErrorCode((MissingCustomFieldEditRightsException) exception);
        } else if (exception instanceof InvalidClientRoleException) {
            return getErrorCode((InvalidClientRoleException) exception);
        } else if (exception instanceof InvalidSavingsBackdate) {
            return getErrorCode((InvalidSavingsBackdate) exception);
        } else if (exception instanceof InvalidStateForWithdrawalException) {
            return getErrorCode((InvalidStateForWithdrawalException) exception);
        } else if (exception instanceof InvalidTransactionAmountException) {
            return getErrorCode((InvalidTransactionAmountException) exception);
        } else if (exception instanceof WithdrawPastOverdraftConstraintException) {
            return getErrorCode((WithdrawPastOverdraftConstraintException) exception);
        } else if (exception instanceof MaxWithdrawalAmountExceeded) {
            return getErrorCode((MaxWithdrawalAmountExceeded) exception);
        } else if (exception instanceof InvalidDepositAmountException) {
            return getErrorCode((InvalidDepositAmountException) exception);
        } else if (exception instanceof InvalidStateForDepositException) {
            return getErrorCode((InvalidStateForDepositException) exception);
        } else if (exception instanceof AccountingException) {
            return getErrorCode((AccountingException) exception);
        } else if (exception instanceof com.valbetra.savings.shared.rpc.exception.InvalidStateTransitionException) {
            return getErrorCode((com.valbetra.savings.shared.rpc.exception.InvalidStateTransitionException) exception);
        } else if (exception instanceof InvalidAccountException) {
            return getErrorCode((InvalidAccountException) exception);
        } else if (exception instanceof LoanInterestCannotBeAppliedException) {
            return getErrorCode((LoanInterestCannotBeAppliedException) exception);
        } else if (exception instanceof ExcessPaymentException) {
            return getErrorCode((ExcessPaymentException) exception);
        } else if (exception instanceof MinimumArrearsDaysNotReachedException) {
            return getErrorCode((MinimumArrearsDaysNotReachedException) exception);
        } else if (exception instanceof TransferCannotBeMadeException) {
            return getErrorCode((TransferCannotBeMadeException) exception);
        } else if (exception instanceof InvalidAccountStateForRepayments) {
            return getErrorCode((InvalidAccountStateForRepayments) exception);
        } else if (exception instanceof GuarantyCannotBeCollectedException) {
            return getErrorCode((GuarantyCannotBeCollectedException) exception);
        } else if (exception instanceof FuturePaymentException) {
            return getErrorCode((FuturePaymentException) exception);
        } else if (exception instanceof CannotChangeTillBalanceException) {
            return getErrorCode((CannotChangeTillBalanceException) exception);
        } else if (exception instanceof IDAlreadyInUseException) {
            return getErrorCode((IDAlreadyInUseException) exception);
        } else if (exception instanceof InvalidStartDateEndDateOrderException) {
            return getErrorCode((InvalidStartDateEndDateOrderException) exception);
        } else if (exception instanceof ClientException) {
            return getErrorCode((ClientException) exception);
        } else if (exception instanceof DepositAmountExceedsOpeningBalanceException) {
            return getErrorCode((DepositAmountExceedsOpeningBalanceException) exception);
        } else if (exception instanceof AccountHasRemainingBalanceException) {
            return getErrorCode((AccountHasRemainingBalanceException) exception);
        } else if (exception instanceof ClientInAGroupException) {
            return getErrorCode((ClientInAGroupException) exception);
        } else if (exception instanceof DatabaseBackupInProgressException) {
            return getErrorCode((DatabaseBackupInProgressException) exception);
        } else if (exception instanceof InvalidTaskException) {
            return getErrorCode((InvalidTaskException) exception);
        } else if (exception instanceof DisbursementDetailsException) {
            return getErrorCode((DisbursementDetailsException) exception);
        } else if (exception instanceof DuplicateClientException) {
            return getErrorCode((DuplicateClientException) exception);
        } else if (exception instanceof MaxClientsReachedException) {
            return getErrorCode((MaxClientsReachedException) exception);
        } else if (exception instanceof InvalidIdentificationDocumentException) {
            return getErrorCode((InvalidIdentificationDocumentException) exception);
        } else if (exception instanceof RequiredIdDocumentMissingException) {
            return getErrorCode((RequiredIdDocumentMissingException) exception);
        } else if (exception instanceof InvalidAddressException) {
            return getErrorCode((InvalidAddressException) exception);
        } else if (exception instanceof InsufficientGuaranteesException) {
            return getErrorCode((InsufficientGuaranteesException) exception);
        } else if (exception instanceof RescheduleLoanAccountException) {
            return getErrorCode((RescheduleLoanAccountException) exception);
        } else if (exception instanceof DeleteCustomFieldException) {
            return getErrorCode((DeleteCustomFieldException) exception);
        } else if (exception instanceof DeleteGroupMemberException) {
            return getErrorCode((DeleteGroupMemberException) exception);
        } else if (exception instanceof DeleteWithTasksAttachedException) {
            return getErrorCode((DeleteWithTasksAttachedException) exception);
        } else if (exception instanceof DeleteWithDocumentsAttachedException) {
            return getErrorCode((DeleteWithDocumentsAttachedException) exception);
        } else if (exception instanceof OwnerHasLinesOfCreditException) {
            return getErrorCode((OwnerHasLinesOfCreditException) exception);
        } else if (exception instanceof OwnerInCustomFieldValueException) {
            return getErrorCode((OwnerInCustomFieldValueException) exception);
        } else if (exception instanceof GuarantorsCannotBeDeletedException) {
            return getErrorCode((GuarantorsCannotBeDeletedException) exception);
        } else if (exception instanceof UndefinedExchangeRateException) {
            return getErrorCode((UndefinedExchangeRateException) exception);
        } else if (exception instanceof IncompatibleAccountCurrenciesException) {
            return getErrorCode((IncompatibleAccountCurrenciesException) exception);
        } else if (exception instanceof ObjectNotFoundException) {
            return getErrorCode((ObjectNotFoundException) exception);
        } else if (exception instanceof PrepaymentNotAllowedException) {
            return getErrorCode((PrepaymentNotAllowedException) exception);
        } else if (exception instanceof ReverseBulkTransactionsException) {
            return getErrorCode((ReverseBulkTransactionsException) exception);
        } else if (exception instanceof ReapplyBulkTransactionsException) {
            return getErrorCode((ReapplyBulkTransactionsException) exception);
        } else if (exception instanceof BaseWrapperException) {
            return getErrorCode((BaseWrapperException) exception);
        } else if (exception instanceof InvalidExchangeRateException) {
            return getErrorCode((InvalidExchangeRateException) exception);
        } else if (exception instanceof UndoLoanAccountClosureException) {
            return getErrorCode((UndoLoanAccountClosureException) exception);
        } else if (exception instanceof AccountsLinkException) {
            return getErrorCode((AccountsLinkException) exception);
        } else if (exception instanceof CentreAssignmentException) {
            return getErrorCode((CentreAssignmentException) exception);
        } else if (exception instanceof BranchAssignmentException) {
            return getErrorCode((BranchAssignmentException) exception);
        } else if (exception instanceof InvalidPasswordException) {
            return getErrorCode((InvalidPasswordException) exception);
        } else if (exception instanceof InvalidEmailAddressException) {
            return getErrorCode((InvalidEmailAddressException) exception);
        } else if (exception instanceof InvalidActionForCurrentLoggedInUserException) {
            return getErrorCode((InvalidActionForCurrentLoggedInUserException) exception);
        } else if (exception instanceof UsernameAlreadyExistsException) {
            return getErrorCode((UsernameAlreadyExistsException) exception);
        } else if (exception instanceof MaxUsersReachedException) {
            return getErrorCode((MaxUsersReachedException) exception);
        } else if (exception instanceof InvalidStateForBeginMaturityDateException) {
            return getErrorCode((InvalidStateForBeginMaturityDateException) exception);
        } else {
            // Fallback for anything unlisted, including null: 500 status with INTERNAL_ERROR and
            // no source.
            return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * Only CENTRE_IS_NOT_ACTIVE is a client error. Every other reason becomes
     * internalServerError(). A null reason makes the enum switch throw NullPointerException before
     * any case is reached.
     */
    private static ApiHandlerResponseImpl getErrorCode(final CentreAssignmentException exception) {
        switch (exception.getReason()) {
            case CENTRE_IS_NOT_ACTIVE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CENTRE_IS_NOT_ACTIVE);
            default:
                return ApiHandlerResponseImpl.internalServerError();
        }
    }

    /**
     * Mirrors the centre handler: BRANCH_IS_NOT_ACTIVE gives 400, and every other reason falls to
     * a 500.
     */
    private static ApiHandlerResponseImpl getErrorCode(final BranchAssignmentException exception) {
        switch (exception.getReason()) {
            case BRANCH_IS_NOT_ACTIVE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.BRANCH_IS_NOT_ACTIVE);
            default:
                return ApiHandlerResponseImpl.internalServerError();
        }
    }

    /**
     * Unmatched reasons break out of the switch and reach the 500 after it. The two cases with a
     * fixed English source are the ones whose ReturnCode alone does not say which rule was broken.
     */
    private static ApiHandlerResponseImpl getErrorCode(final AccountsLinkException exception) {
        switch (exception.getReason()) {
            case LOAN_ACCOUNT_ALREADY_LINKED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.ACCOUNT_ALREADY_LINKED);
            case CURRENCIES_NOT_MATCHING:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CURRENCY_NOT_MATCHING);
            case PRODUCT_DOES_NOT_ALLOW_LINKING:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.PRODUCT_DOES_NOT_ALLOW_LINKING);
            case INVALID_SAVINGS_PRODUCT_ACCOUNTING_STATE:
                return ApiHandlerResponseImpl
                        .badRequest(ReturnCode.DIFFERENT_ACCOUNTING_STATE_BETWEEN_INVOLVED_PRODUCTS);
            case INVALID_SAVINGS_ACCOUNT_HOLDER:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_SAVINGS_ACCOUNT_HOLDER,
                        "The linking should be done only between account under same account holder");
            case UNLINKABLE_SAVINGS_PRODUCT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.UNLINKABLE_SAVINGS_PRODUCT,
                        "The savings product is not accepted by the loan product for linking.");
            default:
                break;
        }
        return ApiHandlerResponseImpl.internalServerError();
    }

    /**
     * Three reasons share one message built from the reason's own text. The length reason also
     * appends the required length, so the client learns the minimum it failed to meet.
     */
    private static ApiHandlerResponseImpl getErrorCode(final InvalidPasswordException exception) {
        switch (exception.getReason()) {
            case PASSWORD_CONTAINS_USERNAME:
            case PASSWORD_NEEDS_TO_BE_ALPHANUMERIC:
            case SAME_PASSWORD:
                // The reason is read again instead of reusing the switch value; its toString goes
                // into ErrorSourceMessages.invalidUserPassword as the detail.
                String reason = exception.getReason().toString();
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_PASSWORD,
                        ErrorSourceMessages.invalidUserPassword(reason));
            case PASSWORD_LENGTH_LESS_THAN_MIN:
                // Example: a required length of 8 gives "" + 8 = "8".
                // StringUtils.getStringInBrackets wraps that text, and the result is appended
                // straight after the reason text.
                String lessThanMinReason = exception.getReason().toString()
                        + StringUtils.getStringInBrackets("" + exception.getRequiredLength());
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_PASSWORD,
                        ErrorSourceMessages.invalidUserPassword(lessThanMinReason));
            default:
                return ApiHandlerResponseImpl.internalServerError();
        }
    }

    /**
     * This exception is switched on getAction rather than getReason. Each action maps to a 400,
     * and unknown actions give a 500.
     */
    private static ApiHandlerResponseImpl getErrorCode(
            final InvalidActionForCurrentLoggedInUserException exception) {
        switch (exception.getAction()) {
            case CANNOT_MANAGE_USER_BRANCH:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_MANAGE_USER_BRANCH);
            case NOT_ENOUGH_PRIVILDGES_FOR_CHANGING_USER_SETTINGS:
                return ApiHandlerResponseImpl
                        .badRequest(ReturnCode.NOT_ENOUGH_PRIVILDGES_FOR_CHANGING_USER_SETTINGS);
            case ONLY_ONE_ROLE_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.ONLY_ONE_ROLE_ALLOWED);
            case MISSING_ASSIGNED_BRANCH:
                // A missing assigned branch reuses MISSING_BRANCH_KEY, the same code
                // getErrorCode(AssignmentRequiredException) gives for a missing branch assignment.
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MISSING_BRANCH_KEY);
            case CANNOT_CREATE_ADMIN_USER_BY_REGULAR_USER:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.NOT_ENOUGH_PRIVILEDGES_TO_CREATE_ADMIN_USER);
            case CANNOT_HAVE_NEGATIVE_TRANSACTION_LIMITS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_HAVE_NEGATIVE_TRANSACTION_LIMITS);
            case CANNOT_HAVE_ADMIN_WITHOUT_FULL_BRANCHES_ACCESS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_HAVE_ADMIN_WITHOUT_FULL_BRANCHES_ACCESS,
                        "Cannot have administrator user and not having access to all branches");
            case CANNOT_HAVE_OFFICER_ADMIN_WITHOUT_MANAGE_OTHER_ENTITIES_ACCESS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_HAVE_OFFICER_ADMIN_WITHOUT_MANAGE_OTHER_ENTITIES_ACCESS,
                        "Cannot have officer administrator user and not having access to other officer's entities");
            case INCONSISTENT_CAN_MANAGE_ALL_BRANCHES_WITH_CAN_MANAGE_OTHER_ENTITIES_OPTIONS_WITH_ROLE:
                // The message names the two request fields, canManageAllBranches and
                // canManageEntitiesAssignedToOtherOfficers, so the client can see which pair of
                // flags conflicts with the chosen role.
                String inconsistentValuesMessage = ErrorSourceMessages.inconsistentValuesForCanManageFields("canManageAllBranches",
                        "canManageEntitiesAssignedToOtherOfficers");
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_CAN_MANAGE_BRANCHES_WITH_CAN_MANAGE_ENTITIES,
                        inconsistentValuesMessage);
            default:
                return ApiHandlerResponseImpl.internalServerError();
        }
    }

    /**
     * The exception's contents are not read; reaching the user limit always yields 400 with
     * MAX_USER_LIMIT_REACHED.
     */
    private static ApiHandlerResponseImpl getErrorCode(final MaxUsersReachedException exception) {

        return ApiHandlerResponseImpl.badRequest(ReturnCode.MAX_USER_LIMIT_REACHED);
    }

    /**
     * Fixed mapping: a duplicate username always answers 400 with USERNAME_ALREADY_EXISTS,
     * whatever the exception holds.
     */
    private static ApiHandlerResponseImpl getErrorCode(final UsernameAlreadyExistsException exception) {

        return ApiHandlerResponseImpl.badRequest(ReturnCode.USERNAME_ALREADY_EXISTS);
    }

    /**
     * The two reasons split "address taken" from "malformed address"; any other reason gives a
     * 500.
     */
    private static ApiHandlerResponseImpl getErrorCode(final InvalidEmailAddressException exception) {
        switch (exception.getReason()) {
            case EMAIL_ALREADY_REGISTERED_WITH_ANOTHER_USER:
                return ApiHandlerResponseImpl
                        .badRequest(ReturnCode.EMAIL_ADDRESS_ALREADY_REGISTERED_WITH_ANOTHER_USER);
            case INVALID_EMAIL_ADDRESS_FORMAT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.EMAIL_ADDRESS_FORMAT_IS_INVALID);
            default:
                return ApiHandlerResponseImpl.internalServerError();
        }
    }

    /**
     * Object lookups that fail surface as 404 with OBJECT_NOT_FOUND, whatever object was missing.
     */
    private static ApiHandlerResponseImpl getErrorCode(ObjectNotFoundException exception) {
        return ApiHandlerResponseImpl.notFound(ReturnCode.OBJECT_NOT_FOUND);
    }

    /**
     * Catch-all overload picked whenever the argument's static type is plain Exception. In the
     * dispatcher that happens only on the JsonParseException path, hence the JSON-syntax code.
     */
    private static ApiHandlerResponseImpl getErrorCode(Exception exception) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_JSON_SYNTAX);
    }

    /**
     * Unlike most reason switches here, an unmapped reason is still a client error: 400 with
     * INVALID_EXCHANGE_RATE_VALUE.
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidExchangeRateException exception) {
        switch (exception.getReason()) {
            case TO_CODE_SAME_AS_FROM_CODE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.RATE_TO_SAME_CURRENCY);
            case RATE_NOT_SET:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.RATE_NOT_SET);
            case INCONSISTENT_START_DATE_WITH_TRANSACTIONS:
                return ApiHandlerResponseImpl
                        .badRequest(ReturnCode.INCONSISTENT_START_DATE_WITH_TRANSACTIONS);
            case BUY_RATE_GRATER_THAN_SELL_RATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.BUY_RATE_GREATER_THAN_SELL_RATE);
            case DATE_BEFORE_LAST_RATE_DATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DATE_BEFORE_LAST_RATE_DATE);
            default:
            return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_EXCHANGE_RATE_VALUE);
        }

    }

    /**
     * 
     * @param exception
     * @return {@link ReturnCode#CURRENCY_NOT_MATCHING} code
     */
    public static ApiHandlerResponseImpl getErrorCode(IncompatibleAccountCurrenciesException exception) {
        // Public so other API code can map a currency mismatch the same way;
        // AccountsLinkException's CURRENCIES_NOT_MATCHING reason yields the same code.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.CURRENCY_NOT_MATCHING);
    }

    /**
     * Both named reasons get their own code. The default gives the same code as the max-period
     * case, so any reason besides the GL-closure one reads as
     * CLOSURE_DATE_AFTER_MAX_ALLOWED_UNDO_CLOSURE_PERIOD.
     */
    public static ApiHandlerResponseImpl getErrorCode(UndoLoanAccountClosureException exception) {
        switch (exception.getReason()) {
            case CLOSURE_DATE_BEFORE_GL_ACCOUNT_CLOSURE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CLOSURE_DATE_BEFORE_GL_ACCOUNT_CLOSURE);
            case CLOSURE_DATE_AFTER_MAX_ALLOWED__UNDO_CLOSURE_PERIOD:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CLOSURE_DATE_AFTER_MAX_ALLOWED_UNDO_CLOSURE_PERIOD);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CLOSURE_DATE_AFTER_MAX_ALLOWED_UNDO_CLOSURE_PERIOD);
        }
    }

    /**
     * 
     * @param exception
     * @return {@link ReturnCode#UNDEFINED_EXCHANGE_RATE_FOR_CURRENCY} code
     */
    public static ApiHandlerResponseImpl getErrorCode(UndefinedExchangeRateException exception) {
        // The source names the target currency and the requested date's string form, so the client
        // knows which rate to define. getRequestedDate() is dereferenced, so a null date would
        // throw NullPointerException while the response is being built.
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST,
                ReturnCode.UNDEFINED_EXCHANGE_RATE_FOR_CURRENCY,
                ErrorSourceMessages.noExchangeRateForCurrencyAtGivenDate(exception.getToCurrencyCode(),
                        exception.getRequestedDate().toString()));
    }

    /**
     * @param exception
     * @return {@link ReturnCode#DATABASE_BACKUP_IN_PROGRESS} code
     */
    public static ApiHandlerResponseImpl getErrorCode(DatabaseBackupInProgressException exception) {
        // Uses the exception message as the source, so the wording shown to clients comes from
        // wherever the exception was created.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.DATABASE_BACKUP_IN_PROGRESS, exception.getMessage());
    }

    /**
     * @param exception
     * @return invalid parameter error code and return code defined for the exception
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidRequestParameterException exception) {
        // Status is always 400. Both the ReturnCode and the source come from the exception, so
        // callers that throw it choose the exact error shown.
        ReturnCode exceptionCode = exception.getReturnCode();
        String exceptionSource = exception.getErrorSource();
        return ApiHandlerResponseImpl.badRequest(exceptionCode, exceptionSource);
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(LoanException exception) {
        // The first matching subtype wins, so order matters. Subtypes not listed, and a
        // LoanWrapperException whose action exception is itself, fall through to 400 with
        // INTERNAL_ERROR.
        if (exception instanceof LoanTrancheException) {
            return getErrorCode((LoanTrancheException) exception);
        } else if (exception instanceof CustomRepaymentsScheduleException) {
            return getErrorCode((CustomRepaymentsScheduleException) exception);
        } else if (exception instanceof BalloonPaymentLoanException) {
            return getErrorCode((BalloonPaymentLoanException) exception);
        } else if (exception instanceof LoanWrapperException) {
            LoanWrapperException wrapperException = (LoanWrapperException) exception;
            // The identity check stops endless recursion when a wrapper returns itself as the
            // action exception. A null action exception passes the check and reaches
            // getErrorResponse, which answers 500 for null.
            if (wrapperException != wrapperException.getActionException()) {
                return getErrorResponse(wrapperException.getActionException());
            }
        } else if (exception instanceof DisbursementWithZeroLoanAmountException) {
            return getErrorCode((DisbursementWithZeroLoanAmountException) exception);
        } else if (exception instanceof InvalidInvestorFundsException) {
            return getErrorCode((InvalidInvestorFundsException) exception);
        } else if (exception instanceof InvalidRepaymentScheduleException) {
            return getErrorCode((InvalidRepaymentScheduleException) exception);
        } else if (exception instanceof NegativePrincipalForRepaymentException) {
            return getErrorCode((NegativePrincipalForRepaymentException) exception);
        } else if (exception instanceof InvalidRepaymentScheduleException) {
            return getErrorCode((InvalidRepaymentScheduleException) exception);
        } else if (exception instanceof ExcessPaymentException) {
            return getErrorCode((ExcessPaymentException) exception);
        } else if (exception instanceof LoanDisbursementException) {
            // Disbursement errors are resolved here and not in getErrorResponse, so their
            // amount-based message is built only when the loan sub-dispatcher reaches this branch.
            return getErrorCode((LoanDisbursementException) exception);
        } else if (exception instanceof DisbursementDetailsException) {
            return getErrorCode((DisbursementDetailsException) exception);
        } else if (exception instanceof PrincipalPaymentAccountSettingsException) {
            return getErrorCode((PrincipalPaymentAccountSettingsException) exception);
        } else if (exception instanceof InvalidLoanAccountStateTransitionException) {
            return getErrorCode((InvalidLoanAccountStateTransitionException) exception);
        }

        // The loan fallback keeps a 400 status with INTERNAL_ERROR, unlike getErrorResponse's own
        // fallback, which sends a 500.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
    }

    /**
     * Posting a journal entry before an accounting closure date always maps to
     * JOURNAL_ENTRY_BEFORE_CLOSURE with no source text.
     */
    private static ApiHandlerResponseImpl getErrorCode(GLJournalEntryBeforeClosureException exception) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.JOURNAL_ENTRY_BEFORE_CLOSURE);
    }

    /**
     * @param e
     * @return applicable api error code
     */
    public static ApiHandlerResponse getErrorCode(CustomFieldNotAvailableForEntityException e) {
        // Declared to return the ApiHandlerResponse interface rather than the implementation. The
        // custom field id is passed as the source so the client knows which field the entity type
        // does not allow.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_NOT_AVAILABLE_FOR_ENTITY,
                e.getCustomFieldId());
    }

    /**
     * Entry-date reasons: a later unreversed transaction or a future date are client errors, and
     * unknown reasons become INVALID_DATE.
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidTransactionEntryDateException exception) {
        switch (exception.getReason()) {
            case UNREVERSED_TRANSACTION_LOGGED_AFTER_ENTRY_DATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.ENTRY_DATE_BEFORE_OTHER_TRANSACTION);
            case FUTURE_ENTRY_DATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.BACKDATE_SET_IN_THE_FUTURE);
            case TRANSACTION_LOGGED_AFTER_NOT_DISBURSED_TRANCHE:
                // This reason keeps a specific ReturnCode but is sent with a 500 status, unlike
                // the other entry-date reasons.
                return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR,
                        ReturnCode.TRANSACTION_LOGGED_AFTER_NOT_DISBURSED_TRANCHE);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_DATE);
        }
    }

    /**
     * Most reasons attach the custom field id as the source. ID_NOT_UNIQUE and
     * INVALID_FORMAT_FOR_ID share INVALID_CUSTOM_FIELD_ID without it, while ID_TOO_LONG gives the
     * same code with the id.
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidCustomFieldException e) {
        switch (e.getReason()) {
            case ID_NOT_UNIQUE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CUSTOM_FIELD_ID);
            case NAME_NOT_UNIQUE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_NAME_NOT_UNIQUE,
                        e.getCustomFieldId());
            case ID_TOO_LONG:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CUSTOM_FIELD_ID, e.getCustomFieldId());
            case CUSTOM_FIELD_USAGE_CHANGE_NOT_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_USAGE_CHANGE_NOT_ALLOWED,
                        e.getCustomFieldId());
            case DATATYPE_OR_TYPE_CHANGED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DATATYPE_OR_TYPE_CHANGED,
                        e.getCustomFieldId());
            case DUPLICATE_CUSTOM_FIELD_SELECTION_VALUE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUPLICATE_CUSTOM_FIELD_VALUES, e.getCustomFieldId());
            case CUSTOM_FIELD_SET_NULL:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_SET_NULL, e.getCustomFieldId());
            case CUSTOM_FIELD_SET_CHANGE_NOT_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_SET_CHANGE_NOT_ALLOWED,
                        e.getCustomFieldId());
            case INVALID_CUSTOM_FIELD_LINKED_ENTITY_KEY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CUSTOM_FIELD_ENTITY_KEY,
                        e.getCustomFieldId());
            case INVALID_FORMAT_FOR_ID:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CUSTOM_FIELD_ID);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * Same code and source shape as the CUSTOM_FIELD_REQUIRED reason in
     * getErrorCode(InvalidCustomFieldValueException), so a missing required value reads alike from
     * either exception.
     */
    private static ApiHandlerResponseImpl getErrorCode(MissingRequiredCustomFieldValue e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.REQUIRED_CUSTOM_FIELD_MISSING, e.getCustomFieldId());
    }

    /**
     * Always a 500 with INTERNAL_ERROR; the exception's contents are not consulted.
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidTransactionIdentifierException exception) {
        return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR);
    }

    /**
     * An invalid reduce amount is reported as a balance outside constraints, an inactive account
     * as an invalid state, and anything else as 400 INTERNAL_ERROR.
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidReduceAmountForAccountException exception) {
        switch (exception.getReason()) {
            case INVALID_AMOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.ACCOUNT_BALANCE_OUTSIDE_CONSTRAINTS);
            case INACTIVE_ACCOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * Missing GL account setup for a financial resource is a 400, since the request cannot be
     * posted until that setup exists.
     */
    private static ApiHandlerResponseImpl getErrorCode(UndefinedGLAccountForFinancialResourceException exception) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.UNDEFINED_ACCOUNT_FOR_FINANCIAL_RESOURCE_ERROR);
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidRepaymentScheduleException exception) {
        // Most schedule reasons map one-to-one to a code of similar name. EDITING_FEES_NOT_ALLOWED
        // maps to FEE_NOT_ALLOWED, and only the applied-interest reason adds a fixed explanation.
        switch (exception.getReason()) {
            case EDITING_REPAYMENTS_NOT_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.EDITING_REPAYMENTS_NOT_ALLOWED);
            case EDITING_DATE_NOT_IN_CENTER_MEETING_DAY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.EDITING_DATE_NOT_IN_CENTER_MEETING_DAY);
            case BALANCE_OUTSIDE_CONSTRAINTS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.ACCOUNT_BALANCE_OUTSIDE_CONSTRAINTS);
            case INTEREST_BALANCE_CANT_BE_EDITED_AT_SPECIFIED_DATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_BALANCE_CANT_BE_EDITED_AT_SPECIFIED_DATE);
            case APPLIED_INTEREST_BALANCE_CANNOT_BE_REALLOCATED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.APPLIED_INTEREST_BALANCE_CANNOT_BE_REALLOCATED, 
                        "Cannot reallocate applied interest on or from next installments.");
            case NEGATIVE_BALANCE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.NEGATIVE_BALANCE);
            case NON_POSITIVE_TOTAL_BALANCE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.NON_POSITIVE_TOTAL_BALANCE);
            case EDITING_FEES_NOT_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.FEE_NOT_ALLOWED);
            case REPAYMENT_HAS_INTEREST_APPLIED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.REPAYMENT_HAS_INTEREST_APPLIED);
            case REPAYMENT_WAS_FULLY_PAID:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.REPAYMENT_WAS_FULLY_PAID);
            case INVALID_DUE_DATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_DUE_DATE);
            case DUE_DATE_BEFORE_ACCOUNTING_CLOSURE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUE_DATE_BEFORE_ACCOUNTING_CLOSURE);
            case DUE_DATE_BEFORE_LOGGED_TRANSACTION:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUE_DATE_BEFORE_LOGGED_TRANSACTION);
            case DUE_DATE_BEFORE_FEE_AMORTIZATION:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUE_DATE_BEFORE_FEE_AMORTIZATION);
            case AUTOMATICALLY_ADDED_INSTALLEMENTS_ARE_NOT_EDITABLE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.AUTOMATICALLY_ADDED_INSTALLEMENTS_ARE_NOT_EDITABLE);
            case PURE_GRACE_REPAYMENTS_ARE_NOT_EDITABLE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.PURE_GRACE_INSTALLMENT_ARE_NOT_EDITABLE);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * Only the missing officer key is a 400. Every other reason is treated as a permissions
     * failure and answered with the standard 403.
     */
    private static ApiHandlerResponseImpl getErrorCode(CreditOfficerNotAuthorizedFilterException e) {
        switch (e.getReason()) {
            case MISSGING_OFFICER_KEY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MISSING_CREDIT_OFFICER_KEY);
            default:
                return ApiHandlerResponseImpl.forbiddenInvalidPermissionsResponse();
        }
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    private static ApiHandlerResponseImpl getErrorCode(NotAuthorizedException exception) {
        // StringUtils.isEmpty decides whether the message is worth forwarding. A non-empty message
        // becomes the 403 detail; otherwise the default 403 response is used.
        if (!StringUtils.isEmpty(exception.getMessage())) {
            return ApiHandlerResponseImpl.forbiddenInvalidPermissionsResponse(exception.getMessage());
        }
        return ApiHandlerResponseImpl.forbiddenInvalidPermissionsResponse();
    }

    /**
     * @param e
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidFirstRepaymentDateException e) {
        // The three offset reasons collapse into one product-offset code, since the client fixes
        // them all the same way by moving the first repayment date.
        switch (e.getReason()) {
            case BEFORE_DISBURSEMENT_DATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_FIRST_REPAYMENT_DUE_DATE);
            case RESCHEDULED_REPAYMENT_BEFORE_DISBURSEMENT_DATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.RESCHEDULED_REPAYMENT_BEFORE_DISBURSEMENT_DATE);
            case INCONSISTENT_WITH_MAX_OFFSET:
            case INCONSISTENT_WITH_MIN_OFFSET:
            case INCONSISTENT_WITH_MIN_MAX_OFFSET:
                return ApiHandlerResponseImpl
                        .badRequest(ReturnCode.INCONSISTENT_FIRST_REPAYMENT_DATE_WITH_PRODUCT_OFFSET);
            case INCONSISTENT_WITH_FIXED_DAYS_OF_MONTH:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_WITH_FIXED_DAYS_OF_MONTH);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * 
     * @param e
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidLoanParamatersException e) {
        // The null check must precede the switch: switching on a null enum throws
        // NullPointerException. A missing reason is reported as LOAN_PRODUCT_MISMATCH.
        InvalidLoanParamatersException.Reason reasonType = e.getType();
        if (reasonType == null) {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.LOAN_PRODUCT_MISMATCH);
        }
        switch (reasonType) {
            case LOAN_AMOUNT_DECIMALS_NOT_ALLOWED_WITH_ROUNDING:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.LOAN_AMOUNT_DECIMALS_NOT_ALLOWED_WITH_ROUNDING);
            case LOAN_AMOUNT_OUTSIDE_CONSTRAINTS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_AMOUNT);
            case INTEREST_RATE_OUTSIDE_CONSTRAINTS:
            case NON_POSITIVE_INTEREST_RATE:
                // A rate outside product limits and a non-positive rate both read as
                // INVALID_INTEREST_RATE; the response does not tell them apart.
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_INTEREST_RATE);
            case NUMBER_OF_REPAYMENTS_OUTSIDE_CONSTRAINTS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_INSTALLMENTS);
            case GRACE_PERIOD_LENGTH_OUTSIDE_CONSTRAINTS:
            case NON_POSITIVE_GRACE_PERIOD:
            case GRACE_PERIOD_NOT_ALLOWED_BY_PRODUCT:
                // Three grace-period reasons (outside limits, non-positive, not allowed by
                // product) share INVALID_GRACE_PERIOD.
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_GRACE_PERIOD);
            case GRACE_INSTALLMENTS_IS_OVER_NUM_INSTALLMENT:
                // No dedicated ReturnCode exists in this mapping for too many grace installments,
                // so invalidParametersResponse carries a plain-text description instead.
                return ApiHandlerResponseImpl.invalidParametersResponse("grace installments is over number of installments");
            case INVALID_FIRST_REPAYMENT_DATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_FIRST_REPAYMENT_DUE_DATE);
            case REPAYMENT_PERIOD_COUNT_MISMATCH:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_REPAYMENT_FREQUENCY);
            case PRINCIPAL_PAYMENT_INTERVAL_MISMATCH:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_PRINCIPAL_REPAYMENT_INVERVAL);
            case INEXISTING_REPAYMENT_PERIOD:
                return ApiHandlerResponseImpl.invalidParametersResponse("inexisting repayment period");
            case PENALTY_RATE_OUTSIDE_CONSTRAINTS:
            case INVALID_PENALTY_RATE:
            case NON_POSITIVE_PENALTY_RATE:
                // Out-of-constraints, invalid and non-positive penalty rates all collapse into
                // INVALID_PENALTY_RATE.
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_PENALTY_RATE);
            case MISSING_FIXED_DAYS_OF_MONTH:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MISSING_FIXED_DAYS_OF_MONTH);
            case FIXED_DAYS_OF_MONTH_MISMATCH:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_WITH_FIXED_DAYS_OF_MONTH);
            case INVESTOR_FUNDED_LOAN_ACCOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.ORIGINAL_ACCOUNT_HAS_FUNDS);
            case INVALID_PRODUCT_WITH_FUNDING_SOURCE_DISABLED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_PRODUCT_WITH_FUNDING_SOURCE_DISABLED);
            case INEXISTING_ARREARS_TOLERANCE_PERIOD:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.REQUIRED_ARREARS_TOLERANCE_PERIOD_MISSING);
            case NON_POSITIVE_ARREARS_TOLERANCE_PERIOD:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.NEGATIVE_ARREARS_TOLERANCE_PERIOD);
            case ARREARS_TOLERANCE_PERIOD_OUTSIDE_CONSTRAINTS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.ARREARS_TOLERANCE_PERIOD_OUTSIDE_CONSTRAINTS);

            default:
                // Unmapped reasons still count as bad parameters; the reason's text becomes the
                // detail, so a new reason shows its name rather than a 500.
                return ApiHandlerResponseImpl.invalidParametersResponse(reasonType.toString());
        }
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(InexistingActiveIndexRateException exception) {

        // Guards direct callers of this public method. From getErrorResponse the argument is never
        // null, because instanceof is false for null.
        if (exception == null) {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }

        switch (exception.getReason()) {
            case DATE_BEFORE_ACTIVE_INDEX_INTEREST_RATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.NO_INDEX_RATE_AVAILABLE);

            // Tax and withholding-tax dates before an active rate share NO_TAX_RATE_AVAILABLE,
            // separate from the index-rate code above.
            case DATE_BEFORE_ACTIVE_TAX_RATE:
            case DATE_BEFORE_ACTIVE_WITHHOLDING_TAX_RATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.NO_TAX_RATE_AVAILABLE);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    public static ApiHandlerResponseImpl getErrorCode(LoanDisbursementException exception) {
        switch (exception.getReason()) {
            case LOCKED_LOAN_ACCOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_DISBURSE_LOCKED_ACCOUNTS);
            case AMOUNT_MORE_THAN_AVAILABLE_AMOUNT:
                // Both amounts are BigDecimal values with trailing zeros stripped and printed in
                // plain notation. Example: 1500.00 strips to 1.5E+3, and toPlainString prints
                // "1500", so no exponent or ".00" reaches the client.
                String errorSource = ErrorSourceMessages.moreThanAvailableAmountWasProvided(
                        exception.getAvailableAmount().getAmount().stripTrailingZeros().toPlainString(),
                        exception.getTotalDisbursedAmount().getAmount().stripTrailingZeros().toPlainString());
                return ApiHandlerResponseImpl.badRequest(ReturnCode.AMOUNT_MORE_THAN_CURRENT_AVAILABLE_AMOUNT,
                        errorSource);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * Each disbursement-detail reason maps to its own code; some code names keep spellings that
     * differ from the reason, such as FESS and AVALAIBLE, so match on the code constant, not its
     * spelling.
     */
    public static ApiHandlerResponseImpl getErrorCode(DisbursementDetailsException exception) {
        switch (exception.getReason()) {
            case FIRST_REPAYMENT_DATE_BEFORE_EXPECTED_DISBURSEMENT_DATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.FIRST_REPAYMENT_DATE_BEFORE_EXPECTED_DISBURSEMENT_DATE);
            case FEE_AMOUNT_ALREADY_DEFINED_IN_PRODUCT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_FEE_AMOUNT_WITH_PRODUCT_FEE);
            case DEDUCTED_FEES_TOTAL_MORE_THAN_LOAN_AMOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DEDUCTED_FEES_TOTAL_MORE_THAN_LOAN_AMOUNT);
            case NO_CAPITALIZED_DISBURSEMENT_FEES_WHEN_ZERO_LOAN_AMOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.NO_CAPITALIZED_DISBURSEMENT_FESS_WHEN_ZERO_LOAN_AMOUNT);
            case DISBURSE_TO_SAVINGS_NOT_AVALAIBLE_WITH_INVESTOR_FUNDS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DISBURSE_TO_SAVINGS_NOT_AVALAIBLE_WITH_INVESTOR_FUNDS);
            case FEE_NOT_ACTIVE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.FEE_NOT_ACTIVE);
            case TRANSACTION_CHANNEL_IS_MANDATORY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANSACTION_CHANNEL_IS_MANDATORY);
            case TRANSACTION_CHANNEL_NOT_AVAILABLE_WHEN_DISBURSE_TO_SAVINGS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANSACTION_CHANNEL_NOT_AVAILABLE_WHEN_DISBURSE_TO_SAVINGS);
            case CUSTOM_AMOUNT_IS_MANDATORY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_AMOUNT_IS_MANDATORY);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * A custom schedule whose principal total disagrees with the loan amount; the
     * INVALID_TOTAL_PRINCIPAL reason of CustomRepaymentsScheduleException returns the same code.
     */
    public static ApiHandlerResponseImpl getErrorCode(InconsistentScheduleWithLoanAmountException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_SCHEDULE_PRINCIPAL_DUE_WITH_LOAN_AMOUNT);
    }

    /**
     * A centre meeting day that lands on a non-working day is reported with a fixed code and no
     * source.
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidNonWorkingDayException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.CENTRE_MEETING_DAY_IN_NON_WORKING_DAY);
    }

    /**
     * Fixed mapping used both from getErrorResponse and from the loan sub-dispatcher.
     */
    public static ApiHandlerResponseImpl getErrorCode(NegativePrincipalForRepaymentException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.NEGATIVE_PRINCIPAL_FOR_INSTALLMENT);
    }

    /**
     * An invalid repayment due day always yields 400 with INVALID_REPAYMENT_DUE_DAY, whatever the
     * exception holds.
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidRepaymentDueDay e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_REPAYMENT_DUE_DAY);
    }

    /**
     * Returns the applicable Api Error for the specified exception
     * 
     * @param exception
     */
    private static ApiHandlerResponseImpl getErrorCode(LoanTrancheException exception) {
        // The reason is read once into a local for the switch. An invalid disbursement date and
        // one on a holiday share INVALID_DISBURSEMENT_DATE; unmapped reasons give a 500.
        LoanTrancheException.Reason reason = exception.getReason();
        switch (reason) {
            case INVALID_DISBURSEMENT_DATE:
            case DISBURSEMENT_DATE_IN_HOLIDAY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_DISBURSEMENT_DATE);

            case NO_TRANCHE_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANCHES_NOT_ALLOWED);
            case AMOUNT_SHOULD_BE_STRICT_POSITIVE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANCHE_AMOUNT_SHOULD_BE_STRICT_POSITIVE);
            case NO_TRANCHE_DEFINED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANCHES_NOT_DEFINED);
            case MORE_TRANCHES_THAN_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MORE_TRANCHES_THAN_ALLOWED);
            case TOTAL_AMOUNT_MORE_THAN_LOAN_AMOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TOTAL_TRANCHES_AMOUNT_MORE_THAN_LOAN_AMOUNT);
            case TOTAL_AMOUNT_NOT_EQUAL_WITH_LOAN_AMOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TOTAL_AMOUNT_NOT_EQUAL_WITH_LOAN_AMOUNT);
            case AMOUNT_DECIMALS_NOT_ALLOWED_WITH_ROUNDING:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.LOAN_AMOUNT_DECIMALS_NOT_ALLOWED_WITH_ROUNDING);
            case DISBURSEMENT_DATE_AFTER_LAST_REPAYMENT_DUE_DATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DISBURSEMENT_DATE_AFTER_LAST_REPAYMENT_DUE_DATE);
            case CANNOT_MODIFY_TRANCHES_ON_RESCHEDULED_REFINANCED_ACCOUNTS:
                return ApiHandlerResponseImpl
                        .badRequest(ReturnCode.CANNOT_MODIFY_TRANCHES_ON_RESCHEDULED_REFINANCED_ACCOUNTS);
            case CANNOT_DELETE_DISBURSED_TRANCHE:
                // Deleting a disbursed tranche is reported as CANNOT_MODIFY_DISBURSED_TRANCHE, a
                // code that also covers other changes to a disbursed tranche.
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_MODIFY_DISBURSED_TRANCHE);
            case DISBURSEMENT_DATE_BEFORE_NOT_REVERSED_TRANSACTION:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DISBURSEMENT_DATE_BEFORE_NOT_REVERSED_TRANSACTION);
            case INVALID_ACCOUNT_STATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE);
            default:
                return ApiHandlerResponseImpl.internalServerError();
        }
    }

    /**
     * A withdrawal touching locked funds is reported as LOCKED_SAVINGS_AMOUNT.
     */
    public static ApiHandlerResponseImpl getErrorCode(LockedAmountException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.LOCKED_SAVINGS_AMOUNT);
    }

    /**
     * A missing birth date is reported as INVALID_BIRTH_DATE rather than as a missing field.
     */
    public static ApiHandlerResponseImpl getErrorCode(BirthDateMissingException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_BIRTH_DATE);
    }

    /**
     * Fixed code ACCOUNT_ID_ALREADY_IN_USE, whatever kind of entity raised the duplicate id.
     */
    public static ApiHandlerResponseImpl getErrorCode(IDAlreadyInUseException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.ACCOUNT_ID_ALREADY_IN_USE);
    }

    /**
     * A savings operation that would push the balance below zero is reported as
     * BALANCE_BELOW_ZERO.
     */
    public static ApiHandlerResponseImpl getErrorCode(SavingsBalanceBelowZeroException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.BALANCE_BELOW_ZERO);
    }

    /**
     * The loans state-transition variant; the savings variant further down returns the same code.
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidStateTransitionException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_STATE_TRANSITION);
    }

    /**
     * Switches on the account's state, not a reason. LOCKED_CAPPING gets a readable sentence; any
     * other state is sent as its String.valueOf form, e.g. a state value named CLOSED would give
     * "CLOSED" unless its toString says otherwise.
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidAccountStateException e) {
        switch (e.getAccountState()) {
            case LOCKED_CAPPING:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE,
                        "Interest, Fees and Penalties cannot be logged on a Locked (Capping) account");
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE,
                        String.valueOf(e.getAccountState()));
        }
    }

    /**
     * Only the account-type restriction has its own code; every other reason reads as a general
     * ban on interest-rate-change transactions.
     */
    public static ApiHandlerResponseImpl getErrorCode(LoanInterestRateChangeTransactionException e) {
        switch (e.getReason()) {
            case ILLEGAL_OPERATION_ON_LOAN_ACCOUNT_TYPE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_RATE_CHANGED_TRANSACTION_NOT_ALLOWED_FOR_LOAN_PRODUCT_TYPE);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_RATE_CHANGED_TRANSACTION_NOT_ALLOWED);
        }
    }

    /**
     * INACTIVE_ACCOUNT, RESCHEDULED_ACCOUNT and LOCKED_ACCOUNT all collapse into
     * INVALID_ACCOUNT_STATE; the other reasons map to their own reversal codes.
     */
    public static ApiHandlerResponseImpl getErrorCode(TransactionCannotBeReversedException e) {
        switch (e.getReason()) {
            case INACTIVE_ACCOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE);
            case INSUFFICIENT_AMOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INSUFFICIENT_TRANSACTION_AMOUNT);
            case INVALID_TRANSACTION_TYPE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_TRANSACTION_TYPE);
            case TRANSACTION_ALREADY_REVERSED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANSACTION_ALREADY_REVERSED);
            case TRANSACTION_NOT_FOUND:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANSACTION_NOT_FOUND);
            case UNREVERSED_TRANSACTION_LOGGED_AFTER_CURRENT_ONE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.UNREVERSED_TRANSACTION_LOGGED_AFTER_CURRENT_ONE);
            case INTEREST_ON_DISBURSEMENT_REVERSAL:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_REVERSE_INTEREST_ON_DISBURSEMENT);
            case IRREVERSIBLE_TRANSACTION_TYPE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANSACTION_TYPE_IS_IRREVERSIBLE);
            case RESCHEDULED_ACCOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE);
            case INTEREST_APPLIED_WITH_NULL_AMOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_APPLIED_WITH_NULL_AMOUNT);
            case IMPORT_TRANSACTION:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANSACTION_CREATED_DURING_IMPORT);
                
            case LOCKED_ACCOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * @param e
     * @return applicable api error code
     */
    private static ApiHandlerResponseImpl getErrorCode(AssignmentRequiredException e) {

        // The checks run in a fixed priority. Example: reasons holding both
        // MISSING_BRANCH_ASSIGNMENT and MISSING_CENTRE_ASSIGNMENT yield only MISSING_BRANCH_KEY.
        // An empty reason set falls through to INVALID_ASSIGNMENT.
        if (e.getReasons().contains(AssignmentRequiredException.Reason.MISSING_BRANCH_ASSIGNMENT)) {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.MISSING_BRANCH_KEY);
        }
        if (e.getReasons().contains(AssignmentRequiredException.Reason.MISSING_CENTRE_ASSIGNMENT)) {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.MISSING_CENTRE_KEY);
        }
        if (e.getReasons().contains(AssignmentRequiredException.Reason.MISSING_CREDIT_OFFICER_ASSIGNMENT)) {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.MISSING_CREDIT_OFFICER_KEY);
        }
         
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ASSIGNMENT);
    }

    /**
     * @param e
     * @return applicable api error code
     */
    private static ApiHandlerResponseImpl getErrorCode(InconsistentAssignmentsException e) {
        // The switch only picks the code; one badRequest at the end builds the response, and the
        // default keeps it non-null as INVALID_ASSIGNMENT.
        ReturnCode returnCode = null;
        switch (e.getReason()) {
            case INCONSITENT_BRANCH_CREDIT_OFFICER:
                returnCode = ReturnCode.INCONSISTENT_CREDIT_OFFICER_WITH_BRANCH;
                break;
            case INCONSISTENT_BRANCH_CENTRE:
                returnCode = ReturnCode.INCONSISTENT_CENTRE_WITH_BRANCH;
                break;
            case INVALID_BRANCH:
                returnCode = ReturnCode.INVALID_BRANCH_KEY;
                break;
            case INVALID_CREDIT_OFFICER:
                returnCode = ReturnCode.INVALID_CREDIT_OFFICER_KEY;
                break;
            case INVALID_CENTRE:
                returnCode = ReturnCode.INVALID_CENTRE_KEY;
                break;
            default:
                returnCode = ReturnCode.INVALID_ASSIGNMENT;
                break;
        }

        return ApiHandlerResponseImpl.badRequest(returnCode);
    }

    /**
     * 
     * @param e
     * @return applicable api error code
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidDocumentException e) {

        // Both extension-versus-content reasons share one code. Only a failed malware scan becomes
        // a 500, carrying the exception message.
        switch (e.getReason()) {
            case INCONSISTENT_EXTENSION_WITH_FILE_CONTENT:
            case UNRECOGNIZED_EXTENSION_IN_FILE_CONTENT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_EXTENSION_WITH_FILE_CONTENT);
            case EXTENSION_NOT_PRESENT_IN_WHITE_LIST:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.FILE_EXTENSION_NOT_ALLOWED);
            case MISSING_EXTENSION:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_FILE_EXTENSION);
            case MALWARE_CONTENT_DETECTED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MALWARE_CONTENT_DETECTED);
            case MAX_FILE_SIZE_EXCEEDED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MAX_FILE_SIZE_EXCEEDED);
            case MAX_FILE_NAME_SIZE_EXEEDED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MAX_FILENAME_LENGTH_EXCEEDED);
            case INVALID_FILENAME:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_FILENAME);
            case ERROR_OCCURED_WHILE_SCANNING_FILE:
                // A scanner failure is not the client's fault, so it is sent as a 500 with the
                // message, while a detected malware result is a 400.
                return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR,
                        ReturnCode.INTERNAL_ERROR, e.getMessage());
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);

        }
    }

    /**
     * Standard response for a failure to generate an ID
     * 
     * @param exception
     */
    private static ApiHandlerResponseImpl getErrorCode(UnableToGenerateIdException exception) {

        // ID generation failure is a server-side 500; the exception message is passed through as
        // the source.
        return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR,
                exception.getMessage());
    }

    /**
     * Standard response for IOException
     * 
     * @param exception
     */
    private static ApiHandlerResponseImpl getErrorCode(IOException exception) {

        // IO failures give a 500 with no detail; the exception's message is not exposed.
        return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR);
    }

    /**
     * Returns the applicable Api Error for the specified exception
     * 
     * @param exception
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidCustomFieldValueException exception) {

        // Every named reason attaches the custom field id as the source, so the client can find
        // which field failed; an unmapped reason gives 400 INTERNAL_ERROR with no id.
        switch (exception.getReason()) {
            case MAX_LENGHT_EXCEEDED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MAX_CUSTOM_FIELD_VALUE_LENGTH_EXCEEDED,
                        exception.getCustomFieldId());
            case INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE:
                return ApiHandlerResponseImpl.badRequest(
                        ReturnCode.INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE, exception.getCustomFieldId());
            case CUSTOM_FIELD_DEACTIVATED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_DEACTIVATED,
                        exception.getCustomFieldId());
            case INCONSISTENT_WITH_SET_TYPE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_VALUE_WITH_SET_TYPE,
                        exception.getCustomFieldId());
            case GROUP_INDEXES_NOT_CONSECUTIVE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.GROUPED_INDEXES_NOT_CONSECUTIVE,
                        exception.getCustomFieldId());
            case TO_MANY_VALUES_FOR_SAME_GROUPED_CUSTOM_FIELD:
                return ApiHandlerResponseImpl.badRequest(
                        ReturnCode.TO_MANY_VALUES_FOR_SAME_GROUPED_CUSTOM_FIELD, exception.getCustomFieldId());
            case INVALID_LINKED_ENTITY_KEY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CUSTOM_FIELD_LINKED_ENTITY_KEY,
                        exception.getCustomFieldId());
            case INVALID_FORMAT:
                return ApiHandlerResponseImpl.badRequest(
                        ReturnCode.INCONSISTENT_CUSTOM_FIELD_VALUE_WITH_PATTERN, exception.getCustomFieldId());
            case CUSTOM_FIELD_REQUIRED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.REQUIRED_CUSTOM_FIELD_MISSING,
                        exception.getCustomFieldId());
           case DUPLICATE_CUSTOM_FIELD_VALUES:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUPLICATE_CUSTOM_FIELD_VALUES,
                        exception.getCustomFieldId());
           case DUPLICATE_UNIQUE_VALUE:
               return ApiHandlerResponseImpl.badRequest(ReturnCode.DUPLICATE_UNIQUE_VALUE,
                       exception.getCustomFieldId());
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * Balloon-payment reasons. Decimals in the periodic amount are reported as a plain
     * INVALID_AMOUNT.
     */
    public static ApiHandlerResponseImpl getErrorCode(BalloonPaymentLoanException exception) {
        switch (exception.getReason()) {
            case NOT_ALLOWED_BY_PRODUCT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.BALLOON_PAYMENTS_NOT_ALLOWED_BY_PRODUCT);
            case MANDATORY_PERIODIC_PAYMENT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MANDATORY_PERIODIC_PAYMENT);
            case INVALID_AMOUNT_WITH_DECIMALS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_AMOUNT);
            case PERIODIC_PAYMENT_GREATER_THAN_LOAN_AMOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.PERIODIC_PAYMENT_GREATER_THAN_LOAN_AMOUNT);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * The source varies by reason: some cases send the investor key, some the savings account key,
     * some a message or a fixed sentence, so the client can pick out the faulty funding entry.
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidInvestorFundsException exception) {

        switch (exception.getReason()) {
            case INVALID_DEPOSIT_AMOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INSUFFICIENT_FUNDS_ACCOUNT_BALANCE);
            case TOTAL_AMOUNT_NOT_EQUAL_WITH_REQUIRED_FUNDS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INSUFFICIENT_FUNDS_TOTAL_AMOUNT);
            case INVALID_GUARANTOR_KEY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_GUARANTOR_KEY,
                        exception.getInvestorKey());
            case INVALID_GUARANTOR_TYRE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_GUARANTOR_TYPE,
                        ErrorSourceMessages.invalidGuarantorTypeForKey(exception.getInvestorKey()));
            case INVALID_GUARANTOR_KEY_TYPE:
                // The message joins the investor key with the investor type's text;
                // getInvestorType() is dereferenced, so this reason needs a non-null type on the
                // exception.
                return ApiHandlerResponseImpl.badRequest(ReturnCode.GUARANTY_KEY_TYPE_MISMATCH,
                        ErrorSourceMessages.invalidTypeForKeyAssociation(exception.getInvestorKey(),
                                exception.getInvestorType().toString()));
            case INVALID_SAVINGS_ACCOUNT_KEY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_SAVINGS_ACCOUNT_KEY,
                        exception.getSavingsAccountKey());
            case NOT_MATCHING_SAVINGS_ACCOUNT_TYPE:
            // A savings account type mismatch and a key mismatch give the same code with the
            // savings key as source.
            case NOT_MATCHING_SAVINGS_ACCOUNT_KEY:
                return ApiHandlerResponseImpl.badRequest(
                        ReturnCode.INCONSISTENT_ACCOUNT_ID_WITH_ACCOUNT_HOLDER_TYPE,
                        exception.getSavingsAccountKey());
            case AMOUNT_MUST_BE_STRICTLY_POSITIVE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.FUNDING_AMOUNT_MUST_BE_STRICTLY_POSITIVE,
                        exception.getInvestorKey());
            case INVALID_INVESTOR_CLIENT_STATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CLIENT_STATE,
                        exception.getInvestorKey());
            case TOTAL_AMOUNT_MORE_THAN_LOAN_AMOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVESTORS_TOTAL_AMOUNT_MORE_THAN_LOAN_AMOUNT);
            case INVALID_INTEREST_RATE_AGAINST_INVESTOR_SPREAD:
                return ApiHandlerResponseImpl
                        .badRequest(ReturnCode.INVALID_INTEREST_RATE_AGAINST_INTEREST_COMMISSION);
            case INVALID_SAVINGS_ACCOUNT_TYPE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_SAVINGS_ACCOUNT_TYPE_FOR_FUNDING,
                        exception.getSavingsAccountKey());
            case DUPLICATED_SAVINGS_ACCOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUPLICATED_SAVINGS_ACCOUNT_FOR_FUNDING,
                        exception.getSavingsAccountKey());
            case INVALID_SAVINGS_ACCOUNT_STATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_SAVINGS_ACCOUNT_STATE,
                        exception.getSavingsAccountKey());
            case CURRENCY_NOT_MATCHING:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CURRENCY_NOT_MATCHING,
                        exception.getSavingsAccountKey());
            case INTEREST_COMMISSION_INTERVAL_MISMATCH:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.FUNDER_INTEREST_COMMISSION_CONSTRAINTS_VALIDATION,
                        "Funder interest commission out of product constraints.");
            case INTEREST_COMMISSION_IS_MANDATORY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MISSING_FUNDER_INTEREST_COMMISSION,
                        "Funder interest commission missing.");
            case INVALID_LOAN_ACCOUNT_STATE_FOR_INVESTOR_FUNDS_EDIT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_LOAN_ACCOUNT_STATE_FOR_FUNDS_EDIT,
                        "Invalid loan account state for investor funds edit.");
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }

    }

    /**
     * 
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(DisbursementWithZeroLoanAmountException exception) {
        // Disbursing a loan whose amount is zero always maps to
        // DISBURSEMENT_WITH_ZERO_LOAN_AMOUNT_NOT_ALLOWED.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.DISBURSEMENT_WITH_ZERO_LOAN_AMOUNT_NOT_ALLOWED);
    }

    /**
     * @param exception
     * @return responds with an error as the client is part of a group
     */
    public static ApiHandlerResponseImpl getErrorCode(ClientInAGroupException exception) {
        // Shares CLIENT_IS_MEMBER_OF_A_GROUP with getErrorCode(DeleteGroupMemberException).
        return ApiHandlerResponseImpl.badRequest(ReturnCode.CLIENT_IS_MEMBER_OF_A_GROUP);
    }

    /**
     * Returns the applicable Api Error for the specified exception
     * 
     * @param exception
     */
    private static ApiHandlerResponseImpl getErrorCode(CustomRepaymentsScheduleException exception) {
        // Custom schedule reasons; only the non-ascending due dates case adds a text source,
        // because it shares INVALID_DUE_DATE with other schedule errors.
        switch (exception.getReason()) {
            case DUE_DATES_NOT_ASCENDING:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_DUE_DATE, "Due dates not ascending.");
            case DUE_DATES_NOT_UNIQUE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUE_DATES_NOT_UNIQUE);
            case NOT_ALLOWED_BY_PRODUCT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.EDITING_REPAYMENTS_NOT_ALLOWED);
            case INCONSISTENT_WITH_CENTRE_MEETING_DAY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_WITH_CENTRE_MEETING_DAY);
            case INCONSISTENT_WITH_LINE_OF_CREDIT_VALID_UNTIL_DATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_WITH_LINE_OF_CREDIT_VALID_UNTIL_DATE);
            case INVALID_ACCOUNT_STATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE);
            case INVALID_AMOUNT_WITH_DECIMALS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_PRINCIPAL_AMOUNT_WITH_DECIMALS);
            case CUSTOM_MADE_INTALLMENT_ADDED_BEFORE_PAID_INSTALLMENT_FOR_REVOLVING_CREDIT_ACCOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_MADE_INSTALLMENT_ADDED_BEFORE_PAID_INSTALLMENT);
            case NON_CUSTOM_MADE_INTALLMENT_DELETED_FOR_REVOLVING_CREDIT_ACCOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.NON_CUSTOM_MADE_INTALLMENT_CANNOT_BE_DELETED_FOR_REVOLVING_CREDIT_ACCOUNT);
            case INVALID_TOTAL_PRINCIPAL:
                // A wrong principal total reuses the code from the
                // InconsistentScheduleWithLoanAmountException mapping.
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_SCHEDULE_PRINCIPAL_DUE_WITH_LOAN_AMOUNT);
            case INVALID_NUMBER_OF_INSTALLMENTS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_NUMBER_OF_INSTALLMENTS);
            case PAID_OR_PURE_GRACE_INSTALLMENT_DELETED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.PAID_OR_PURE_GRACE_INSTALLMENT_CANNOT_BE_DELETED);
            case NON_NATIVE_GRACE_INSTALLMENT_DELETED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.NON_NATIVE_GRACE_INSTALLMENT_CANNOT_BE_DELETED);
            case UNABLE_TO_DETERMINE_DELETED_REPAYMENTS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.UNABLE_TO_DETERMINE_DELETED_REPAYMENTS);
            case INSTALLMENT_WITH_INTEREST_APPLIED_EDITED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INSTALLMENT_WITH_INTEREST_APPLIED_CANNOT_BE_EDITED);
            case NON_NATIVE_GRACE_INSTALLMENT_EDITED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.NON_NATIVE_GRACE_INSTALLMENT_CANNOT_BE_EDITED);
            case INVALID_GRACE_PERIOD_SETUP:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_GRACE_PERIOD);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(TransactionLoggedForClosedTillException exception) {
        // A transaction posted against a closed till always yields
        // TRANSACTION_LOGGED_FOR_CLOSED_TILL.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANSACTION_LOGGED_FOR_CLOSED_TILL);
    }

    private static ApiHandlerResponseImpl getErrorCode(TillTransactionPostingException exception) {

        // Till limit and multi-currency reasons each get their own code; anything else is 400
        // INTERNAL_ERROR.
        switch (exception.getReason()) {
            case BALANCE_UNDER_MIN:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TILL_BALANCE_UNDER_MIN);
            case BALANCE_ABOVE_MAX:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TILL_BALANCE_ABOVE_MAX);
            case CANNOT_POST_TRANSACTION_IN_MULTI_CURRENCY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TELLER_CANNOT_POST_TRANSACTION_IN_MULTI_CURRENCY);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(LinkedTransactionCannotBeReversedException exception) {
        // Explains why a linked transaction cannot be reversed on its own: it came from a transfer
        // or from a disbursement.
        switch (exception.getReason()) {
            case TRANSACTION_MADE_FROM_A_TRANSFER:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANSACTION_MADE_FROM_A_TRANSFER);
            case TRANSACTION_MADE_FROM_A_DISBURSEMENT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANSACTION_MADE_FROM_A_DISBURSEMENT);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(ReverseDepositTransactionException exception) {
        // An unspecified amount and a positive amount both read as INVALID_AMOUNT.
        switch (exception.getReason()) {
            case ACTIVE_FIXED_DEPOSITS_ACCOUNTS_WITH_MATURITY_DATE_CANNOT_BE_REVERTED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DEPOSIT_ACCOUNT_HAS_MATURITY_DATE_SET);
            case AMOUNT_IS_NOT_SPECIFIED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_AMOUNT);
            case AMOUNT_IS_POSITIVE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_AMOUNT);
            case BALANCE_IS_NULL:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.BALANCE_IS_NULL);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    private static ApiHandlerResponseImpl getErrorCode(SavingsException exception) {
        // Savings sub-dispatch. An unlisted SavingsException subtype gets 400 INTERNAL_ERROR from
        // the else branch, and so does a product-parameter reason the inner switch does not map.
        if (exception instanceof InterestSettingsException) {
            return getErrorCode((InterestSettingsException) exception);
        } else if (exception instanceof InvalidSavingsAccountException) {
            InvalidSavingsAccountException e = (InvalidSavingsAccountException) exception;
            switch (e.getReason()) {
                case INTEREST_RATE_REQUIRED:
                case INTEREST_RATE_OUTSIDE_CONSTRAINTS:
                case INTEREST_RATE_SHOULD_BE_NULL:
                case OVERDRAFT_INTEREST_RATE_SHOULD_BE_NULL:
                case OVERDRAFT_INTEREST_SPREAD_SHOULD_BE_NULL:
                    // Five interest-related reasons share INVALID_INTEREST_RATE; the reason's text
                    // becomes the source so the client can tell them apart.
                    return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_INTEREST_RATE, e
                            .getReason().toString());
                case CURRENCY_NOT_AVAILABLE:
                    return ApiHandlerResponseImpl.badRequest(ReturnCode.CURRENCY_NOT_AVAILABLE_FOR_PRODUCT);
                case CURRENCY_NOT_EDITABLE:
                    return ApiHandlerResponseImpl.badRequest(ReturnCode.CURRENCY_NOT_EDITABLE);
                default:
                    return ApiHandlerResponseImpl.badRequest(ReturnCode.SAVINGS_ACCOUNT_INVALID);
            }
        } else if (exception instanceof InvalidSavingsProductParametersException) {
            InvalidSavingsProductParametersException e = (InvalidSavingsProductParametersException) exception;
            switch (e.getReason()) {
                case NO_DEFAULT_INTEREST_RATE_ON_PRODUCT:
                    return ApiHandlerResponseImpl.badRequest(ReturnCode.MISSING_INTEREST_RATE_FROM_SAVINGS_PRODUCT);
                default:
                    // Breaking here leaves the if chain without a return, so control reaches the
                    // 400 INTERNAL_ERROR at the end of the method.
                    break;
            }
        } else if (exception instanceof CloseFundingSavingsAccountException) {
            CloseFundingSavingsAccountException closeFundingAccountException = 
                    (CloseFundingSavingsAccountException) exception; 
            // The local is typed as CloseFundingSavingsAccountException, so the call binds to that
            // overload and not back to this one.
            return getErrorCode(closeFundingAccountException);
        } else if (exception instanceof InvalidMaturityDateException) {
            return getErrorCode((InvalidMaturityDateException) exception);
        } else {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }

        return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
    }

    /**
     * A funding account that still secures an amount cannot be closed; other reasons give 400
     * INTERNAL_ERROR.
     */
    private static ApiHandlerResponseImpl getErrorCode(CloseFundingSavingsAccountException e) {
        switch (e.getReason()) {
            case POSITIVE_SECURED_AMOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.POSITIVE_SECURED_AMOUNT);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * 
     * @param exception
     * @return applicable api error code
     */
    private static ApiHandlerResponseImpl getErrorCode(InterestSettingsException exception) {
        // Missing or non-positive rates and spreads get validation codes. Six settings-mismatch
        // reasons all collapse into SAVINGS_PRODUCT_MISMATCH.
        switch (exception.getReason()) {
            case NON_POSITIVE_INTEREST_RATE:
            case MISSING_INTEREST_RATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_INTEREST_RATE);
            case INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES);
            case NON_POSITIVE_INTEREST_SPREAD:
            case MISSING_INTEREST_SPREAD:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_INTEREST_SPREAD);
            case INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES);

            case INTEREST_SOURCE_TYPE_MISMATCH:
            case INTEREST_SETTINGS_MISMATCH:
            case INTEREST_RATE_REVIEW_UNIT:
            case INTEREST_RATE_REVIEW_COUNT:
            case INTEREST_RATE_OUTSIDE_CONSTRAINTS:
            case INTEREST_SPREAD_OUTSIDE_CONSTRAINTS:

                return ApiHandlerResponseImpl.badRequest(ReturnCode.SAVINGS_PRODUCT_MISMATCH);

            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);

        }
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidSavingsParametersException exception) {
        // Unlike most handlers, the default here is SAVINGS_PRODUCT_MISMATCH rather than an
        // internal error.
        switch (exception.getReason()) {
            case MAXIMUM_OVERDRAFT_LIMIT_EXCEEDED:
                // The overdraft-limit case passes the exception's own error source, which the
                // throwing code sets.
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MAXIMUM_OVERDRAFT_LIMIT_EXCEEDED,
                        exception.getErrorSource());
            case ACCOUNT_DOES_NOT_ALLOW_OVERDRAFT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.OVERDRAFT_NOT_ALLOWED);
            case FIELD_CANNOT_BE_NEGATIVE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.NEGATIVE_BALANCE);
            case FIELD_CANNOT_BE_NULL:
                // A null field is sent through invalidParametersResponse with the exception's
                // source, not through a ReturnCode.
                return ApiHandlerResponseImpl.invalidParametersResponse(exception.getErrorSource());
            case ACCOUNT_DOES_NOT_ALLOW_RECOMENDED_DEPOSIT_AMOUNT:
            case ACCOUNT_DOES_NOT_ALLOW_TARGET_AMOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.ACCOUNT_TYPE_DOES_NOT_ALLOW_FIELD);
            case INVALID_WITHHOLDING_TAX_SOURCE_KEY:
                // A bad withholding-tax source key is reported with INVALID_INDEX_RATE_SOURCE_ID,
                // while a bad source type has its own code just below.
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_INDEX_RATE_SOURCE_ID);
            case INVALID_WITHHOLDING_TAX_SOURCE_TYPE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_WITHHOLDING_TAX_SOURCE_TYPE);
            case INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE);
            case PRODUCT_DOESNT_ALLOW_WITHHOLDING_TAXES:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.PRODUCT_DOESNT_ALLOW_WITHHOLDING_TAXES);
            case PRODUCT_DOES_NOT_ALLOW_INTEREST_RATE:
                // Adds a fixed sentence to SAVINGS_PRODUCT_MISMATCH so this reason stands out from
                // the default, which uses the same code without text.
                return ApiHandlerResponseImpl.badRequest(ReturnCode.SAVINGS_PRODUCT_MISMATCH, "Product does not allow interest rate");

            case INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES);
            case INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES);
            case INTEREST_RATE_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_RATE_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES);
            case INTEREST_SPREAD_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_SPREAD_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES);

            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.SAVINGS_PRODUCT_MISMATCH);

        }
    }

    /**
     * The independent if blocks below each may set the code and source; a later match overwrites
     * an earlier one, and a single response is built at the end.
     */
    private static ApiHandlerResponseImpl getErrorCode(LineOfCreditException exception) {
        ReturnCode returnCode = null;
        String errorSource = null;

        // The switch has no default, so a reason not listed leaves returnCode null; the null check
        // at the end turns that into INTERNAL_ERROR.
        if (exception instanceof AddAccountToLineOfCreditException) {
            switch (((AddAccountToLineOfCreditException) exception).getReason()) {
                case INVALID_ACCOUNT_STATE:
                    returnCode = ReturnCode.INVALID_ACCOUNT_STATE;
                    break;
                case ACCOUNT_ALREADY_ON_LINE_OF_CREDIT:
                    returnCode = ReturnCode.ACCOUNT_ALREADY_ON_LINE_OF_CREDIT;
                    break;
                case PRODUCT_RESTRICTS_LINE_OF_CREDIT_AFFILIATION:
                    returnCode = ReturnCode.PRODUCT_LINE_OF_CREDIT_AFFILIATION_CONSTRAINT_MISMATCH;
                    // The source is the return code's own string form, so this case repeats the
                    // code as its detail.
                    errorSource = returnCode.toString();
                    break;
                case INCONSISTENT_LINE_OF_CREDIT_CLIENT_WITH_ACCOUNT_OWNER:
                    returnCode = ReturnCode.INCONSISTENT_LINE_OF_CREDIT_CLIENT_WITH_ACCOUNT_OWNER;
                    break;
            }
        }

        if (exception instanceof RemoveAccountFromLineOfCreditException) {
            switch (((RemoveAccountFromLineOfCreditException) exception).getReason()) {
                case ACCOUNT_ALREADY_DELETED:
                    returnCode = ReturnCode.ACCOUNT_IS_NOT_PART_OF_LINE_OF_CREDIT;
                    break;
            }
        }

        // The line of credit's current state text is sent as the source, so the client sees which
        // state blocked the action.
        if (exception instanceof InvalidLineOfCreditStateException) {
            returnCode = ReturnCode.INVALID_LINE_OF_CREDIT_STATE;
            errorSource = ((InvalidLineOfCreditStateException) exception).getState().toString();
        }

        if (exception instanceof LineOfCreditDatesMismatchException) {
            LineOfCreditDatesMismatchException datesException = (LineOfCreditDatesMismatchException) exception;
            
            // The source is set before the reason is examined, so even an unmapped dates case
            // carries the line-of-credit date. Example: END_DATE_MISMATCH on an account type other
            // than LOAN or SAVINGS leaves the code null and yields 400 INTERNAL_ERROR with that
            // date.
            errorSource = datesException.getLineOfCreditDate().toString();
            switch (datesException.getReason()) {
                case START_DATE_MISMATCH:
                    returnCode = ReturnCode.DISBURSEMENT_DATE_BEFORE_LINE_OF_CREDIT_START_DATE;
                    break;
                case END_DATE_MISMATCH:
                    // For an end-date mismatch the account type picks the wording: a loan's
                    // maturity date, or a savings account's overdraft expiry date.
                    switch(datesException.getAccountType()) {
                        case LOAN:
                            returnCode = ReturnCode.MATURITY_DATE_AFTER_LINE_OF_CREDIT_END_DATE;
                            break;
                        case SAVINGS:
                            returnCode = ReturnCode.OVERDRAFT_EXPIRY_DATE_AFTER_LINE_OF_CREDIT_END_DATE;
                            break;
                        default:
                            break;
                    }
                    
                    break;
            }
        }

        if (exception instanceof LineOfCreditAmountExceededException) {
            LineOfCreditAmountExceededException amountsException = (LineOfCreditAmountExceededException) exception;
            returnCode = ReturnCode.LINE_OF_CREDIT_AMOUNT_EXCEEDED;
            // The maximum exposure's text is the source, telling the client the ceiling the
            // request went over.
            errorSource = amountsException.getMaximumExposure().toString();
        }

        if (exception instanceof LineOfCreditAccountRequiredValueException) {
            LineOfCreditAccountRequiredValueException requiredFieldsException = 
                                                        (LineOfCreditAccountRequiredValueException) exception;
            
            // Two required-value reasons; like the other switches here it has no default, so an
            // unlisted reason leaves the code unset.
            switch (requiredFieldsException.getReason()) {
                case REQUIRED_OVERDRAFT_EXPIRY_DATE:
                    returnCode = ReturnCode.LINE_OF_CREDIT_REQUIRES_OVERDRAFT_EXPIRY_DATE;
                    break;
                case REQUIRED_OVERDRAFT_MAX_LIMIT:
                    returnCode = ReturnCode.LINE_OF_CREDIT_REQUIRES_OVERDRAFT_MAX_LIMIT;
                    break;
            }
        }

        if(exception instanceof LineOfCreditRequiredException) {
            returnCode = ReturnCode.LINE_OF_CREDIT_REQUIRED_EXCEPTION;
        }
        
        if(exception instanceof LineOfCreditCurrencyException) {
            returnCode = ReturnCode.ACCOUNT_CURRENCY_NOT_MATCH;
        }
        
        if(exception instanceof InvalidLineOfCreditStoreException){
            switch (((InvalidLineOfCreditStoreException) exception).getReason()) {
                case DUPLICATE_ID:
                    // A duplicate line-of-credit id has no source text; the amount and role cases
                    // below add a fixed English sentence.
                    returnCode = ReturnCode.LINE_OF_CREDIT_ID_ALREADY_IN_USE;
                    break;
                case NOT_POSITIVE_AMOUNT:
                    returnCode = ReturnCode.LINE_OF_CREDIT_AMOUNT_NOT_STRICTLY_POSITIVE;
                    errorSource = "The line of credit amount must be positive";
                    break;
                case EXPIRE_DATE_BEFORE_START_DATE:
                    returnCode = ReturnCode.EXPIRE_DATE_BEFORE_START_DATE;
                    break;
                case INVALID_CLIENT_ROLE_PERMISSION:
                    returnCode = ReturnCode.INVALID_CLIENT_ROLE_PERMISSION_FOR_OPENING_LINES_OF_CREDIT;
                    // Being the last case, it ends the switch without a break.
                    errorSource = "Client type does not allow opening new credit arrangements";
            }
        }

        // Example: an InvalidLineOfCreditStoreException whose reason is not listed ends here with
        // returnCode null and errorSource null, giving 400 INTERNAL_ERROR with no detail.
        if (returnCode == null) {
            returnCode = ReturnCode.INTERNAL_ERROR;
        }

        // Every line-of-credit error is sent as a 400, including the INTERNAL_ERROR fallback; the
        // source may be null.
        return ApiHandlerResponseImpl.badRequest(returnCode, errorSource);
    }

    private static ApiHandlerResponseImpl getErrorCode(InvalidGuaranteesException exception) {

        // Two reasons have no ReturnCode and go out as invalid-parameter text; the rest map to
        // guarantee codes.
        switch (exception.getReason()) {
            case INVALID_GUARANTEE_TYPE:
                return ApiHandlerResponseImpl.invalidParametersResponse("guarantee type invalid");
            case INVALID_AMOUNT:
                return ApiHandlerResponseImpl.invalidParametersResponse("amount invalid");
            case INVALID_ASSET_NAME:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ASSET_NAME);
            case SPECIFIED_ASSET_NAME:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.GUARANTOR_ASSET_NAME_NOT_ALLOWED);
            case SPECIFIED_GUARANTOR_KEY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.GUARANTOR_KEY_NOT_ALLOWED);
            case SPECIFIED_SAVINGS_ACCOUNT_KEY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.GUARANTOR_SAVINGS_KEY_NOT_ALLOWED);
            case INVALID_GUARANTOR_KEY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_GUARANTOR_KEY);
            case INVALID_GUARANTOR_TYPE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_GUARANTOR_TYPE,
                        ErrorSourceMessages.invalidGuarantorTypeForKey(exception.getErrorSource()));
            case INVALID_SAVINGS_ACCOUNT_KEY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_SAVINGS_ACCOUNT_KEY);
            case NOT_MATCHING_SAVINGS_ACCOUNT_KEY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_ACCOUNT_ID_WITH_ACCOUNT_HOLDER_TYPE);
            case INVALID_GUARANTOR_STATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_GUARANTOR_STATE);
            case DUPLICATED_GUARANTOR_WITHOUT_SAVINGS_ACCOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUPLICATED_GUARANTOR_WITHOUT_SAVINGS_ACCOUNT);
            case DUPLICATED_SAVINGS_ACCOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUPLICATED_SAVINGS_ACCOUNT);
            case DUPLICATED_ASSET:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DUPLICATED_ASSET);
            case INSUFFICIENT_SAVINGS_ACCOUNT_BALANCE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INSUFFICIENT_SAVINGS_ACCOUNT_BALANCE);
            case INVALID_SAVINGS_ACCOUNT_STATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_SAVINGS_ACCOUNT_STATE);
            case INVALID_CLIENT_ROLE_PERMISSION:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_GUARANTOR_PERMISSION);
            case CURRENCY_NOT_MATCHING:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CURRENCY_NOT_MATCHING);
                
            default:
                // Unmapped guarantee reasons keep a 400 status and send the reason's text with
                // INTERNAL_ERROR, so new reasons are still identifiable.
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR, exception.getReason()
                        .toString());

        }
    }

    private static ApiHandlerResponseImpl getErrorCode(InvalidFeeException exception) {
        // Fee reasons; any reason not named here becomes the generic INVALID_FEE.
        switch (exception.getReason()) {
            case ARBITRARY_FEE_NOT_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.ARBITRARY_FEE_NOT_ALLOWED);
            case INVALID_ACCOUNT_STATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE);
            case INVALID_FIXED_ACCOUNT_REPAYMENT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_REPAYMENT_STATE);
                
            case CANNOT_USE_EFFECTIVE_INTEREST_RATE_FEE_WITHOUT_POSITIVE_INTEREST_RATE_VALUE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_USE_EFFECTIVE_INTEREST_RATE_FEE_WITHOUT_POSITIVE_INTEREST_RATE_VALUE);

            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_FEE);
        }
    }

    /**
     * The exception is not read; exceeding a user's transaction limit always yields
     * USER_TRANSACTION_LIMIT_EXCEEDED.
     */
    private static ApiHandlerResponseImpl getErrorCode(TransactionLimitExceededException exception) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.USER_TRANSACTION_LIMIT_EXCEEDED);
    }

    /**
     * The custom field id of the dependent field is the source, as with the other custom-field
     * handlers.
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidDependentCustomFieldValueException exception) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_DEPENDENT_CUSTOM_FIELD_VALUE,
                exception.getCustomFieldId());
    }

    /**
     * Same shape as the dependent-value handler above; only the ReturnCode differs.
     */
    private static ApiHandlerResponseImpl getErrorCode(DependentCustomFieldRequiredException exception) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.DEPENDENT_CUSTOM_FIELD_VALUE_REQUIRED,
                exception.getCustomFieldId());
    }

    private static ApiHandlerResponseImpl getErrorCode(InvalidCommentException exception) {

        // Only an import in progress is a client error; every other comment reason becomes a 500.
        switch (exception.getReason()) {
            case DATA_MIGRATION_IN_PROGRESS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DATA_IMPORT_IN_PROGRESS);

            default:
                return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR,
                        ReturnCode.INTERNAL_ERROR);
        }

    }

    /**
     * Reached only through getErrorCode(ClientException); built with the explicit BAD_REQUEST
     * constructor and no source.
     */
    private static ApiHandlerResponseImpl getErrorCode(ClientInMigrationProcessException exception) {
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.CLIENT_IN_MIGRATION);
    }

    private static ApiHandlerResponseImpl getErrorCode(LockLoanAccountException e) {
        // Lock and unlock state errors share INVALID_ACCOUNT_STATE; a bad id and edits while in
        // locked-capping state have their own codes.
        switch (e.getReason()) {
            case INVALID_ACCOUNT_STATE_FOR_LOCK:
            case INVALID_ACCOUNT_STATE_FOR_UNLOCK:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE);
            case INVALID_ACCOUNT_ID:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_LOAN_ACCOUNT_ID);
            case CANT_EDIT_LOCKED_OPERATIONS_IN_LOCKED_CAPPING_STATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANT_EDIT_LOCKED_OPERATIONS_IN_LOCKED_CAPPING_STATE);
            default:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * Returns the applicable Api Error for the specified exception
     * 
     * @param e
     */
    private static ApiHandlerResponseImpl getErrorCode(BaseTransactionChannelException e) {

        // Only one reason of each channel subtype is mapped. Other reasons break out and fall to
        // the 500 after the if chain, and missing usage rights become a 403.
        if (e instanceof InvalidTransactionChannelDetailsException) {
            switch (((InvalidTransactionChannelDetailsException) e).getReason()) {
                case INACTIVE_TRANSACTION_CHANNEL:
                    return ApiHandlerResponseImpl.badRequest(ReturnCode.INACTIVE_TRANSACTION_TYPE);
                default:
                    break;
            }
        } else if (e instanceof InvalidTransactionChannelException) {
            switch (((InvalidTransactionChannelException) e).getReason()) {
                case INVALID_TRANSACTION_CHANNEL_ID:
                    return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_TRANSACTION_TYPE_ID);
                default:
                    break;
            }
        } else if (e instanceof MissingTransactionChannelUsageRightsException) {
            return ApiHandlerResponseImpl.forbiddenInvalidPermissionsResponse();

        }

        return ApiHandlerResponseImpl.internalServerError();
    }

    /**
     * Reached both directly from getErrorResponse and from the client sub-dispatcher; both give
     * INVALID_CLIENT_STATE.
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidClientStateException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CLIENT_STATE);
    }

    /**
     * Fixed mapping used by getErrorCode(ClientException) for clients that act as guarantors.
     */
    private static ApiHandlerResponseImpl getErrorCode(ClientIsGuarantorException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.CLIENT_IS_GUARANTOR);
    }

    /**
     * Used by the client sub-dispatcher for a forbidden client state change; always
     * INVALID_CLIENT_STATE_TRANSITION.
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidClientStateTransitionException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CLIENT_STATE_TRANSITION);
    }

    /**
     * Fixed mapping used by the client sub-dispatcher when a client still owns accounts.
     */
    private static ApiHandlerResponseImpl getErrorCode(ClientHasAccountsException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.CLIENT_HAS_ACCOUNTS);
    }

    /**
     * Removing a group member maps to CLIENT_IS_MEMBER_OF_A_GROUP, the same code as
     * ClientInAGroupException.
     */
    private static ApiHandlerResponseImpl getErrorCode(DeleteGroupMemberException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.CLIENT_IS_MEMBER_OF_A_GROUP);
    }

    /**
     * Deletion blocked by attached tasks; the document, line-of-credit and custom-field variants
     * below follow the same pattern.
     */
    private static ApiHandlerResponseImpl getErrorCode(final DeleteWithTasksAttachedException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.HAS_TASK_ATTACHED);
    }

    private static ApiHandlerResponseImpl getErrorCode(DeleteWithDocumentsAttachedException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.HAS_DOCUMENT_ATTACHED);
    }

    /**
     * Deletion blocked because the owner still has lines of credit; always HAS_LINES_OF_CREDIT.
     */
    private static ApiHandlerResponseImpl getErrorCode(final OwnerHasLinesOfCreditException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.HAS_LINES_OF_CREDIT);
    }

    /**
     * Deletion blocked because the entity is referenced in a custom field value; always
     * REFERRED_IN_CUSTOM_FIELD.
     */
    private static ApiHandlerResponseImpl getErrorCode(final OwnerInCustomFieldValueException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.REFERRED_IN_CUSTOM_FIELD);
    }

    /**
     * Guarantors cannot be removed in the rejected case; always GUARANTOR_CANNOT_BE_DELETED.
     */
    private static ApiHandlerResponseImpl getErrorCode(GuarantorsCannotBeDeletedException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.GUARANTOR_CANNOT_BE_DELETED);
    }

    /**
     * Field-edit errors are sent as a 500 with INTERNAL_ERROR; the exception's contents are not
     * read.
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidFieldEditException e) {
        return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR);
    }

    private static ApiHandlerResponseImpl getErrorCode(MissingCustomFieldEditRightsException e) {

        // Missing edit rights on a custom field are a permissions failure; the field id goes into
        // the 403 so the client knows which field.
        return ApiHandlerResponseImpl.forbiddenInvalidPermissionsResponse(e.getCustomFieldId());
    }

    private static ApiHandlerResponseImpl getErrorCode(InvalidClientRoleException e) {
        // Only opening accounts with a disallowed client role is mapped; every other role reason
        // becomes a 500.
        switch (e.getReason()) {

            case INVALID_CLIENT_ROLE_PERMISSION_FOR_OPENING_ACCOUNTS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_CLIENT_ROLE_PERMISSION_FOR_OPENING_ACCOUNTS);
            default:
                return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR,
                        ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * @param e
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidSavingsBackdate e) {

        // The switch only chooses the code. Every outcome, mapped or not, goes out with a 500
        // status rather than 400; unmapped reasons also get INTERNAL_ERROR.
        ReturnCode returnCode = null;
        switch (e.getReason()) {
            case BACKDATE_BEFORE_ACTIVATION:
                returnCode = ReturnCode.BACKDATE_BEFORE_ACTIVATION;
                break;
            case BACKDATE_BEFORE_BALANCE_CHANGED_OPERATION:
                returnCode = ReturnCode.BACKDATE_BEFORE_OTHER_OPERATION;
                break;
            case FUTURE_DATE:
                returnCode = ReturnCode.BACKDATE_SET_IN_THE_FUTURE;
                break;
            default:
                break;
        }

        if (returnCode != null) {
            return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR, returnCode);
        } else {
            return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * A withdrawal on an account in the wrong state is reported as the generic
     * INVALID_ACCOUNT_STATE.
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidStateForWithdrawalException e) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE);
    }

    /**
     * Built with the explicit BAD_REQUEST constructor instead of badRequest; any bad transaction
     * amount gives INVALID_AMOUNT.
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidTransactionAmountException e) {
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_AMOUNT);
    }

    /**
     * Withdrawing past the overdraft limit shares MAXIMUM_OVERDRAFT_LIMIT_EXCEEDED with
     * InvalidSavingsParametersException.
     */
    public static ApiHandlerResponseImpl getErrorCode(WithdrawPastOverdraftConstraintException e) {
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.MAXIMUM_OVERDRAFT_LIMIT_EXCEEDED);
    }

    /**
     * Exceeding the maximum withdrawal amount; the code constant keeps its own spelling,
     * MAXIMUM_WITHDRAWL_AMOUNT_EXCEEDED.
     */
    public static ApiHandlerResponseImpl getErrorCode(MaxWithdrawalAmountExceeded e) {
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.MAXIMUM_WITHDRAWL_AMOUNT_EXCEEDED);
    }

    /**
     * Any invalid deposit amount is reported as INVALID_AMOUNT, the same code as an invalid
     * transaction amount.
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidDepositAmountException e) {
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_AMOUNT);
    }

    /**
     * A deposit into an account in the wrong state is reported as INVALID_ACCOUNT_STATE.
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidStateForDepositException e) {
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_ACCOUNT_STATE);
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(AccountingException exception) {
        // Accounting sub-dispatch; only the two GL types are named, and every other
        // AccountingException gives 400 INTERNAL_ERROR.
        if (exception instanceof UndefinedGLAccountForFinancialResourceException) {
            return getErrorCode((UndefinedGLAccountForFinancialResourceException) exception);
        } else if (exception instanceof GLJournalEntryBeforeClosureException) {
            return getErrorCode((GLJournalEntryBeforeClosureException) exception);
        } else {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
        }
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidAccountException exception) {
        // Every InvalidAccountException gives 400 INTERNAL_ERROR; its contents are not read.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(ExcessPaymentException exception) {
        // A repayment larger than what is owed maps to EXCESS_REPAYMENT_ERROR.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.EXCESS_REPAYMENT_ERROR);
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(LoanInterestCannotBeAppliedException exception) {
        // Interest that cannot be applied to a loan maps to INTEREST_CANNOT_BE_APPLIED.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INTEREST_CANNOT_BE_APPLIED);
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(MinimumArrearsDaysNotReachedException exception) {
        // An action requiring a minimum number of arrears days, asked for too early, maps to
        // MINIMUM_ARREARS_DAYS_NOT_REACHED.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.MINIMUM_ARREARS_DAYS_NOT_REACHED);
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidAccountStateForRepayments exception) {
        // Repayments attempted on an account in the wrong state use
        // INVALID_ACCOUNT_STATE_FOR_REPAYMENTS.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE_FOR_REPAYMENTS);
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(TransferCannotBeMadeException exception) {
        // Named transfer reasons are 400s; any other reason becomes a 500 with
        // TRANSFER_CANT_BE_MADE.
        switch (exception.getReason()) {
            case CANNOT_MAKE_TRANSFER_TO_SOURCE_ACCOUNT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_MAKE_TRANSFER_TO_SOURCE_ACCOUNT);
            case TRANSFER_AMOUNT_IS_NOT_POSITIVE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANSFER_AMOUNT_IS_NOT_POSITIVE);
            case INVALID_TARGET_ACCOUNTING_STATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_TARGET_ACCOUNTING_STATE);
            case CANNOT_MAKE_TRANSFER_AS_FUTURE_PAYMENT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANSFER_AS_POSTDATED_PAYMENT);
            case CANNOT_MAKE_TRANSFER_TO_FUNDED_ACCOUNTS_WITH_ACCOUNTING_ENABLED:
                return ApiHandlerResponseImpl
                        .badRequest(ReturnCode.CANNOT_MAKE_TRANSFER_TO_FUNDED_ACCOUNTS_WITH_ACCOUNTING_ENABLED);
            default:
            return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR,
                        ReturnCode.TRANSFER_CANT_BE_MADE);
        }
    }

    /**
     * UNAVAILBLE_FUNDS reuses the insufficient savings balance code and UNCOLECTABLE_GUARANTY
     * reuses TRANSFER_AMOUNT_IS_NOT_POSITIVE; other reasons become a 500 with
     * TRANSFER_CANT_BE_MADE.
     */
    public static ApiHandlerResponseImpl getErrorCode(GuarantyCannotBeCollectedException exception) {
        switch (exception.getReason()) {
            case PREPAYMENT_NOT_ALLOWED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.PREPAYMENT_NOT_ALLOWED_ERROR);
            case UNAVAILBLE_FUNDS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INSUFFICIENT_SAVINGS_ACCOUNT_BALANCE);
            case UNCOLECTABLE_GUARANTY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANSFER_AMOUNT_IS_NOT_POSITIVE);
            default:
                return ApiHandlerResponseImpl.internalServerError(ReturnCode.TRANSFER_CANT_BE_MADE);
        }
    }

    /**
     * Not enough guarantees for the loan maps to INSUFFICIENT_GUARANTEES.
     */
    public static ApiHandlerResponseImpl getErrorCode(InsufficientGuaranteesException exception) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INSUFFICIENT_GUARANTEES);
    }

    /**
     * A payment dated in the future maps to FUTURE_PAYMENT_NOT_ALLOWED_ERROR.
     */
    public static ApiHandlerResponseImpl getErrorCode(FuturePaymentException exception) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.FUTURE_PAYMENT_NOT_ALLOWED_ERROR);
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(CannotChangeTillBalanceException exception) {
        // A rejected change to a till's balance maps to CANNOT_CHANGE_TILL_BALANCE.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_CHANGE_TILL_BALANCE);
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(com.valbetra.savings.shared.rpc.exception.InvalidStateTransitionException exception) {
        // Savings variant of the state-transition error; same code as the loans variant.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_STATE_TRANSITION);
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(InvalidStartDateEndDateOrderException exception) {
        // A start date after its end date maps to START_DATE_AFTER_END_DATE.
        return ApiHandlerResponseImpl.badRequest(ReturnCode.START_DATE_AFTER_END_DATE);
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    public static ApiHandlerResponseImpl getErrorCode(ClientException exception) {
        // Client sub-dispatch over six subtypes; any other ClientException gives 400
        // INTERNAL_ERROR.
        if (exception instanceof InvalidClientStateException) {
            return getErrorCode((InvalidClientStateException) exception);
        } else if (exception instanceof ClientIsGuarantorException) {
            return getErrorCode((ClientIsGuarantorException) exception);
        } else if (exception instanceof InvalidClientStateTransitionException) {
            return getErrorCode((InvalidClientStateTransitionException) exception);
        } else if (exception instanceof ClientHasAccountsException) {
            return getErrorCode((ClientHasAccountsException) exception);
        } else if (exception instanceof DuplicateClientException) {
            return getErrorCode((DuplicateClientException) exception);
        } else if (exception instanceof ClientInMigrationProcessException) {
            return getErrorCode((ClientInMigrationProcessException) exception);
        }

        return ApiHandlerResponseImpl.badRequest(ReturnCode.INTERNAL_ERROR);
    }

    /**
     * A deposit that exceeds the opening balance maps to MINIMUM_OPENING_BALANCE_ACHIEVED.
     */
    private static ApiHandlerResponseImpl getErrorCode(
            DepositAmountExceedsOpeningBalanceException depositAmountExceedsOpeningBalanceException) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.MINIMUM_OPENING_BALANCE_ACHIEVED);
    }

    /**
     * An action blocked because the account still holds a balance maps to
     * ACCOUNT_HAS_REMAINING_BALANCE.
     */
    private static ApiHandlerResponseImpl getErrorCode(
            AccountHasRemainingBalanceException accountHasRemainingBalanceException) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.ACCOUNT_HAS_REMAINING_BALANCE);
    }

    private static ApiHandlerResponseImpl getErrorCode(MaxClientsReachedException exception) {
        // Sent as 403 through the constructor that takes the exception message instead of a
        // ReturnCode, so the message text is the only detail.
        return new ApiHandlerResponseImpl(HttpResponseCode.FORBIDDEN, exception.getMessage());
    }

    private static ApiHandlerResponseImpl getErrorCode(DuplicateClientException exception) {
        return ApiHandlerResponseImpl.badRequest(ReturnCode.DUPLICATE_CLIENT);
    }

    private static ApiHandlerResponseImpl getErrorCode(InvalidIdentificationDocumentException e) {
        // The exception keys lists of document positions by reason; only the list under
        // ADDING_OTHER_ID_DOCUMENTS_NOT_POSSIBLE is looked at.
        final Map<InvalidIdentificationDocumentException.Reason, List<Integer>> invalidDocumentsIndexes = e.getInvalidDocumentsIndexes();
        List<Integer> otherTemplatesIndexes = invalidDocumentsIndexes
                .get(InvalidIdentificationDocumentException.Reason.ADDING_OTHER_ID_DOCUMENTS_NOT_POSSIBLE);
        // When CollectionUtils reports that list as non-empty, the indexes go into the message so
        // the client can see which documents were rejected.
        if (! CollectionUtils.isEmpty(otherTemplatesIndexes)) {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.ADDING_OTHER_ID_DOCUMENTS_IS_DISABLED,
                    ErrorSourceMessages.addingOtherIdDocumentsIsDisabled(otherTemplatesIndexes));
        }
        
        // Every other identification document problem gets the generic INVALID_ID_DOCUMENT with no
        // positions.
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_ID_DOCUMENT);
    }

    /**
     * A required identification document left out maps to REQUIRED_ID_DOCUMENT_MISSING.
     */
    private static ApiHandlerResponseImpl getErrorCode(RequiredIdDocumentMissingException e) {
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.REQUIRED_ID_DOCUMENT_MISSING);
    }

    /**
     * Any address validation failure maps to INVALID_ADDRESS with no source.
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidAddressException e) {
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, ReturnCode.INVALID_ADDRESS);
    }

    private static ApiHandlerResponseImpl getErrorCode(InvalidTaskException e) {
        // Two task reasons are client errors; any other reason becomes a 500.
        switch (e.getReason()) {
            case DATA_MIGRATION_IN_PROGRESS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.DATA_IMPORT_IN_PROGRESS);

            case INVALID_TASK_NAME_LENGTH:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_TASK_TITLE_LENGTH);

            default:
                return ApiHandlerResponseImpl.internalServerError();
        }
    }

    /**
     * Returns the applicable Api Errors reprezenting the reason of an exception that occurred during rescheduling a loan account
     * 
     * @param exception
     */
    private static ApiHandlerResponseImpl getErrorCode(RescheduleLoanAccountException exception) {
        // Switches on getType rather than getReason; unmapped types give a 500 with the type's
        // text as detail.
        switch (exception.getType()) {
            case PRODUCT_ACCOUNTING_RESTRICTS_CAPITALIZED_AMOUNTS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CAPITALIZED_AMOUNTS_NOT_ALLOWED_DUE_TO_DIFFERENT_ACCOUNTING);
            case PRODUCT_FUNDING_SOURCE_SETUP_RESTRICTS_CAPITALIZED_AMOUNTS:
                return ApiHandlerResponseImpl
                        .badRequest(ReturnCode.POSITIVE_CAPITALIZED_AMOUNTS_FOR_LOAN_FUNDED_NOT_ALLOWED);
            default:
                return ApiHandlerResponseImpl.internalServerError(exception.getType().toString());
        }
    }

    /**
     * Returns the applicable Api Errors reprezenting the reason of an exception that occurred during deleting a custom field
     *
     * @param exception
     */
    private static ApiHandlerResponseImpl getErrorCode(DeleteCustomFieldException exception) {
        // Only a required custom field blocks deletion as a 400; other reasons are 500s carrying
        // the reason's text.
        switch (exception.getReason()) {
            case CUSTOM_FIELD_REQUIRED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CUSTOM_FIELD_REQUIRED);
            default:
                return ApiHandlerResponseImpl.internalServerError(exception.getReason().toString());
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(PrincipalPaymentAccountSettingsException exception) {
        // Each principal-payment settings reason maps to a code of the same or near-same name;
        // unmapped reasons go out as a 500 with the reason's text.
        switch (exception.getReason()) {
            case SETTINGS_ONLY_AVAILABLE_FOR_REVOLVING_CREDIT_ACCOUNTS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.SETTINGS_ONLY_AVAILABLE_FOR_REVOLVING_CREDIT_ACCOUNTS);
            case AMOUNT_REQUIRED_FOR_FLAT_PRINCIPAL_PAYMENT_METHOD:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.AMOUNT_REQUIRED_FOR_FLAT_PRINCIPAL_PAYMENT_METHOD);
            case AMOUNT_ONLY_AVAILABLE_FOR_FLAT_PRINCIPAL_PAYMENT_METHOD:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.AMOUNT_ONLY_AVAILABLE_FOR_FLAT_PRINCIPAL_PAYMENT_METHOD);
            case PERCENTAGE_REQUIRED_FOR_PRINCIPAL_PAYMENT_PERCENTAGE_METHOD:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.PERCENTAGE_REQUIRED_FOR_PRINCIPAL_PAYMENT_PERCENTAGE_METHOD);
            case PERCENTAGE_ONLY_AVAILABLE_FOR_OUTSTANDING_PRINCIPAL_PERCENTAGE_METHOD:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.PERCENTAGE_ONLY_AVAILABLE_FOR_OUTSTANDING_PRINCIPAL_PERCENTAGE_METHOD);
            case INCONSISTENT_FLAT_AMOUNT_WITH_PRODUCT_CONSTRAINTS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_FLAT_AMOUNT_WITH_PRODUCT_CONSTRAINTS);
            case INCONSISTENT_PERCENTANGE_WITH_PRODUCT_CONSTRAINTS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INCONSISTENT_PERCENTANGE_WITH_PRODUCT_CONSTRAINTS);
            case INVALID_PRINCIPAL_PAYMENT_PERCENTAGE_VALUE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_PRINCIPAL_PAYMENT_PERCENTAGE_VALUE);
            case INVALID_PRINCIPAL_PAYMENT_FLAT_AMOUNT_WITH_DECIMALS:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_PRINCIPAL_PAYMENT_FLAT_AMOUNT_WITH_DECIMALS);
            default:
                return ApiHandlerResponseImpl.internalServerError(exception.getReason().toString());
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(InvalidLoanAccountStateTransitionException exception) {
        // Both mapped reasons share INVALID_ACCOUNT_STATE and are told apart only by the fixed
        // sentence.
        switch (exception.getReason()) {
            case ACCOUNT_IS_MISSING:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE,
                        "Invalid loan account state. Account does not exist.");
            case ACCOUNT_IS_ALREADY_ACTIVE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE,
                        "Invalid loan account state. Account is active.");
            default:
                return ApiHandlerResponseImpl.internalServerError(exception.getReason().toString());
        }
    }

    /**
     * @param exception
     * @return applicable api error code
     */
    private static ApiHandlerResponseImpl getErrorCode(PrepaymentNotAllowedException exception) {
        // The null check precedes the switch, because switching on a null enum throws
        // NullPointerException; a null reason yields a plain 500.
        if (exception.getReason() != null) {
            switch (exception.getReason()) {
                case NOT_ALLOWED_BY_PRODUCT:
                    return ApiHandlerResponseImpl.badRequest(ReturnCode.PREPAYMENT_NOT_ALLOWED_ERROR);
                default:
                    return ApiHandlerResponseImpl.internalServerError(exception.getReason().toString());
            }
        } else {
            return ApiHandlerResponseImpl.internalServerError();
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(BaseWrapperException exception) {

        // Only a cause that is an Exception is fed back into getErrorResponse; an Error or a null
        // cause fails instanceof and ends in a 500.
        Throwable causeException = exception.getCauseException();
        if (causeException instanceof Exception) {
            return getErrorResponse((Exception) causeException);
        }
        return ApiHandlerResponseImpl.internalServerError();
    }

    private static ApiHandlerResponseImpl getErrorCode(ReverseBulkTransactionsException exception) {
        // Two bulk-reversal cases are client errors; every other reason becomes a 500 with the
        // reason's text.
        ReverseBulkTransactionsException.Reason reason = exception.getReason();
        switch (reason) {
            case BULK_REVERSE_INTERNAL_TRANSFER_REPAYMENT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_BULK_REVERSE_INTERNAL_TRANSFER_REPAYMENT);
            case BULK_REVERSE_ACTIVATION_TRANSACTION:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_BULK_REVERSE_ACTIVATION_TRANSACTION);
                
            default:
                return ApiHandlerResponseImpl.internalServerError(reason.toString());
        }
    }

    private static ApiHandlerResponseImpl getErrorCode(ReapplyBulkTransactionsException exception) {
        // Locked transactions after the target and postdated repayments are the two mapped
        // bulk-reapply blocks.
        ReapplyBulkTransactionsException.Reason reason = exception.getReason();
        switch (reason) {
            case LOCKED_TRANSACTIONS_LOGGED_AFTER_TRANSACTION_TO_REAPPLY:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_BULK_REAPPLY_TRANSACTION_BECAUSE_LOCKED_TRANSACTIONS_LOGGED_AFTER_IT);
            case POSTDATED_REPAYMENT:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.CANNOT_BULK_REAPPLY_POSTDATED_REPAYMENTS);
            default:
                return ApiHandlerResponseImpl.internalServerError(reason.toString());
        }
    }

    /**
     * Returns the applicable Api Error for the specified exception
     * 
     * @param exception
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidMaturityDateException exception) {
        // The literal "date" is the source, naming the request field that failed, so the two
        // mapped reasons point the client at the date.
        InvalidMaturityDateException.Reason reason = exception.getReason();
        switch (reason) {
            case BACKDATE_BEFORE_ACTIVATION:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.BACKDATE_BEFORE_ACTIVATION, "date");
            case SAVINGS_PRODUCT_MISMATCH:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.SAVINGS_PRODUCT_MISMATCH, "date");
            default:
                return ApiHandlerResponseImpl.internalServerError(reason.toString());
        }
    }
    
    /**
     * Returns the applicable Api Error for the specified exception
     * 
     * @param exception
     */
    private static ApiHandlerResponseImpl getErrorCode(InvalidStateForBeginMaturityDateException exception) {
        // Account state, balance and type reasons are plain 400s; an already started maturity
        // period also names the "date" field.
        InvalidStateForBeginMaturityDateException.Reason reason = exception.getReason();
        switch (reason) {
        
            case INVALID_ACCOUNT_STATE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_ACCOUNT_STATE);
            case INSUFFICIENT_ACCOUNT_BALANCE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INSUFFICIENT_ACCOUNT_BALANCE);
            case INVALID_ACCOUNT_TYPE:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_SAVINGS_ACCOUNT_TYPE);
            case MATURITY_PERIOD_ALREADY_STARTED:
                return ApiHandlerResponseImpl.badRequest(ReturnCode.MATURITY_PERIOD_ALREADY_STARTED, "date");
            default:
                return ApiHandlerResponseImpl.internalServerError(reason.toString());
        }
    }
}
