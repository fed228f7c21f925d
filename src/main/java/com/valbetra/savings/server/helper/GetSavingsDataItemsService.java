package com.valbetra.savings.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetDataItemsBaseService;
import com.valbetra.core.server.helper.dataitem.DataItemsQueryExecutor;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.organization.server.service.TimeService;

/**
 * Data items service of the savings accounts (see {@code SavingsAccountQueryGenerator}).
 */
@Singleton
public class GetSavingsDataItemsService extends GetDataItemsBaseService {

    @Inject
    public GetSavingsDataItemsService(TimeService timeService, DataItemsQueryExecutor dataItemsQueryExecutor,
            TransactionContextManager contextManager) {
        super(timeService, dataItemsQueryExecutor, contextManager);
    }
}
