package com.valbetra.loans.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.loans.server.helper.LoanRiskLevelDataItemGenerator;
import com.valbetra.loans.shared.data.LoanRiskLevelDataField;
import com.valbetra.loans.shared.data.LoanRiskLevelDataItem;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

import org.joda.time.DateTime;

/**
 * Lists the loan risk levels of a tenant as data items (see {@link LoanRiskLevelDataItemGenerator}).
 */
@Singleton
public class GetLoanRiskLevelDataItemsService {

    private final PMFProvider pmfProvider;

    @Inject
    public GetLoanRiskLevelDataItemsService(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @param tenantId the tenant
     * @param userKey the encoded key of the user asking
     * @param fetchingInfo the sorting and the page
     * @param dataItemsInfo the columns
     * @param listFilter the filter, may be null
     * @param viewType the view the items are listed in
     * @return the items, with their count and totals when <code>dataItemsInfo</code> asks for them
     */
    @SuppressWarnings("unchecked")
    public DataItemsResult<LoanRiskLevelDataItem> createItems(String tenantId, String userKey, ListFetchingInfo fetchingInfo,
            DataItemsInfo dataItemsInfo, ListFilter listFilter, DataViewType viewType) {
        LoanRiskLevelDataItemGenerator generator = new LoanRiskLevelDataItemGenerator(fetchingInfo, listFilter,
                new DataItemGeneratorParams(new DateTime(), null, null));
        generator.setDataFieldColumns(new ArrayList<LoanRiskLevelDataField>((List<LoanRiskLevelDataField>) (List<?>) dataItemsInfo
                .getColumns()));

        PersistenceManager pm = pmfProvider.getPM(tenantId);
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            DataItemsResult<LoanRiskLevelDataItem> result = new DataItemsResult<LoanRiskLevelDataItem>(generator.getDataItems(tx),
                    dataItemsInfo.isCountTotalNumItems() ? generator.getTotalItemsCount(tx) : null,
                    dataItemsInfo.isIncludeTotals() ? generator.getDataItemTotals(tx) : null);
            tx.commit();
            return result;
        } finally {
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }
}
