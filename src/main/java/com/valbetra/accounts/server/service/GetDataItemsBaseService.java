package com.valbetra.accounts.server.service;

import com.google.inject.Inject;
import com.valbetra.core.server.helper.DateUtils;
import com.valbetra.core.server.helper.dataitem.DataItemsGeneratorInput;
import com.valbetra.core.server.helper.dataitem.DataItemsQueryExecutor;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemTotals;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.organization.server.service.TimeService;

import java.util.Date;
import java.util.List;

import javax.jdo.Transaction;

import org.joda.time.DateTime;

/**
 * Base of the data items services: lists the data items (custom view rows) of a type, with their totals and count,
 * through the {@link DataItemsQueryExecutor}, in the transaction of the current thread.
 */
public class GetDataItemsBaseService {

    protected final TimeService timeService;

    protected final DataItemsQueryExecutor dataItemsQueryExecutor;

    protected final TransactionContextManager contextManager;

    @Inject
    public GetDataItemsBaseService(TimeService timeService, DataItemsQueryExecutor dataItemsQueryExecutor,
            TransactionContextManager contextManager) {
        this.timeService = timeService;
        this.dataItemsQueryExecutor = dataItemsQueryExecutor;
        this.contextManager = contextManager;
    }

    /**
     * Lists the data items.
     * 
     * @param transactionInfo the tenant and user, used to begin the transaction if the thread has none
     * @param fetchingInfo the sorting and pagination
     * @param attributesInfo the type of the items, their columns, and whether totals and count are wanted
     * @param listFilter the filter of the items
     * @param viewType the view the items are listed for
     * @return the items, and the totals and the number of items when asked for
     */
    @Transactional
    public <I extends DataItem> DataItemsResult<I> createItems(TransactionInfo transactionInfo,
            ListFetchingInfo fetchingInfo, DataItemsInfo attributesInfo, ListFilter listFilter, DataViewType viewType) {
        Transaction tx = contextManager.getTransaction();
        String organizationTimeZone = timeService.getOrganizationTimeZoneId();
        DataItemsGeneratorInput input = new DataItemsGeneratorInput(attributesInfo, fetchingInfo, listFilter,
                new DataItemGeneratorParams(
                        new DateTime(DateUtils.toOrganizationTimeDate(new Date(), organizationTimeZone)),
                        organizationTimeZone, null));

        List<I> items = dataItemsQueryExecutor.executeGetDataItemsQuery(tx, input);
        DataItemTotals totals = attributesInfo.isIncludeTotals()
                ? dataItemsQueryExecutor.executeGetDataItemsTotalsQuery(tx, input)
                : null;
        Integer totalNumItems = attributesInfo.isCountTotalNumItems()
                ? dataItemsQueryExecutor.executeCountQuery(tx, input)
                : null;
        return new DataItemsResult<I>(items, totalNumItems, totals);
    }
}
