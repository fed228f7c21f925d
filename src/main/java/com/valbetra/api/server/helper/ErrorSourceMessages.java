package com.valbetra.api.server.helper;

import com.valbetra.core.shared.helper.CommaDelimiterStringBuilder;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.Permissions;

import java.util.List;

/**
 * Centralized place for storing the java api content/source part of the error response
 */
public class ErrorSourceMessages {

    /**
     * Templates marked private are reached only through the helpers in this class. Public ones are
     * either sent as is or filled by a helper. Every %s needs an argument, since String.format
     * throws MissingFormatArgumentException when one is short, and a null argument prints as the
     * text null.
     */
    private static final String IS_INVALID = "%s is invalid";
    private static final String MISSING_REQUIRED_FIELD = "%s is mandatory but missing";
    private static final String MISSING_PERMISSIONS = "Access Denied. Missing Permission(s): %s";
    /**
     * The key fills the first %s and the type the second, matching invalidTypeForKeyAssociation.
     */
    private static final String KEY_TYPE_MISMATCK = "Invalid key %s for type %s";
    /**
     * The currency code fills the first %s and the date text the second, as passed by
     * noExchangeRateForCurrencyAtGivenDate.
     */
    private static final String MISSING_EXCHANGE_RATE = "No exchange rate defined for %s currency at %s date";
    /**
     * Both amounts arrive as preformatted strings, so no locale or rounding applies here. For
     * example, "500.00" and "520.00" give "Current available amount 500.00, total disbursement
     * amount (amount + capitalized fees) is 520.00."
     */
    private static final String MORE_THAN_AVAILABLE_AMOUNT_WAS_PROVIDED = "Current available amount %s, total disbursement amount (amount + capitalized fees) is %s.";
    public static final String DATE_CANNOT_BE_SPECIFIED = "Date cannot be specified for tranches.";
    /**
     * This template has one placeholder, so fill it through
     * inconsistentDateWithNextTrancheExpectedDate. Sent as is, the raw %s reaches the client.
     */
    public static final String TRANCHE_EXPECTED_DISBURSEMENT_DATE = "Tranche expected date: %s. The date provided should be the same. Only the timestamp can be different";
    public static final String FIRST_REPAYMENT_TRANCHE_ERROR_SOURCE = "First repayment date can only be specified for the first tranche.";
    public static final String FIRST_REPAYMENT_REVOLVING_CREDIT_ERROR_SOURCE =
            "First repayment date can only be specified for first disbursement.";
    public static final String AMOUNT_IS_MANDATORY_ERROR_SOURCE = "Amount is mandatory and non-zero.";
    public static final String AMOUNT_SHOULD_NOT_BE_SPECIFIED_ERROR_SOURCE = "Amount should not be specified.";
    public static final String DUE_DATE_IS_MANDATORY = "Due date is mandatory.";
    public static final String DUE_DATES_NOT_ASCENDING = "Due dates not ascending.";
    public static final String PENALTY_DUE_IS_NOT_EDITABLE = "penalty due is not editable.";
    public static final String FEES_DUE_IS_NOT_EDITABLE = "feesDue is not editable.";
    public static final String INTEREST_DUE_IS_NOT_EDITABLE = "interestDue is not editable.";
    public static final String PRINCIPAL_DUE_IS_NOT_EDITABLE = "principalDue is not editable.";
    public static final String CANNOT_REALLOCATE_APPLIED_INTEREST =
            "Cannot reallocate applied interest on or from next installments.";
    public static final String START_DATE_END_DATE_SHOULDNT_BE_PRESENT =
            "startDate and endDate shouldn't be specified since the document template doesn't include history";
    public static final String START_DATE_END_DATE_NOT_PROPERLY_FORMATTED =
            "startDate and endDate should be properly formatted";
    public static final String START_DATE_END_DATE_MANDATORY = "missing startDate and endDate";

    public static final String OTHER_ID_DOCUMENTS_IS_DISABLED =
            "adding other id documents is not possible due to disabled administration option "
                    + "(templates with indexes: %s)";

    public static final String PRODUCT_DOES_NOT_ALLOW_INTEREST_RATE = "Product does not allow interest rate";

    public static final String VIEW_DOES_NOT_EXIST = "view does not exist";

    public static final String RESULT_TYPE_IS_INVALID = "resultType is invalid";

    /**
     * The URL is wrapped in angle brackets and the tenant follows it. For example, "x" and "t1"
     * give "The database callback URL <x> is invalid for tenant t1".
     */
    public static final String DATABASE_BACKUP_INVALID_URL =
            "The database callback URL <%s> is invalid for tenant %s";
    private static final String INVALID_GUARANTOR_TYPE_FOR_THE_KEY = "Invalid guaranty type for key %s";
    private static final String INVALID_REQUIRED_MULTIPLE_CUSTOM_FIELD_STORE = "%s and %s are mandatory";

    public static final String INVALID_TRANSACTION_POSTED_ON_LOCKED_CAPPING_ACCOUNT =
            "Interest, Fees and Penalties cannot be logged on a Locked (Capping) account";

    public static final String SELL_RATE_NON_POSITIVE = "Sell rate is non-positive value.";
    public static final String BUY_RATE_NON_POSITIVE = "Buy rate is non-positive value.";

    // Savings linking related errors :
    public static final String UNLINKABLE_SAVINGS_PRODUCT =
            "The savings product is not accepted by the loan product for linking.";
    public static final String INVALID_SAVINGS_ACCOUNT_HOLDER =
            "The linking should be done only between account under same account holder";
    public static final String ACCOUNT_IS_MISSING = "Invalid loan account state. Account does not exist.";
    public static final String ACCOUNT_IS_ALREADY_ACTIVE = "Invalid loan account state. Account is active.";

    public static final String FUNDER_INTEREST_COMMISSION_NOT_ALLOWED =
            "Funder interest commission should not be specified for current product type";
    public static final String INTEREST_RATE_NOT_ALLOWED = "Interest rate should not be specified for current product type";
    public static final String FUNDER_INTEREST_COMMISSION_OUT_OF_BOUNDRY =
            "Funder interest commission out of product constraints.";
    public static final String FUNDER_INTEREST_COMMISSION_MISSING = "Funder interest commission missing.";
    public static final String INVALID_LOAN_ACCOUNT_STATE_FOR_INVESTOR_FUNDS_EDIT =
            "Invalid loan account state for investor funds edit.";

    /** no creating line of credit is allowed for this client type */
    public static final String CLIENT_TYPE_DOES_NOT_ALLOW_CREATING_LINES_OF_CREDIT =
            "Client type does not allow opening new credit arrangements";

    /**
     * The loan amount of this line of credit must be positive
     */
    public static final String LINE_OF_CREDIT_AMOUNT_MUST_BE_POSITIVE =
            "The line of credit amount must be positive";

    public static final String ACCOUNT_HOLDER_NOT_FOUND =
            "No account holder was found for the specified key and type";

    public static final String USER_IS_LOCKED =
            "Your account is locked. Please contact your administrator to unlock your account.";

    public static final String INVALID_USER_PASSWORD = "Invalid due to:  %s";

    public static final String INVALID_ROLE_ACCESS_RIGHTS = "Access rights mismatch with the role: %s";

    public static final String INVALID_VALUE_FOR_MANAGED_BRANCHES =
            "No specific managed branches should be provided when can manage all branches is set";

    public static final String CANNOT_HAVE_ADMIN_WITHOUT_FULL_BRANCHES_ACCESS =
            "Cannot have administrator user and not having access to all branches";

    public static final String CANNOT_HAVE_OFFICER_ADMIN_WITHOUT_MANAGE_OTHER_ENTITIES_ACCESS =
            "Cannot have officer administrator user and not having access to other officer's entities";

    /**
     * The first %s names one can-manage field and the second names the field it conflicts with, in
     * the order given to inconsistentValuesForCanManageFields.
     */
    public static final String INCONSISTENT_CAN_MANAGE_VALUES_FOR_ROLE =
            "Inconsistent value of field %s with field %s for the selected user type from role";

    /**
     * This takes a single string, so several keys show up only if the caller has already joined
     * them.
     */
    public static final String BRANCH_IS_INVALID = "Invalid branch key(s): %s";

    private ErrorSourceMessages() {
        // Cannot be instantiated...
    }

    /**
     * @param availableAmount the available amount
     * @param totalDisbursementAmount the total disbursed amount
     *
     * @return an appropriate {@link #MORE_THAN_AVAILABLE_AMOUNT_WAS_PROVIDED} message
     */
    public static String moreThanAvailableAmountWasProvided(final String availableAmount,
            final String totalDisbursementAmount) {
        return String.format(MORE_THAN_AVAILABLE_AMOUNT_WAS_PROVIDED, availableAmount,
                totalDisbursementAmount);
    }

    /**
     * Returns an appropriate error details message when an Exchange Rate is missing at a certain
     * date for the given currency
     * 
     * @param currencyCode the currency that does not have exchange rate defined
     * @param date the date
     * @return an appropriate error details message when an Exchange Rate is missing at a certain
     *         date for the given currency
     */
    public static String noExchangeRateForCurrencyAtGivenDate(final String currencyCode,
            final String date) {
        return String.format(MISSING_EXCHANGE_RATE, currencyCode, date);
    }

    /**
     * Builds the DATABASE_BACKUP_INVALID_URL message, with the url first and the tenant id second.
     */
    public static String invalidCallbackUrlForAnnounceDatabaseBackup(final String url,
            final String tenantId) {
        return String.format(DATABASE_BACKUP_INVALID_URL, url, tenantId);
    }

    /**
     * Return the source text for an invalid error source
     * 
     * @param errorSource errorSource which is invalid
     * @return the source text for an invalid error source
     */
    public static String isInvalid(final String errorSource) {
        // When StringUtils.isEmpty accepts the source, it is returned unchanged. Formatting an
        // empty source would give the bare text " is invalid".
        if (StringUtils.isEmpty(errorSource)) {
            return errorSource;
        }

        return String.format(IS_INVALID, errorSource);
    }

    /**
     * Return the source text for an missing field
     * 
     * @param errorSource the field has that don't have a proper value
     * @return the source text for a missing required field
     */
    public static String isRequiredButMissing(final String errorSource) {
        // Same rule as isInvalid: an empty source comes back unchanged rather than as " is
        // mandatory but missing".
        if (StringUtils.isEmpty(errorSource)) {
            return errorSource;
        }

        return String.format(MISSING_REQUIRED_FIELD, errorSource);
    }

    /**
     * Returns an appropriate error details message when an invalid guarantor type is given but the key exists 
     * @param guarantorKey - the guarantor key
     * @return an appropriate error details message
     */
    public static String invalidGuarantorTypeForKey(String guarantorKey) {
        return String.format(INVALID_GUARANTOR_TYPE_FOR_THE_KEY, guarantorKey);
    }

    /**
     * Returns an appropriate error details message when a key is not associated with a specific type
     * 
     * @param key the key that is not associated with the given type
     * @param type the type
     * @return an appropriate error details message
     */
    public static String invalidTypeForKeyAssociation(final String key, final String type) {
        return String.format(KEY_TYPE_MISMATCK, key, type);
    }

    /**
     * Returns an appropriate error details message for missing permissions
     * 
     * @param missingPermissions a list with missing permissions
     * @return an appropriate error details message
     */
    public static String missingPermissions(final List<Permissions.Permission> missingPermissions) {
        // The list goes to the builder whole and nothing here checks it for null or empty. An
        // empty list still produces the "Access Denied" prefix followed by whatever the builder
        // renders.
        CommaDelimiterStringBuilder builder = new CommaDelimiterStringBuilder();

        builder.append(missingPermissions);

        return String.format(MISSING_PERMISSIONS, builder.toString());
    }

    /**
     * Returns an appropriate error details message for missing permissions
     *
     * @param missingPermissions missing permissions
     * @return an appropriate error details message
     */
    public static String missingPermissions(final String... missingPermissions) {
        // No names, or a null array, gives null instead of a message, so callers must handle that
        // null.
        if (missingPermissions == null || missingPermissions.length == 0) {
            return null;
        }

        CommaDelimiterStringBuilder builder = new CommaDelimiterStringBuilder();

        builder.append(missingPermissions);

        return String.format(MISSING_PERMISSIONS, builder.toString());
    }

    /**
     * Returns an appropriate message for {@link #TRANCHE_EXPECTED_DISBURSEMENT_DATE}
     * 
     * @param trancheExpectedDate the next tranche expected disbursement date
     *
     * @return an appropriate message for {@link #TRANCHE_EXPECTED_DISBURSEMENT_DATE}
     */
    public static String inconsistentDateWithNextTrancheExpectedDate(
            final String trancheExpectedDate) {
        return String.format(TRANCHE_EXPECTED_DISBURSEMENT_DATE, trancheExpectedDate);
    }

    /**
     * Returns an appropriate error details message for missing custom field ids or values for multiple link/ store
     * custom field parameters
     * 
     * @param customFieldId the custom field id
     * @param customFieldValue the custom field value
     *
     * @return an appropriate error details message
     */
    public static String missingRequiredMultipleCustomFieldParameters(String customFieldId,
            String customFieldValue) {

        // The id fills the first %s and the value the second. For example, "id" and "value" give
        // "id and value are mandatory".
        return String.format(INVALID_REQUIRED_MULTIPLE_CUSTOM_FIELD_STORE, customFieldId,
                customFieldValue);
    }

    public static String addingOtherIdDocumentsIsDisabled(
            List<Integer> badIndexesOfDocuments) {
        return "";
    }

    public static String invalidUserPassword(final String reason) {
        return String.format(INVALID_USER_PASSWORD, reason);
    }

    public static String invalidBranchKey(final String branchKey) {
        return String.format(BRANCH_IS_INVALID, branchKey);
    }

    public static String invalidRoleAccessRightKeys(final String accessRights) {
        return String.format(INVALID_ROLE_ACCESS_RIGHTS, accessRights);
    }

    public static String inconsistentValuesForCanManageFields(final String field1,
            final String field2) {
        return String.format(INCONSISTENT_CAN_MANAGE_VALUES_FOR_ROLE, field1, field2);
    }
}
