/*
 * Rewrites a REST call path, given as a mutable list of segments, into the segment list a handler
 * is looked up by, and moves ids and types from the path into the request's parameter map.
 * transform is the single entry point. Settings paths and two-segment paths are handled and
 * returned at once. Longer paths go through a series of independent checks, each of which may add
 * parameters, rename or remove segments, and set or clear a flag that strips the leading entity
 * name and id at the end. Later checks read the path as earlier ones left it and can reset that
 * flag, so the order of the checks decides the result.
 */
package com.valbetra.api.server.helper;

import com.valbetra.api.server.exception.InvalidApiOperationException;
import com.valbetra.api.server.model.RestEntityName;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.docs.shared.model.OwnerType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stateless: every method is static and changes only the list and map it is given.
 */
public class APIPathTransformer {

    /**
     * Fix the index to read SettlementAccountSavingsId
     */
    private static final int SETTLEMENT_ACCOUNTS_SAVINGS_ID_PATH_INDEX = 3;
    /**
     * Position of the segment after the entity name and id, such as documents in [clients, C1,
     * documents].
     */
    private static final int ACTION_PATH_INDEX = 2;
    /**
     * Segment count of an [entity, id, settlementAccounts, savingsId] path.
     */
    private static final int DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE = 4;
    /**
     * Position of the optional loan id in a [savings, id, funding, loanId] path.
     */
    private static final int FUNDED_LOAN_ID_PARAM_INDEX = 3;

    /**
     * Settings resources that are rewritten from [settings, resource] to [resource].
     */
    private static final List<String> TWO_PARAMETERS_SETTINGS_OPERATIONS =
            Arrays.asList("iddocumenttemplates", "organization", "labels", "general");

    /**
     * Apply transformations to path.
     *
     * @param originalCallPath The original path that still has to be transformed.
     * @param parameterMap The parameter map that will be enriched based on the path and the resource type.
     */
    public static void transform(List<String> originalCallPath, Map<String, String[]> parameterMap)
            throws InvalidApiOperationException {

        // --------------- Special case to handle the `valbetra/settings` API ---------------------------

        /* Path structure: [BASE_PATH]/settings/[RESOURCE]/[PARAMS]
         * Handled resources for this API:
         *   1. 2 parameters resources -> we treat them as regular operations.
         *   2. Branding resource -> [BASE_PATH]/settings/branding/[TYPE]. We need to handle it
         *      as a resource of the settings API. We use a query parameter to carry the resource
         *      name and use the settings API to handle it.
         */

        if (originalCallPath.size() < 2) {
            // Empty and one-segment paths are left unchanged; the size test comes before get(0),
            // so an empty list does not throw.
            return;
        } else if (originalCallPath.get(0).equalsIgnoreCase("settings")) {
            // Any path starting with settings ends here, whether or not handleSettingsApiCalls
            // changed it.
            handleSettingsApiCalls(originalCallPath, parameterMap);
            return;
        }

        if (originalCallPath.size() == 2) {
            // Two-segment paths such as [clients, search] are handled without the strip step
            // below.
            handleTwoParametersApiCalls(originalCallPath, parameterMap);
            return;
        }

        // --------------- End of special case to handle settings API --------------------------------

        boolean stripNesting = false;

        // get some of the nested related entities' keys
        if (isTransactionSearchCall(originalCallPath, "loans")) {
            // From here on the path has at least three segments, so get(2) is in range. Example:
            // [loans, transactions, search] gets entityType LOAN_TRANSACTIONS and becomes [search]
            // after the final strip.
            parameterMap.put("entityType", new String[] { RestEntityName.LOAN_TRANSACTIONS.toString() });
            stripNesting = true;
        }

        if (isTransactionSearchCall(originalCallPath, "savings")) {
            parameterMap.put("entityType", new String[] { RestEntityName.SAVINGS_TRANSACTIONS.toString() });
            stripNesting = true;
        }

        if (isNotificationMessagesSearchCall(originalCallPath, "notifications")) {
            parameterMap.put("entityType", new String[] { RestEntityName.NOTIFICATION_MESSAGES.toString() });
            stripNesting = true;
        }

        // clientID is set for nested clients paths other than documents and comments, which the
        // owner handling below covers with ownerID instead.
        if (originalCallPath.get(0)
                .equalsIgnoreCase("clients")
                && !originalCallPath.get(2)
                        .equalsIgnoreCase("documents")
                && !originalCallPath.get(2)
                        .equalsIgnoreCase("comments")) {
            String clientID = originalCallPath.get(1);
            parameterMap.put("clientID", new String[] { clientID });

            stripNesting = true;
        }

        if (originalCallPath.get(0)
                .equalsIgnoreCase("groups")
                && !originalCallPath.get(2)
                        .equalsIgnoreCase("documents")
                && !originalCallPath.get(2)
                        .equalsIgnoreCase("comments")) {
            String groupID = originalCallPath.get(1);
            parameterMap.put("groupID", new String[] { groupID });

            stripNesting = true;
        }

        // APIs here differentiate based on input parameters
        if (originalCallPath.get(0)
                .equalsIgnoreCase("glaccounts")) {

            // if no keys passed, method is simply for GL Account listing
            if (originalCallPath.size() == 3) {
                // Example: [glaccounts, G1, x] gives glAccountID G1 and becomes [x]; longer paths
                // get no id but are still stripped.
                String glAccountID = originalCallPath.get(1);
                parameterMap.put("glAccountID", new String[] { glAccountID });
            }

            stripNesting = true;
        }

        if (originalCallPath.get(0)
                .equalsIgnoreCase("users")) {

            // if no keys passed, method is simply for User listing
            if (originalCallPath.size() == 3) {
                String userID = originalCallPath.get(1);
                parameterMap.put("userID", new String[] { userID });
            }

            stripNesting = true;
        }

        if (originalCallPath.get(0)
                .equalsIgnoreCase("linesofcredit")) {

            String lineOfCreditId = originalCallPath.get(1);
            parameterMap.put("lineOfCreditID", new String[] { lineOfCreditId });
            stripNesting = true;

            // A four-segment path [linesofcredit, L1, type, A1] also yields productType and
            // accountID and keeps its full shape, because the strip flag is cleared again.
            if (originalCallPath.size() == 4) {
                String productType = originalCallPath.get(2);
                String accountId = originalCallPath.get(3);
                parameterMap.put("productType", new String[] { productType });
                parameterMap.put("accountID", new String[] { accountId });
                stripNesting = false;
            }
        }

        // if there is a path like /{entityType}/{entityID}/documents or
        /// {entityType}/{entityID}/comments (this category also covers any module for which there is
        // only one method implemented offered with path /{module}/{ownerid}/documents or
        // /{module}/{ownerid}/comments)
        if (originalCallPath.get(ACTION_PATH_INDEX)
                .equalsIgnoreCase("documents")
                || originalCallPath.get(ACTION_PATH_INDEX)
                        .equalsIgnoreCase("comments")) {

            // Sets ownerID and ownerType from the first two segments; for example, [loans, L1,
            // documents] becomes [documents] with ownerType LOAN_ACCOUNT. An unlisted entity name
            // throws InvalidApiOperationException.
            transformPathForDocumentsOrComments(originalCallPath, parameterMap);
            stripNesting = true;
        }

        // if there is a path like /{entityType}/{entityID}/custominformation for creating multiple
        // custom field values
        if (originalCallPath.size() == 3 && originalCallPath.get(2)
                .equalsIgnoreCase("custominformation")) {
            // Example: [clients, C1, custominformation] gets ownerID C1 and dataItemType CLIENT
            // and ends as [multiplecustominformation].
            transformPathForCustomFieldValues(originalCallPath, parameterMap);
            // The rename also keeps the next check, which matches custominformation at the same
            // position, from running the transformation a second time.
            originalCallPath.set(2, "multiplecustominformation");
            stripNesting = true;
        }

        // if there is a path like /{entityType}/{entityID}/custominformation
        if (originalCallPath.get(2)
                .equalsIgnoreCase("custominformation")) {
            // Covers longer paths; for example, [clients, C1, custominformation, CF1, 2] becomes
            // [custominformation, CF1, 2] with customFieldGroupIndex 2.
            transformPathForCustomFieldValues(originalCallPath, parameterMap);
            stripNesting = true;
        }

        // if there is a path like /{entityType}/{entityID}/funding
        if (originalCallPath.get(2)
                .equalsIgnoreCase("funding")) {
            // Sets savingsAccountID and, when present, loanAccountID; any first segment other than
            // savings throws.
            transformPathForFunding(originalCallPath, parameterMap);
            stripNesting = true;
        }

        // add loanAccountID to parameters
        if (originalCallPath.get(2)
                .equalsIgnoreCase("funds")
                || originalCallPath.get(2)
                        .equalsIgnoreCase("tranches")
                || originalCallPath.get(2)
                        .equalsIgnoreCase("guarantees")) {
            // The second segment is read as the loan account id for all three of these nested
            // resources.
            String loanAccountId = originalCallPath.get(1);
            parameterMap.put("loanAccountID", new String[] { loanAccountId });

            stripNesting = true;
        }

        // add loanAccountID and repaymentId to parameters
        if (originalCallPath.size() == 4 && originalCallPath.get(2)
                .equalsIgnoreCase("repayments")) {

            String loanAccountId = originalCallPath.get(1);
            parameterMap.put("loanAccountID", new String[] { loanAccountId });

            String repaymentId = originalCallPath.get(3);
            parameterMap.put("repaymentID", new String[] { repaymentId });

            // Clearing the flag overrides any earlier branch that set it, so a matching path keeps
            // all four segments and only gains parameters.
            stripNesting = false;
        }

        // add loanAccountID and templateId to parameters
        if (originalCallPath.size() == 4 && "loans".equalsIgnoreCase(originalCallPath.get(0))
                && "templates".equalsIgnoreCase(originalCallPath.get(2))) {
            // Example: [loans, L1, templates, T1] stores loanAccountID L1 and templateId T1. The
            // three removals at index 1 then leave [populateLoanTemplate]; the ids must be read
            // before the removals shift them out.
            originalCallPath.set(0, "populateLoanTemplate");

            parameterMap.put("loanAccountID", new String[] { originalCallPath.get(1) });
            parameterMap.put("templateId", new String[] { originalCallPath.get(3) });

            originalCallPath.remove(1);
            originalCallPath.remove(1);
            originalCallPath.remove(1);
            stripNesting = false;
        }

        // add settlementAccountId
        if (originalCallPath.size() == DELETE_SETTLEMENT_ACCOUNTS_PATH_SIZE
                && "settlementAccounts".equalsIgnoreCase(originalCallPath.get(ACTION_PATH_INDEX))) {
            // Example: [loans, L1, settlementAccounts, S1] gets savingsAccountID S1 and becomes
            // [loans, L1, settlementAccounts]; the entity name and id stay because the flag is
            // cleared.
            parameterMap.put("savingsAccountID", new String[] { originalCallPath.get(SETTLEMENT_ACCOUNTS_SAVINGS_ID_PATH_INDEX) });
            originalCallPath.remove(SETTLEMENT_ACCOUNTS_SAVINGS_ID_PATH_INDEX);
            stripNesting = false;

        }

        // add savingsAccountID and templateId to parameters
        if (originalCallPath.size() == 4 && "savings".equalsIgnoreCase(originalCallPath.get(0))
                && "templates".equalsIgnoreCase(originalCallPath.get(2))) {
            // Same reshaping as the loan template case, with savingsAccountID in place of
            // loanAccountID.
            originalCallPath.set(0, "populateSavingsTemplate");

            parameterMap.put("savingsAccountID", new String[] { originalCallPath.get(1) });
            parameterMap.put("templateId", new String[] { originalCallPath.get(3) });

            originalCallPath.remove(1);
            originalCallPath.remove(1);
            originalCallPath.remove(1);
            stripNesting = false;
        }

        // handle call to /currencies/{CURRENCYCODE}/rates by providing the currencyCode parameter and replace the resource name
        if (originalCallPath.size() == 3 && "currencies".equalsIgnoreCase(originalCallPath.get(0))
                && "rates".equalsIgnoreCase(originalCallPath.get(2))) {

            // Example: [currencies, C, rates] becomes [rates, C, rates] with currencyCode C; only
            // the first segment is replaced.
            originalCallPath.set(0, "rates");
            parameterMap.put("currencyCode", new String[] { originalCallPath.get(1) });

            stripNesting = false;
        }

        // A match in either extractor leaves a single segment, so these transaction paths must
        // reach the strip step with the flag unset.
        extractPopulateTransactionTemplateIfNeeded(originalCallPath, parameterMap);

        extractPatchTransactionCustomFieldIfNeeded(originalCallPath, parameterMap);

        if (stripNesting) {
            // Drops the entity name and id, so [clients, C1, documents] becomes [documents]; at
            // least two segments must remain at this point.
            originalCallPath.remove(0);
            originalCallPath.remove(0);
        }
    }

    /** Transform the path if it points to the 'populate transaction template' API. */
    private static void extractPopulateTransactionTemplateIfNeeded(List<String> originalCallPath,
            Map<String, String[]> parameterMap) {
        boolean found = false;
        // Matches [loans or savings, accountId, transactions, transactionId, templates] with an
        // optional sixth segment holding the template id.
        if (originalCallPath.size() >= 5) {
            if ("loans".equalsIgnoreCase(originalCallPath.get(0))
                    && "transactions".equalsIgnoreCase(originalCallPath.get(2))
                    && "templates".equalsIgnoreCase(originalCallPath.get(4))) {
                originalCallPath.set(0, "populateLoanTransactionTemplate");
                parameterMap.put("loanAccountID", new String[] { originalCallPath.get(1) });
                found = true;
            }
            if ("savings".equalsIgnoreCase(originalCallPath.get(0))
                    && "transactions".equalsIgnoreCase(originalCallPath.get(2))
                    && "templates".equalsIgnoreCase(originalCallPath.get(4))) {
                originalCallPath.set(0, "populateSavingsTransactionTemplate");
                parameterMap.put("savingsAccountID", new String[] { originalCallPath.get(1) });
                found = true;
            }
            if (found) {
                parameterMap.put("transactionID", new String[] { originalCallPath.get(3) });

                // A five-segment path stores a null templateId, so the key is present whenever the
                // shape matches.
                parameterMap.put("templateId", new String[] { originalCallPath.size() == 5 ? null : originalCallPath.get(5) });

                // remove extra steps
                int originalSize = originalCallPath.size();
                // Removing index 1 size-1 times leaves only the renamed first segment; a
                // six-segment path takes five removals and ends as
                // [populateLoanTransactionTemplate].
                for (int i = 1; i < originalSize; i++) {
                    originalCallPath.remove(1);
                }
            }
        }
    }

    /** Transform the path if it points to the 'patch transaction custom field' API. */
    private static void extractPatchTransactionCustomFieldIfNeeded(List<String> originalCallPath,
            Map<String, String[]> parameterMap) {
        boolean found = false;
        // Same shape as the template extractor but ending in custominformation, with the optional
        // sixth segment stored as customFieldID.
        if (originalCallPath.size() >= 5) {
            if ("loans".equalsIgnoreCase(originalCallPath.get(0))
                    && "transactions".equalsIgnoreCase(originalCallPath.get(2))
                    && "custominformation".equalsIgnoreCase(originalCallPath.get(4))) {
                originalCallPath.set(0, "patchLoanTransactionCustomInformation");
                parameterMap.put("loanAccountID", new String[] { originalCallPath.get(1) });
                found = true;
            }
            if ("savings".equalsIgnoreCase(originalCallPath.get(0))
                    && "transactions".equalsIgnoreCase(originalCallPath.get(2))
                    && "custominformation".equalsIgnoreCase(originalCallPath.get(4))) {
                originalCallPath.set(0, "patchSavingsTransactionCustomInformation");
                parameterMap.put("savingsAccountID", new String[] { originalCallPath.get(1) });
                found = true;
            }
            if (found) {
                parameterMap.put("transactionID", new String[] { originalCallPath.get(3) });

                parameterMap.put("customFieldID", new String[] { originalCallPath.size() == 5 ? null : originalCallPath.get(5) });

                // remove extra steps
                int originalSize = originalCallPath.size();
                for (int i = 1; i < originalSize; i++) {
                    originalCallPath.remove(1);
                }
            }
        }
    }

    /** Transform the path of a settings API call. */
    private static void handleSettingsApiCalls(List<String> originalCallPath, Map<String, String[]> parameterMap) {
        // Only [settings, resource] and [settings, branding, type] are rewritten; any other
        // settings path is left as it is.
        if (originalCallPath.size() == 2) {
            // [BASE_PATH]/settings/[2-PARAM-RESOURCE]
            handleTwoParametersApiCalls(originalCallPath, parameterMap);
            return;
        } else if (originalCallPath.size() == 3 && originalCallPath.get(1)
                .equalsIgnoreCase("branding")) {
            // [BASE_PATH]/settings/branding/[TYPE]
            handlerBrandingCall(originalCallPath, parameterMap);
            return;
        }
    }

    /** Adapt the 'get branding resource' call. */
    private static void handlerBrandingCall(List<String> originalCallPath, Map<String, String[]> parameterMap) {
        // Example: [settings, branding, T] becomes [branding, T], T is saved as brandingType, and
        // the path ends as [branding].
        originalCallPath.remove(0); // Remove the 'settings' level

        // Save branding subtype
        parameterMap.put("brandingType", new String[] { originalCallPath.get(1) });

        originalCallPath.remove(1); // Remove the branding subtype
    }

    /** Transform the path if it points to a two-parameters resource. */
    private static void handleTwoParametersApiCalls(List<String> originalCallPath, Map<String, String[]> parameterMap) {

     // map settings calls from /settings/{settingsJob} to /{settingsJob}
        if (originalCallPath.get(0)
                .equalsIgnoreCase("settings")
                && StringUtils.containsIgnoreCase(TWO_PARAMETERS_SETTINGS_OPERATIONS, originalCallPath.get(1))) {
            // Example: [settings, labels] becomes [labels]; settings with a resource not in the
            // list is not changed here.
            originalCallPath.remove(0);
        } else if (isEntitySearchCall(originalCallPath, "clients")) {
            // Search over a top-level entity: [clients, search] becomes [search] with entityType
            // CLIENTS.
            parameterMap.put("entityType", new String[] { RestEntityName.CLIENTS.toString() });
            originalCallPath.remove(0);
        } else if (isEntitySearchCall(originalCallPath, "groups")) {
            parameterMap.put("entityType", new String[] { RestEntityName.GROUPS.toString() });
            originalCallPath.remove(0);
        } else if (isEntitySearchCall(originalCallPath, "loans")) {
            parameterMap.put("entityType", new String[] { RestEntityName.LOANS.toString() });
            originalCallPath.remove(0);
        } else if (isEntitySearchCall(originalCallPath, "savings")) {
            parameterMap.put("entityType", new String[] { RestEntityName.SAVINGS.toString() });
            originalCallPath.remove(0);
        } else if (isEntitySearchCall(originalCallPath, "gljournalentries")) {
            parameterMap.put("entityType", new String[] { RestEntityName.JOURNAL_ENTRY.toString() });
            originalCallPath.remove(0);
        }
    }

    private static void transformPathForCustomFieldValues(List<String> originalCallPath,
            Map<String, String[]> parameterMap) throws InvalidApiOperationException {

        DataItemType dataItemType = null;
        // Maps the first segment, ignoring case, to the owner's DataItemType; products are not
        // accepted here as they are for documents, and any unlisted name throws.
        switch (originalCallPath.get(0)
                .toLowerCase()) {
        case "clients":
            dataItemType = DataItemType.CLIENT;
            break;

        case "groups":
            dataItemType = DataItemType.GROUP;
            break;

        case "loans":
            dataItemType = DataItemType.LOANS;
            break;

        case "savings":
            dataItemType = DataItemType.SAVINGS;
            break;

        case "users":
            dataItemType = DataItemType.USER;
            break;

        case "centres":
            dataItemType = DataItemType.CENTRE;
            break;

        case "branches":
            dataItemType = DataItemType.BRANCH;
            break;
        default:
            throw new InvalidApiOperationException("No valid owner type for documents");
        }

        // ownerID is the second segment for every supported entity.
        parameterMap.put("ownerID", new String[] { originalCallPath.get(1) });

        parameterMap.put("dataItemType", new String[] { dataItemType.toString() });

        // custom field group index support
        if (originalCallPath.size() > 4) {
            // Index 4 exists only on paths like [entity, id, custominformation, fieldId,
            // groupIndex]; shorter paths get no group index parameter.
            parameterMap.put("customFieldGroupIndex", new String[] { originalCallPath.get(4) });
        }
    }

    private static boolean isTransactionSearchCall(List<String> originalCallPath, String baseHandlerModule) {
        // True for [module, transactions, search], each segment matched ignoring case; callers
        // reach this only with at least three segments.
        if ((originalCallPath.get(0)
                .equalsIgnoreCase(baseHandlerModule))
                && (originalCallPath.get(1)
                        .equalsIgnoreCase("transactions"))
                && (originalCallPath.get(2)
                        .equalsIgnoreCase("search"))) {
            return true;
        }

        return false;
    }

    private static boolean isNotificationMessagesSearchCall(List<String> originalCallPath, String baseHandlerModule) {
        // Same test with messages as the second segment, for notification message search.
        if ((originalCallPath.get(0)
                .equalsIgnoreCase(baseHandlerModule))
                && (originalCallPath.get(1)
                        .equalsIgnoreCase("messages"))
                && (originalCallPath.get(2)
                        .equalsIgnoreCase("search"))) {
            return true;
        }

        return false;
    }

    private static boolean isEntitySearchCall(List<String> originalCallPath, String baseHandlerModule) {
        // The module matches in any case, but the second segment must be exactly lowercase search.
        if ((originalCallPath.get(0)
                .equalsIgnoreCase(baseHandlerModule)) && "search".equals(originalCallPath.get(1))) {
            return true;
        }

        return false;
    }

    /**
     * Transform the path on "documents" or "comments"
     */
    private static void transformPathForDocumentsOrComments(List<String> originalCallPath,
            Map<String, String[]> parameterMap) throws InvalidApiOperationException {

        OwnerType ownerType = null;
        // Owners accepted for documents and comments, including loan and savings products;
        // unlisted names throw.
        switch (originalCallPath.get(0)
                .toLowerCase()) {
        case "clients":
            ownerType = OwnerType.CLIENT;
            break;

        case "groups":
            ownerType = OwnerType.GROUP;
            break;

        case "loans":
            ownerType = OwnerType.LOAN_ACCOUNT;
            break;

        case "savings":
            ownerType = OwnerType.DEPOSIT_ACCOUNT;
            break;

        case "loanproducts":
            ownerType = OwnerType.LOAN_PRODUCT;
            break;

        case "savingsproducts":
            ownerType = OwnerType.SAVINGS_PRODUCT;
            break;
        
        case "users":
            ownerType = OwnerType.USER;
            break;

        case "centres":
            ownerType = OwnerType.CENTRE;
            break;

        case "branches":
            ownerType = OwnerType.BRANCH;
            break;
        default:
            throw new InvalidApiOperationException("No valid owner type");
        }

        parameterMap.put("ownerID", new String[] { originalCallPath.get(1) });
        // ownerType is stored as the enum's string form.
        parameterMap.put("ownerType", new String[] { ownerType.toString() });
    }

    /**
     * Transform the path on "funding"
     *
     */
    private static void transformPathForFunding(List<String> originalCallPath, Map<String, String[]> parameterMap)
            throws InvalidApiOperationException {

        // Compared with case, unlike the case-insensitive checks in transform, so a Savings
        // segment fails here.
        if (!originalCallPath.get(0)
                .equals("savings")) {
            throw new InvalidApiOperationException("The path must contain the savings resource");
        }

        parameterMap.put("savingsAccountID", new String[] { originalCallPath.get(1) });

        // Example: [savings, S1, funding, L1] has four segments, so loanAccountID L1 is set;
        // [savings, S1, funding] sets only savingsAccountID.
        boolean hasLoanId = originalCallPath.size() > FUNDED_LOAN_ID_PARAM_INDEX;
        if (hasLoanId) {
            String loanAccountId = originalCallPath.get(FUNDED_LOAN_ID_PARAM_INDEX);
            parameterMap.put("loanAccountID", new String[] { loanAccountId });
        }

    }

}
