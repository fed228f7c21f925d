package com.valbetra.accounts.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemTotals;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.core.shared.model.Money;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataField;
import com.valbetra.linesofcredit.shared.model.data.LineOfCreditDataItem;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Lists the lines of credit as data items, with the amounts their accounts consume. The line of credit fields cannot
 * be filtered on; the items are sorted by the sortable fields (amount, id, closed date).
 */
@Singleton
public class GetLineOfCreditDataItemsService {

    private final PMFProvider pmfProvider;

    @Inject
    public GetLineOfCreditDataItemsService(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @param tenantId the tenant whose lines of credit are listed
     * @param userKey the user listing them
     * @param fetchingInfo the sorting and pagination
     * @param attributesInfo the columns, and whether the number of items is wanted
     * @param listFilter unused: no line of credit field is filterable
     * @param viewType the view the items are listed for
     * @return the items, with the number of all items when asked for
     */
    public DataItemsResult<LineOfCreditDataItem> createItems(String tenantId, String userKey,
            ListFetchingInfo fetchingInfo, DataItemsInfo attributesInfo, ListFilter listFilter, DataViewType viewType) {
        PersistenceManager pm = pmfProvider.getPM(tenantId);
        try {
            Query query = pm.newQuery(LineOfCredit.class);
            String ordering = getOrdering(fetchingInfo);
            if (ordering != null) {
                query.setOrdering(ordering);
            }
            if (fetchingInfo != null && fetchingInfo.getNumObjectsToRetrieve() > 0) {
                query.setRange(fetchingInfo.getOffset(), fetchingInfo.getOffset() + fetchingInfo.getNumObjectsToRetrieve());
            }
            @SuppressWarnings("unchecked")
            Collection<LineOfCredit> linesOfCredit = (Collection<LineOfCredit>) query.execute();

            List<LineOfCreditDataItem> items = new ArrayList<LineOfCreditDataItem>();
            for (LineOfCredit lineOfCredit : linesOfCredit) {
                items.add(createItem(pm, lineOfCredit, attributesInfo.getColumns()));
            }

            Integer totalNumItems = null;
            if (attributesInfo.isCountTotalNumItems()) {
                Query countQuery = pm.newQuery(LineOfCredit.class);
                countQuery.setResult("count(this)");
                totalNumItems = ((Long) countQuery.execute()).intValue();
            }
            return new DataItemsResult<LineOfCreditDataItem>(items, totalNumItems,
                    attributesInfo.isIncludeTotals() ? new DataItemTotals(attributesInfo.getDataItemType()) : null);
        } finally {
            pm.close();
        }
    }

    private static String getOrdering(ListFetchingInfo fetchingInfo) {
        if (fetchingInfo == null || !(fetchingInfo.getSortedColumn() instanceof LineOfCreditDataField)) {
            return null;
        }
        String direction = fetchingInfo.getSortingOrder() == SortingOrder.DESCENDING ? " descending" : " ascending";
        switch ((LineOfCreditDataField) fetchingInfo.getSortedColumn()) {
            case AMOUNT:
                return "amount" + direction;
            case ID:
                return "id" + direction;
            case CLOSED_DATE:
                return "closedDate" + direction;
            default:
                return null;
        }
    }

    private LineOfCreditDataItem createItem(PersistenceManager pm, LineOfCredit lineOfCredit, List<DataField> columns) {
        Money loansAmount = getConsumedAmount(pm, LoanAccount.class, Account.Type.LOAN, lineOfCredit.getEncodedKey());
        Money savingsAmount = getConsumedAmount(pm, SavingsAccount.class, Account.Type.SAVINGS,
                lineOfCredit.getEncodedKey());
        Money consumedAmount = loansAmount.add(savingsAmount);

        LineOfCreditDataItem item = new LineOfCreditDataItem();
        item.put(LineOfCreditDataField.ENCODED_KEY, lineOfCredit.getEncodedKey());
        for (DataField column : columns) {
            if (!(column instanceof LineOfCreditDataField)) {
                continue;
            }
            switch ((LineOfCreditDataField) column) {
                case OWNER_KEY:
                    item.put(column, lineOfCredit.getOwnerKey());
                    break;
                case OWNER_TYPE:
                    item.put(column, lineOfCredit.getOwnerType());
                    break;
                case STATE:
                    item.put(column, lineOfCredit.getState());
                    break;
                case AMOUNT:
                    item.put(column, lineOfCredit.getAmount());
                    break;
                case ID:
                    item.put(column, lineOfCredit.getId());
                    break;
                case START_DATE:
                    item.put(column, lineOfCredit.getStartDate());
                    break;
                case EXPIRY_DATE:
                    item.put(column, lineOfCredit.getExpiryDate());
                    break;
                case CREATION_DATE:
                    item.put(column, lineOfCredit.getCreationDate());
                    break;
                case LAST_MODIFIED_DATE:
                    item.put(column, lineOfCredit.getLastModifiedDate());
                    break;
                case CLOSED_DATE:
                    item.put(column, lineOfCredit.getClosedDate());
                    break;
                case NOTES:
                    item.put(column, lineOfCredit.getNotes());
                    break;
                case TOTAL_LOANS_BALANCE:
                    item.put(column, loansAmount);
                    break;
                case TOTAL_OVERDRAFT_MAX_WITHDRAWAL:
                    item.put(column, savingsAmount);
                    break;
                case TOTAL_CONSUMED_AMOUNT:
                    item.put(column, consumedAmount);
                    break;
                case AVAILABLE_CREDIT_AMOUNT:
                    item.put(column, lineOfCredit.getAmount() == null ? null : lineOfCredit.getAmount().subtract(consumedAmount));
                    break;
                default:
                    break;
            }
        }
        return item;
    }

    /**
     * @return the sum of the amounts consumed by the accounts of the class on the line of credit, counting the accounts
     *         in the states that consume from it
     */
    private static Money getConsumedAmount(PersistenceManager pm, Class<? extends IsPartOfLineOfCredit> accountClass,
            Account.Type accountType, String lineOfCreditKey) {
        Query query = pm.newQuery(accountClass, "lineOfCreditKey == keyParam");
        query.declareParameters("String keyParam");
        @SuppressWarnings("unchecked")
        Collection<IsPartOfLineOfCredit> accounts = (Collection<IsPartOfLineOfCredit>) query.execute(lineOfCreditKey);
        List<AccountState> consumingStates = IsPartOfLineOfCredit.CONSUMABLE_LINE_OF_CREDIT_AMOUNT_STATES.get(accountType);
        Money total = Money.zero();
        for (IsPartOfLineOfCredit account : accounts) {
            Money consumed = account.getConsumedLineOfCreditAmount();
            if (consumingStates.contains(account.getAccountState()) && consumed != null) {
                total = total.add(consumed);
            }
        }
        return total;
    }
}
