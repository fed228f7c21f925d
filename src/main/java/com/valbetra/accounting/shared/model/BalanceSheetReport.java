package com.valbetra.accounting.shared.model;

import com.valbetra.accounting.shared.model.dataitem.GenericAccountingReportItem;
import com.valbetra.accounting.shared.util.AccountCalculatorUtil;
import com.valbetra.background.shared.task.result.IsBackgroundTaskResultContent;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * Report holding information about balance sheet.
 */
public class BalanceSheetReport implements Serializable, IsBackgroundTaskResultContent {

    private static final long serialVersionUID = -1776440390149665773L;

    /**
     * Lists start empty, so totals can be taken before any setter is called.
     */
    private List<GenericAccountingReportItem> assets = new ArrayList<GenericAccountingReportItem>();
    private List<GenericAccountingReportItem> liabilities = new ArrayList<GenericAccountingReportItem>();
    private List<GenericAccountingReportItem> equity = new ArrayList<GenericAccountingReportItem>();
    /**
     * Kept apart from the equity items and added only by getTotalEquity; it has no default value.
     */
    private Money currrentEarnings;

    /**
     * @return the total of assets
     */
    public Money getTotalAssets() {
        return getTotals(assets);
    }

    /**
     * @return the total of liabilities
     */
    public Money getTotalLiabilities() {
        return getTotals(liabilities);
    }

    /**
     * @return the total of equity
     */
    public Money getTotalEquity() {
        // Equity total is the equity items plus current earnings, so current earnings must be set
        // before this is called.
        return getTotals(equity).add(currrentEarnings);
    }

    /**
     * @return the total of the detail accounts among the given accounts
     */
    private Money getTotals(final List<GenericAccountingReportItem> accounts) {
        // All report totals go through the shared calculator, which sums the detail accounts only.
        return AccountCalculatorUtil.getDetailAccountsTotal(accounts);
    }

    /**
     * @return the assets
     */
    public List<GenericAccountingReportItem> getAssets() {
        return assets;
    }

    /**
     * @param assets the assets to set
     */
    public void setAssets(final List<GenericAccountingReportItem> assets) {
        // Stores the caller's list itself, so later changes to that list show up in the totals.
        this.assets = assets;
    }

    /**
     * @return the liabilities
     */
    public List<GenericAccountingReportItem> getLiabilities() {
        return liabilities;
    }

    /**
     * @param liabilities the liabilities to set
     */
    public void setLiabilities(final List<GenericAccountingReportItem> liabilities) {
        this.liabilities = liabilities;
    }

    /**
     * @return the equity
     */
    public List<GenericAccountingReportItem> getEquity() {
        return equity;
    }

    /**
     * @param equity the equity to set
     */
    public void setEquity(final List<GenericAccountingReportItem> equity) {
        this.equity = equity;
    }

    public Money getCurrrentEarnings() {
        return currrentEarnings;
    }

    public void setCurrrentEarnings(final Money currrentEarnings) {
        this.currrentEarnings = currrentEarnings;
    }

}
