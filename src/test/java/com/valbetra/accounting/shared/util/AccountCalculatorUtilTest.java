/*
 * Builds a balance sheet, a profit-and-loss report and a trial balance from hand-made rows, then
 * checks what each one derives from those rows. The report totals count only DETAIL rows; HEADER
 * rows are left out, or the totals would double. The trial balance part exposes each row's
 * filterable amounts, and the test itself keeps only the rows with at least one non-zero amount.
 */
package com.valbetra.accounting.shared.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounting.shared.model.BalanceSheetReport;
import com.valbetra.accounting.shared.model.GLAccountType;
import com.valbetra.accounting.shared.model.GLAccountUsage;
import com.valbetra.accounting.shared.model.ProfitLossReport;
import com.valbetra.accounting.shared.model.TrialBalanceReport;
import com.valbetra.accounting.shared.model.ZeroAmountFilterableDataField;
import com.valbetra.accounting.shared.model.dataitem.GenericAccountingReportItem;
import com.valbetra.accounting.shared.model.dataitem.TrialBalanceAccountingReportItem;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * G1: report totals over the detail accounts, and the trial balance rows left after filtering out zero-amount rows.
 */
public class AccountCalculatorUtilTest {

    @Test
    public void reportsTotalTheDetailAccountsAndTrialBalanceDropsZeroRows() {
        // Assets are one HEADER row of 1000 and DETAIL rows of 600 and 400. The expected total is
        // 1000 rather than 2000, so the header row is not added.
        BalanceSheetReport balanceSheet = new BalanceSheetReport();
        balanceSheet.setAssets(Arrays.asList(item(GLAccountUsage.HEADER, "1000"), item(GLAccountUsage.DETAIL, "600"),
                item(GLAccountUsage.DETAIL, "400")));
        balanceSheet.setEquity(Arrays.asList(item(GLAccountUsage.DETAIL, "250")));
        // Equity is the DETAIL row of 250 plus current earnings of 50, giving 300. No liabilities
        // are set, so their total must come out as zero.
        balanceSheet.setCurrrentEarnings(Money.from("50"));
        assertEquals(0, balanceSheet.getTotalAssets().compareTo(Money.from("1000")));
        assertEquals(0, balanceSheet.getTotalEquity().compareTo(Money.from("300")));
        assertTrue(balanceSheet.getTotalLiabilities().isZero());

        // The first list holds the income of 900 and the second the expenses. Net income is 900
        // minus the DETAIL expense of 350, giving 550. If the HEADER expense of 350 were also
        // subtracted, the result would be 200.
        ProfitLossReport profitLoss = new ProfitLossReport(Arrays.asList(item(GLAccountUsage.DETAIL, "900")),
                Arrays.asList(item(GLAccountUsage.DETAIL, "350"), item(GLAccountUsage.HEADER, "350")));
        assertEquals(0, profitLoss.getNetIncome().compareTo(Money.from("550")));

        // The arguments are opening balance, debit and credit. Cash gets a net change of 40 and a
        // closing balance of 140. Unused stays zero everywhere. Loans gets a net change and
        // closing balance of -25.
        TrialBalanceAccountingReportItem cash = trialBalanceRow("Cash", "100", "40", "0");
        TrialBalanceAccountingReportItem unused = trialBalanceRow("Unused", "0", "0", "0");
        TrialBalanceAccountingReportItem loans = trialBalanceRow("Loans", "0", "0", "25");
        TrialBalanceReport trialBalance = new TrialBalanceReport(Arrays.asList(cash, unused, loans));
        List<TrialBalanceAccountingReportItem> nonZeroRows = new ArrayList<TrialBalanceAccountingReportItem>();
        for (TrialBalanceAccountingReportItem row : trialBalance.getTrialBalances()) {
            Map<ZeroAmountFilterableDataField, Money> amounts = row.getZeroAmountFilterableFields();
            // Every row exposes five filterable amounts, even a row whose amounts are all zero.
            assertEquals(5, amounts.size());
            for (Money amount : amounts.values()) {
                // One non-zero amount is enough to keep the row; the break stops the row from
                // being added twice.
                if (!amount.isZero()) {
                    nonZeroRows.add(row);
                    break;
                }
            }
        }
        // Only the all-zero row is dropped, and the remaining rows keep their input order.
        assertEquals(Arrays.asList(cash, loans), nonZeroRows);
    }

    /**
     * Every row is typed ASSET, even those placed in equity or profit and loss. The checked totals
     * therefore depend on which list a row is in and on its usage, not on this type.
     */
    private static GenericAccountingReportItem item(GLAccountUsage usage, String balance) {
        GenericAccountingReportItem item = new GenericAccountingReportItem();
        item.setType(GLAccountType.ASSET);
        item.setAccountUsage(usage);
        item.setBalance(Money.from(balance));
        return item;
    }

    private static TrialBalanceAccountingReportItem trialBalanceRow(String name, String opening, String debit,
            String credit) {
        TrialBalanceAccountingReportItem row = new TrialBalanceAccountingReportItem();
        row.setAccountName(name);
        row.setOpeningBalance(new BigDecimal(opening));
        row.setDebitAmount(new BigDecimal(debit));
        row.setCreditAmount(new BigDecimal(credit));
        // Net change is debit minus credit, and closing balance is opening balance plus net
        // change, so each row is internally consistent.
        BigDecimal netChange = new BigDecimal(debit).subtract(new BigDecimal(credit));
        row.setNetChangeAmount(netChange);
        row.setClosingBalance(new BigDecimal(opening).add(netChange));
        return row;
    }
}
