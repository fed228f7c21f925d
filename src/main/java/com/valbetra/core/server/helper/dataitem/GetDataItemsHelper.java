/*
 * Routes a request for a list of data items to the one service that builds items of the requested
 * type, after checking the caller's permissions where the type and view call for it. The
 * constructor receives every per-type service plus a users service through Guice injection and
 * stores them in final fields. getDataItemsResult reads the DataItemType from DataItemsInfo and
 * switches on it. Depending on the type, the view and, for transactions, the product type in the
 * ListFilter, it may first call UsersService.validateUserCan with a chosen Permission, and then it
 * calls that service's createItems. Some services take a TransactionInfo built from the tenant id
 * and user key, the others take those two strings directly, and whatever they return is passed
 * back unchanged.
 */
package com.valbetra.core.server.helper.dataitem;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounting.server.helper.GetGLJournalEntryDataItemsService;
import com.valbetra.accounts.server.service.GetLineOfCreditDataItemsService;
import com.valbetra.accounts.server.service.GetTransactionsDataItemsService;
import com.valbetra.admin.server.helper.GetUserDataItemsService;
import com.valbetra.admin.server.service.UsersService;
import com.valbetra.clients.server.service.GetClientsDataItemsService;
import com.valbetra.clients.server.service.GetGroupRoleDataItemsService;
import com.valbetra.clients.server.service.GetGroupsDataItemsService;
import com.valbetra.clients.server.service.GetIdentificationDocumentDataItemsService;
import com.valbetra.core.server.helper.GetActivitiyDataItemsService;
import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.service.GetCurrencyDataItemsService;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.exception.MessageException;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.intelligence.server.service.GetCreatedAccountsChartDataItemService;
import com.valbetra.intelligence.server.service.GetDisbursedLoansChartDataItemService;
import com.valbetra.intelligence.server.service.GetExpensesChartDataItemService;
import com.valbetra.intelligence.server.service.GetOutstandingAccountsDataItemsService;
import com.valbetra.intelligence.server.service.GetOutstandingAmountsDataItemsService;
import com.valbetra.intelligence.server.service.GetRevenueChartDataItemService;
import com.valbetra.intelligence.server.service.GetWrittenOffLoansChartDataItemService;
import com.valbetra.loans.server.service.GetLoanDataItemsService;
import com.valbetra.loans.server.service.GetLoanRiskLevelDataItemsService;
import com.valbetra.loans.server.service.GetRepaymentDataItemsService;
import com.valbetra.loans.server.service.GetTrancheDataItemsService;
import com.valbetra.notifications.server.service.GetNotificationMessageDataItemsService;
import com.valbetra.notifications.server.service.GetNotificationTemplateDataItemsService;
import com.valbetra.organization.server.service.GetBranchDataItemsService;
import com.valbetra.organization.server.service.GetCentreDataItemsService;
import com.valbetra.savings.server.helper.GetSavingsDataItemsService;

/**
 * One shared instance serves every caller; it holds only final references set once in the
 * constructor, so no per-request state lives on the object between calls.
 */
@Singleton
public class GetDataItemsHelper {

    /**
     * Apart from usersService, every field holds a per-type builder that is reached from exactly
     * one case of the switch in getDataItemsResult and receives the caller's fetching info, items
     * info, filter and view unchanged.
     */
    private final GetActivitiyDataItemsService getActivityDataItemsService;
    private final GetTransactionsDataItemsService getTransactionsDataItemsService;
    private final GetLoanDataItemsService getLoanListItemsService;
    private final GetTrancheDataItemsService getTrancheDataItemsService;
    private final GetBranchDataItemsService getBranchDataItemsService;
    private final GetCentreDataItemsService getCentreDataItemsService;
    private final GetClientsDataItemsService getClientsDataItemsService;
    private final GetGroupsDataItemsService getGroupsDataItemsService;
    private final GetGLJournalEntryDataItemsService getGLJournalEntryDataItemsService;
    private final GetNotificationMessageDataItemsService getNotificationMessageDataItemsService;
    private final GetSavingsDataItemsService getSavingsDataItemsService;
    private final GetUserDataItemsService getUserDataItemsService;
    private final GetRepaymentDataItemsService getRepaymentDataItemsService;
    /**
     * Used only for permission checks: validateUserCan is given the tenant id, user key and a
     * Permission before some builders run, and is never asked to build items itself.
     */
    private final UsersService usersService;
    private final GetLineOfCreditDataItemsService getLineOfCreditDataItemsService;
    private final GetIdentificationDocumentDataItemsService getIdentificationDocumentDataItemsService;
    private final GetNotificationTemplateDataItemsService getNotificationTemplateDataItemsService;
    private final GetLoanRiskLevelDataItemsService loanRiskLevelDataItemsService;
    private final GetCurrencyDataItemsService currencyDataItemsService;
    private final GetGroupRoleDataItemsService getGroupRoleDataItemsService;
    /**
     * Chart and portfolio builders; all of them take the raw tenant id and user key, and
     * getDataItemsResult makes no permission check before calling any of them.
     */
    private final GetCreatedAccountsChartDataItemService getCreatedAccountsChartDataItemService;
    private final GetDisbursedLoansChartDataItemService getDisbursedLoansChartDataItemService;
    private final GetWrittenOffLoansChartDataItemService getWrittenOffLoansChartDataItemService;
    private final GetOutstandingAmountsDataItemsService getOutstandingAmountsDataItemsService;
    private final GetOutstandingAccountsDataItemsService getOutstandingAccountsDataItemsService;
    private final GetRevenueChartDataItemService getRevenueChartDataItemService;
    private final GetExpensesChartDataItemService getExpensesChartDataItemService;

    /**
     * Guice supplies every argument; the body only copies each one into its field, so the order of
     * the assignments has no effect.
     */
    @Inject
    public GetDataItemsHelper(final GetActivitiyDataItemsService getActivityDataItemsService,
            final GetTransactionsDataItemsService getTransactionsDataItemsService,
            final GetLoanDataItemsService getLoanListItemsService,
            final GetTrancheDataItemsService getTrancheDataItemsService,
            final GetBranchDataItemsService getBranchDataItemsService,
            final GetCentreDataItemsService getCentreDataItemsService,
            final GetClientsDataItemsService getClientsDataItemsService,
            final GetGroupsDataItemsService getGroupsDataItemsService,
            final GetGLJournalEntryDataItemsService getGLJournalEntryDataItemsService,
            final GetNotificationMessageDataItemsService getNotificationMessageDataItemsService,
            final GetSavingsDataItemsService getSavingsDataItemsService,
            final GetUserDataItemsService getUserDataItemsService,
            final GetRepaymentDataItemsService getRepaymentDataItemsService,
            final UsersService usersService,
            final GetLineOfCreditDataItemsService getLineOfCreditDataItemsService,
            final GetIdentificationDocumentDataItemsService getIdentificationDocumentDataItemsService,
            final GetNotificationTemplateDataItemsService getNotificationTemplateDataItemsService,
            final GetLoanRiskLevelDataItemsService loanRiskLevelDataItemsService,
            final GetCurrencyDataItemsService currencyDataItemsService,
            final GetGroupRoleDataItemsService getGroupRoleDataItemsService,
            final GetCreatedAccountsChartDataItemService getCreatedAccountsChartDataItemService,
            final GetDisbursedLoansChartDataItemService getDisbursedLoansChartDataItemService,
            final GetWrittenOffLoansChartDataItemService getWrittenOffLoansChartDataItemService,
            final GetOutstandingAmountsDataItemsService getOutstandingAmountsDataItemsService,
            final GetOutstandingAccountsDataItemsService getOutstandingAccountsDataItemsService,
            final GetRevenueChartDataItemService getRevenueChartDataItemService,
            final GetExpensesChartDataItemService getExpensesChartDataItemService) {

        this.getActivityDataItemsService = getActivityDataItemsService;
        this.getTransactionsDataItemsService = getTransactionsDataItemsService;
        this.getLoanListItemsService = getLoanListItemsService;
        this.getTrancheDataItemsService = getTrancheDataItemsService;
        this.getBranchDataItemsService = getBranchDataItemsService;
        this.getCentreDataItemsService = getCentreDataItemsService;
        this.getClientsDataItemsService = getClientsDataItemsService;
        this.getGroupsDataItemsService = getGroupsDataItemsService;
        this.getGLJournalEntryDataItemsService = getGLJournalEntryDataItemsService;
        this.getNotificationMessageDataItemsService = getNotificationMessageDataItemsService;
        this.getSavingsDataItemsService = getSavingsDataItemsService;
        this.getUserDataItemsService = getUserDataItemsService;
        this.getRepaymentDataItemsService = getRepaymentDataItemsService;
        this.usersService = usersService;

        this.getLineOfCreditDataItemsService = getLineOfCreditDataItemsService;
        this.getIdentificationDocumentDataItemsService = getIdentificationDocumentDataItemsService;
        this.getNotificationTemplateDataItemsService = getNotificationTemplateDataItemsService;

        this.loanRiskLevelDataItemsService = loanRiskLevelDataItemsService;
        this.currencyDataItemsService = currencyDataItemsService;

        this.getGroupRoleDataItemsService = getGroupRoleDataItemsService;
        this.getCreatedAccountsChartDataItemService = getCreatedAccountsChartDataItemService;
        this.getDisbursedLoansChartDataItemService = getDisbursedLoansChartDataItemService;
        this.getWrittenOffLoansChartDataItemService = getWrittenOffLoansChartDataItemService;

        this.getOutstandingAmountsDataItemsService = getOutstandingAmountsDataItemsService;
        this.getOutstandingAccountsDataItemsService = getOutstandingAccountsDataItemsService;

        this.getRevenueChartDataItemService = getRevenueChartDataItemService;
        this.getExpensesChartDataItemService = getExpensesChartDataItemService;
    }

    /**
     * get data items - according to the data item type.
     */
    public DataItemsResult<?> getDataItemsResult(final String tenantId, final String userKey,
            final ListFetchingInfo dataFetchingInfo, final DataItemsInfo dataItemsInfo, final DataViewType dataViewType,
            final ListFilter listFilter) throws MessageException, NotAuthorizedException {

        // Stays null when the switch has no case for the given type, so a caller can receive null
        // rather than an exception for such a type.
        DataItemsResult<?> itemsList = null;
        // Both the info object and its type must be present; a missing one of either is not
        // treated as an empty list but sends control to the MessageException at the end.
        if (dataItemsInfo != null && dataItemsInfo.getDataItemType() != null) {

            final DataItemType dataItemType = dataItemsInfo.getDataItemType();
            // Built once, before the switch, and shared by the cases whose builder takes a
            // TransactionInfo (loans, savings, activity, client, group, tranche, transaction); the
            // other cases ignore it and pass the tenant id and user key themselves.
            final TransactionInfo transactionInfo = new TransactionInfo(tenantId, userKey);

            switch (dataItemType) {
                // The permission check comes before createItems, so if validateUserCan throws, the
                // loan builder is never called and nothing is fetched.
                case LOANS:
                    usersService.validateUserCan(tenantId, userKey,
                            Permission.VIEW_LOAN_ACCOUNT_DETAILS);
                    itemsList = getLoanListItemsService.createItems(transactionInfo,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;
                // Same pattern as loans, with the savings-specific permission; the check is
                // unconditional for every view of this type.
                case SAVINGS:
                    usersService.validateUserCan(tenantId, userKey,
                            Permission.VIEW_SAVINGS_ACCOUNT_DETAILS);
                    itemsList =
                            getSavingsDataItemsService.createItems(transactionInfo,
                                    dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                case ACTIVITY:
                    // Only the ACTIVITIES_LOOKUP view needs AUDIT_TRANSACTIONS; every other view
                    // of activity items goes straight to the builder with no check made here.
                    if (dataViewType == DataViewType.ACTIVITIES_LOOKUP) {
                        usersService.validateUserCan(tenantId, userKey,
                                Permission.AUDIT_TRANSACTIONS);
                    }

                    itemsList = getActivityDataItemsService.createItems(transactionInfo,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                // Branch items are built without any permission check in this method; the builder
                // receives the tenant id and user key as plain strings.
                case BRANCH:
                    itemsList = getBranchDataItemsService.createItems(tenantId, userKey,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                case CENTRE:
                    itemsList = getCentreDataItemsService.createItems(tenantId, userKey,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                // Client items always require VIEW_CLIENT_DETAILS, whatever the view, and the
                // check runs before the builder.
                case CLIENT:
                    usersService.validateUserCan(tenantId, userKey,
                            Permission.VIEW_CLIENT_DETAILS);
                    itemsList = getClientsDataItemsService.createItems(transactionInfo,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                case GROUP:
                    // The check depends on the view: with view GROUP the caller needs
                    // VIEW_GROUP_DETAILS, while any other view of group items reaches the builder
                    // unchecked here.
                    if (dataViewType == DataViewType.GROUP) {
                        usersService.validateUserCan(tenantId, userKey,
                                Permission.VIEW_GROUP_DETAILS);
                    }

                    itemsList = getGroupsDataItemsService.createItems(transactionInfo,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                // Journal entries, like the notification and repayment cases below, skip any
                // permission check in this method and hand the raw tenant id and user key to their
                // builder.
                case JOURNAL_ENTRY:
                    itemsList =
                            getGLJournalEntryDataItemsService.createItems(tenantId, userKey,
                                    dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;
                // Tranches are guarded by the same permission as loan lists,
                // VIEW_LOAN_ACCOUNT_DETAILS, checked before the tranche builder runs.
                case TRANCHE:
                    usersService.validateUserCan(tenantId, userKey,
                            Permission.VIEW_LOAN_ACCOUNT_DETAILS);
                    itemsList = getTrancheDataItemsService.createItems(transactionInfo,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;
                case NOTIFICATION_MESSAGE:
                    itemsList =
                            getNotificationMessageDataItemsService.createItems(tenantId, userKey,
                                    dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                // Repayments use the string form of createItems and get no permission check in
                // this method.
                case REPAYMENT:
                    itemsList =
                            getRepaymentDataItemsService.createItems(tenantId, userKey,
                                    dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;
                case TRANSACTION:

                    // For transactions the required permission is picked in two stages: the
                    // TRANSACTION view checks by product type, two lookup views check for
                    // auditing, and any other view adds no check.
                    if (dataViewType == DataViewType.TRANSACTION) {

                        // The product type comes from the list filter via DataItemsQueryGenerator;
                        // for example, a filter naming LOAN leads to a VIEW_LOAN_ACCOUNT_DETAILS
                        // check and one naming SAVINGS to VIEW_SAVINGS_ACCOUNT_DETAILS, while only
                        // these two product types trigger a check in this branch.
                        switch (DataItemsQueryGenerator.getProductType(listFilter)) {
                            case LOAN:
                                usersService.validateUserCan(tenantId, userKey,
                                        Permission.VIEW_LOAN_ACCOUNT_DETAILS);
                                break;
                            case SAVINGS:
                                usersService.validateUserCan(tenantId, userKey,
                                        Permission.VIEW_SAVINGS_ACCOUNT_DETAILS);
                                break;
                        }
                    } else if (dataViewType == DataViewType.LOAN_TRANSACTIONS_LOOKUP
                            || dataViewType == DataViewType.SAVINGS_TRANSACTIONS_LOOKUP) {
                        // Both lookup views share one permission: a request with view
                        // LOAN_TRANSACTIONS_LOOKUP or SAVINGS_TRANSACTIONS_LOOKUP must pass
                        // AUDIT_TRANSACTIONS, regardless of the filter's product type.
                        usersService.validateUserCan(tenantId, userKey,
                                Permission.AUDIT_TRANSACTIONS);
                    }

                    // Reached after whichever check applied above; if a check threw, this call
                    // does not happen, otherwise the same transactions builder serves every view.
                    itemsList = getTransactionsDataItemsService.createItems(transactionInfo,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                // User items, and the line of credit, identification document and notification
                // template cases after it, are built with no permission check in this method.
                case USER:
                    itemsList = getUserDataItemsService.createItems(tenantId, userKey,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;
                case LINE_OF_CREDIT:
                    itemsList = getLineOfCreditDataItemsService
                            .createItems(tenantId, userKey, dataFetchingInfo, dataItemsInfo,
                                    listFilter, dataViewType);
                    break;

                case IDENTIFICATION_DOCUMENT:
                    itemsList = getIdentificationDocumentDataItemsService
                            .createItems(tenantId, userKey, dataFetchingInfo, dataItemsInfo,
                                    listFilter, dataViewType);
                    break;

                case NOTIFICATION_TEMPLATE:
                    itemsList = getNotificationTemplateDataItemsService
                            .createItems(tenantId, userKey, dataFetchingInfo, dataItemsInfo,
                                    listFilter, dataViewType);
                    break;

                // Reference data such as currencies, loan risk levels and group roles goes
                // straight to its builder with the raw tenant id and user key.
                case CURRENCY:
                    itemsList = currencyDataItemsService.createItems(tenantId, userKey,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                case LOAN_RISK_LEVEL:
                    itemsList = loanRiskLevelDataItemsService.createItems(tenantId, userKey,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                case GROUP_ROLE:
                    itemsList = getGroupRoleDataItemsService.createItems(tenantId, userKey,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                // The chart and portfolio cases from here to the end of the switch map one type to
                // one builder each, with no check and identical arguments; a new type of this kind
                // needs both a case here and a matching field and constructor argument.
                case CREATED_ACCOUNTS:
                    itemsList = getCreatedAccountsChartDataItemService.createItems(tenantId,
                            userKey, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                case DISBURSED_LOANS:
                    itemsList = getDisbursedLoansChartDataItemService.createItems(tenantId, userKey,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                case EXPENSE:
                    itemsList = getExpensesChartDataItemService.createItems(tenantId, userKey,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                case OUTSTANDING_PORTFOLIO_ACCOUNTS:
                    itemsList = getOutstandingAccountsDataItemsService.createItems(tenantId,
                            userKey, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                case OUTSTANDING_PORTFOLIO_AMOUNTS:
                    itemsList = getOutstandingAmountsDataItemsService.createItems(tenantId, userKey,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                case WRITTEN_OFF_LOANS:
                    itemsList = getWrittenOffLoansChartDataItemService.createItems(tenantId,
                            userKey, dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;

                case REVENUE:
                    itemsList = getRevenueChartDataItemService.createItems(tenantId, userKey,
                            dataFetchingInfo, dataItemsInfo, listFilter, dataViewType);
                    break;
            }
        } else {
            // Raised only when the data items info or its type is missing, before any service or
            // permission check is touched.
            throw new MessageException("No data items info specified");
        }

        // Holds either the chosen builder's result or null when the type had no matching case;
        // this method adds no wrapping or filtering of its own.
        return itemsList;
    }
}
