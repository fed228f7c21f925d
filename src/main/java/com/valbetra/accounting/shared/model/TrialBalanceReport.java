/*
 * Serializable background-task result carrying the trial balance rows; the list is kept by
 * reference, so the getter returns the same list the constructor or setter received.
 */
package com.valbetra.accounting.shared.model;

import com.valbetra.accounting.shared.model.dataitem.TrialBalanceAccountingReportItem;
import com.valbetra.background.shared.task.result.IsBackgroundTaskResultContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * This is the report which holds the data for the trial balance report.
 *
 */
public class TrialBalanceReport implements Serializable, IsBackgroundTaskResultContent {

    private static final long serialVersionUID = 5327121650490800314L;

    private List<TrialBalanceAccountingReportItem> trialBalances = new ArrayList<TrialBalanceAccountingReportItem>();

    /**
     * This package-private constructor leaves the list empty rather than null; code outside the
     * package must use the public constructor.
     */
    TrialBalanceReport() {
    }

    public TrialBalanceReport(final List<TrialBalanceAccountingReportItem> trialBalances) {
        super();
        // A null argument is stored as is, replacing the default empty list.
        this.trialBalances = trialBalances;
    }

    /**
     * @return the trialBalances
     */
    public List<TrialBalanceAccountingReportItem> getTrialBalances() {
        return trialBalances;
    }

    /**
     * @param trialBalances the trialBalances to set
     */
    public void setTrialBalances(final List<TrialBalanceAccountingReportItem> trialBalances) {
        this.trialBalances = trialBalances;
    }
}
