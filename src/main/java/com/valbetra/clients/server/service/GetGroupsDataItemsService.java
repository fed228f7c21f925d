package com.valbetra.clients.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetDataItemsBaseService;
import com.valbetra.core.server.helper.dataitem.DataItemsQueryExecutor;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.organization.server.service.TimeService;

/**
 * Data items service of the groups: the items are read through the data items query executor, whose query
 * generator for the groups table is {@link com.valbetra.clients.server.helpers.GroupQueryGenerator}.
 */
@Singleton
public class GetGroupsDataItemsService extends GetDataItemsBaseService {

    @Inject
    public GetGroupsDataItemsService(TimeService timeService, DataItemsQueryExecutor dataItemsQueryExecutor,
            TransactionContextManager contextManager) {
        super(timeService, dataItemsQueryExecutor, contextManager);
    }
}
