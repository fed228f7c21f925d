package com.valbetra.accounts.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.helper.dataitem.DataItemsQueryExecutor;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.organization.server.service.TimeService;

/**
 * Data items service of the loan and savings transactions (the query generator is chosen by the product type of the
 * transaction node).
 */
@Singleton
public class GetTransactionsDataItemsService extends GetDataItemsBaseService {

    @Inject
    public GetTransactionsDataItemsService(TimeService timeService, DataItemsQueryExecutor dataItemsQueryExecutor,
            TransactionContextManager contextManager) {
        super(timeService, dataItemsQueryExecutor, contextManager);
    }
}
