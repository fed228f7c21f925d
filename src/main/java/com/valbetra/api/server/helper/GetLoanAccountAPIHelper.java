package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetAccountLinksService;
import com.valbetra.accounts.shared.model.AccountLink;
import com.valbetra.accountsecurity.server.helper.InvestorFundsHelperService;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.api.server.handler.loan.model.JSONLoanAccountResponse;
import com.valbetra.core.server.service.customfields.GetEntitiesWithCustomFieldsService;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.loans.server.helper.GuaranteesSecurityValidator;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.server.service.GetSavingsAccountService;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Helper for retrieving loan accounts through the API.
 *
 */
@Singleton
public class GetLoanAccountAPIHelper {

    private final GetEntitiesWithCustomFieldsService getEntitiesWithCustomFieldsService;
    private final InvestorFundsHelperService investorFundsHelper;
    private final GuaranteesSecurityValidator guaranteesSecurityValidator;
    private final GetAccountLinksService getAccountLinksService;
    private final GetSavingsAccountService getSavingsAccountService;

    /**
     * Constructor
     * 
     * @param getEntitiesWithCustomFieldsService
     * @param investorFundsHelper - helper for getting investor funds
     * @param guaranteesSecurityValidator - helper class for negotiating guarantees security
     */
    @Inject
    public GetLoanAccountAPIHelper(final GetEntitiesWithCustomFieldsService getEntitiesWithCustomFieldsService,
            final InvestorFundsHelperService investorFundsHelper,
            final GuaranteesSecurityValidator guaranteesSecurityValidator,
            GetAccountLinksService getAccountLinksService, GetSavingsAccountService getSavingsAccountService) {
        this.getEntitiesWithCustomFieldsService = getEntitiesWithCustomFieldsService;
        this.investorFundsHelper = investorFundsHelper;
        this.guaranteesSecurityValidator = guaranteesSecurityValidator;
        this.getAccountLinksService = getAccountLinksService;
        this.getSavingsAccountService = getSavingsAccountService;
    }

    /**
     * Post processes the holding loan accounts. Populate custom fields according if required
     * 
     * @param accounts the accounts to post process
     * @param loadFullDetails load full details for the accounts
     */
    public void postProcessLoanAccounts(final List<LoanAccount> accounts, final boolean loadFullDetails) {
        // Guarantees are cleared before custom fields are populated, so securities the user may
        // not view never get a custom field lookup. Stripping only happens on the full-details
        // path.
        if (loadFullDetails) {
            removeGuarantees(accounts);
        }
        populateCustomFields(accounts, loadFullDetails);
    }

    /**
     * Removes the guarantees if the user cannot view securities
     * 
     * @param accounts the accounts
     */
    public void removeGuarantees(final List<LoanAccount> accounts) {

        // Clearing happens in place on each account's guarantee list, so the caller's own objects
        // change. No copy is returned.
        if (!guaranteesSecurityValidator.canViewSecurities()) {
            removeSecurities(accounts);
        }
    }

    /**
     * Remove securities
     * 
     * @param accounts
     */
    private void removeSecurities(List<LoanAccount> accounts) {
        for (LoanAccount account : accounts) {
            if (!CollectionUtils.isEmpty(account.getGuarantees())) {
                account.getGuarantees().clear();
            }
        }
    }

    /**
     * Populates custom fields of the retrieved loan accounts if requested to load full details
     * 
     * @param loanAccounts the loan accounts to populate with custom fields
     * @param loadFullDetails load full details for the accounts
     */
    public void populateCustomFields(final List<LoanAccount> loanAccounts, final boolean loadFullDetails) {
        // Summary requests, null lists and empty lists cause no custom field lookups at all.
        if (!loadFullDetails || loanAccounts == null || loanAccounts.isEmpty()) {
            return;
        }
        for (final LoanAccount account : loanAccounts) {
            // Each guaranty is looked up by its own encoded key. The loan's own values are set
            // last, after its children.
            for (Guaranty guaranty : account.getGuarantees()) {
                guaranty.setCustomFieldValues(
                        getEntitiesWithCustomFieldsService.getCustomFieldValuesForObject(guaranty.getEncodedKey()));
            }

            // Every account is expected to carry disbursement details, since their encoded key is
            // read without a null check.
            setCustomFieldsForDisbursementDetails(account);

            account.setCustomFieldValues(
                    getEntitiesWithCustomFieldsService.getCustomFieldValuesForObject(account.getEncodedKey()));
        }
    }

    /**
     * Set custom fields for disbursement details entity
     * @param account
     */
    private void setCustomFieldsForDisbursementDetails(LoanAccount account) {
        final String parentKey = account.getDisbursementDetails().getEncodedKey();
        account.getDisbursementDetails()
                .setCustomFieldValues(getEntitiesWithCustomFieldsService.getCustomFieldValuesForObject(parentKey));
    }

    /**
     * Returns the fetch groups of the LoanAccount objects retrieved though retrieve API.
     * 
     * It excludes investor funds fetch group if the user doesn't have the right to view investor funds.
     * 
     * @return the fetch groups to use
     */
    public List<String> getLoanAccountFetchGroupsForRetrieveAPI() {
        // Copied into a new list so that removing "funds" never alters the shared
        // LoanAccount.ALL_FETCH_GROUPS.
        final List<String> fetchGroups = new LinkedList<String>(LoanAccount.ALL_FETCH_GROUPS);

        if (!hasViewFundsPermission()) {
            // remove drops only the first matching entry and leaves the list unchanged if "funds"
            // is absent.
            fetchGroups.remove("funds");
        }

        return fetchGroups;
    }

    /**
     * Returns true if the user has the right to view investor funds
     * 
     * @return true if the user has the right to view investor funds
     */
    private boolean hasViewFundsPermission() {
        return investorFundsHelper.canViewInvestorFunds();
    }

    /**
     * With full details, the linked savings (settlement) account is loaded detached and returned
     * alongside the loan. With no link, or for summary requests, only the loan is returned.
     */
    public JSONLoanAccountResponse createJSONLoanAccountResponse(LoanAccount account, boolean fullDetails) {
        if (fullDetails) {
            AccountLink accountLink = getAccountLinksService.getAccountLinkDetached(account);
            if (accountLink == null) {
                return new JSONLoanAccountResponse(account);
            }
            SavingsAccount savingsAccount = getSavingsAccountService.getSavingsAccountByIdDetach(accountLink.getSavingsAccountKey());
            // fullDetails is always true in this branch, so the settlement account always gets its
            // custom field values.
            populateSettlementCustomFields(savingsAccount, fullDetails);
            return new JSONLoanAccountResponse(account, Arrays.asList(savingsAccount));
        } else {
            return new JSONLoanAccountResponse(account);
        }
    }

    /**
     * One response per account, in input order. For full details, each account triggers its own
     * link and savings lookup.
     */
    public List<JSONLoanAccountResponse> createJSONLoanAccountResponses(List<LoanAccount> accounts, boolean fullDetails) {
        List<JSONLoanAccountResponse> result = new LinkedList<>();
        for (LoanAccount loanAccount : accounts) {
            result.add(createJSONLoanAccountResponse(loanAccount, fullDetails));
        }
        return result;
    }

    /**
     * Populates custom field values for settlement account if requested to load full details
     *
     * @param savingsAccount the settlement savings account
     * @param loadFullDetails load full details for the accounts
     */
    public void populateSettlementCustomFields(final SavingsAccount savingsAccount,
            final boolean loadFullDetails) {
        if (!loadFullDetails || savingsAccount == null) {
            return;
        }
        savingsAccount.setCustomFieldValues(getEntitiesWithCustomFieldsService.getCustomFieldValuesForObject(savingsAccount.getEncodedKey()));
    }
}
