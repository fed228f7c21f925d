package com.valbetra.loans.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetDataItemsBaseService;
import com.valbetra.core.server.helper.dataitem.DataItemsQueryExecutor;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.loans.server.helper.LoanAccountQueryGenerator;
import com.valbetra.organization.server.service.TimeService;

/**
 * Data items service of the loan accounts ({@link com.valbetra.loans.shared.data.LoanDataItem}): the items are
 * queried through {@link LoanAccountQueryGenerator}.
 */
@Singleton
public class GetLoanDataItemsService extends GetDataItemsBaseService {

    @Inject
    public GetLoanDataItemsService(TimeService timeService, DataItemsQueryExecutor dataItemsQueryExecutor,
            TransactionContextManager contextManager) {
        super(timeService, dataItemsQueryExecutor, contextManager);
    }
}
