package com.valbetra.loans.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetDataItemsBaseService;
import com.valbetra.core.server.helper.dataitem.DataItemsQueryExecutor;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.loans.server.helpers.TrancheQueryGenerator;
import com.valbetra.organization.server.service.TimeService;

/**
 * Data items service of the loan tranches ({@link com.valbetra.loans.shared.data.TrancheDataItem}): the items are
 * queried through {@link TrancheQueryGenerator}.
 */
@Singleton
public class GetTrancheDataItemsService extends GetDataItemsBaseService {

    @Inject
    public GetTrancheDataItemsService(TimeService timeService, DataItemsQueryExecutor dataItemsQueryExecutor,
            TransactionContextManager contextManager) {
        super(timeService, dataItemsQueryExecutor, contextManager);
    }
}
