/*
 * Turns a numeric progress value into a progress event for one kind of background process. The
 * constructor fixes the process type, progress type and total, so every event from one instance
 * shares them and only the current progress changes between calls. createEvent(BigDecimal) wraps
 * the values in an IN_PROGRESS BackgroundProcessResult, and the private overload picks the event
 * class that matches the process type.
 */
package com.valbetra.core.server.helper.comet;

import com.valbetra.accounting.server.handler.comet.BalanceSheetReportEvent;
import com.valbetra.accounting.server.handler.comet.ProductLedgerEvent;
import com.valbetra.accounting.server.handler.comet.ProfitAndLossReportEvent;
import com.valbetra.accounting.server.handler.comet.StoreGLAccountsClosureEvent;
import com.valbetra.accounting.server.handler.comet.TrialBalanceReportEvent;
import com.valbetra.admin.server.handler.event.RunEodJobsEvent;
import com.valbetra.admin.server.handler.event.StoreHolidaysEvent;
import com.valbetra.admin.server.handler.event.StoreHolidaysForBranchEvent;
import com.valbetra.core.shared.model.BackgroundProcessState;
import com.valbetra.core.shared.model.BackgroundProcessType;
import com.valbetra.core.shared.model.ProgressType;
import com.valbetra.core.shared.rpc.comet.BackgroundProcessResult;

import java.math.BigDecimal;

public class BackgroundProcessEventBuilder {

    /**
     * Selects the event class in the private createEvent; a type with no case there makes every
     * call fail.
     */
    private BackgroundProcessType processType;

    private ProgressType progressType;

    private BigDecimal totalProgress;

    public BackgroundProcessEventBuilder(final BackgroundProcessType processType,
                                         final ProgressType progressType,
                                         final BigDecimal totalProgress) {

        this.processType = processType;
        this.progressType = progressType;
        this.totalProgress = totalProgress;
    }

    /**
     * A new result is built on each call, so events already created keep their own values; with a
     * total of 100, createEvent(40) yields an event whose result reads IN_PROGRESS, 40 of 100.
     */
    public BackgroundProcessProgressChangedEvent createEvent(final BigDecimal progress) {
        BackgroundProcessResult progressInfo = new BackgroundProcessResult();
        progressInfo.setState(BackgroundProcessState.IN_PROGRESS);
        progressInfo.setTotalProgress(totalProgress);
        progressInfo.setProgressType(progressType);
        progressInfo.setCurrentProgress(progress);

        BackgroundProcessProgressChangedEvent event = createEvent(progressInfo);

        return event;
    }

    private BackgroundProcessProgressChangedEvent createEvent(BackgroundProcessResult progressInfo) {

        // The assert runs only when assertions are enabled; otherwise a null type reaches the
        // switch, and switching on a null enum throws NullPointerException.
        assert processType != null;

        switch (processType) {

            case ACCOUNTING_PRODUCT_LEDGER:
                return new ProductLedgerEvent(progressInfo);

            case ACCOUNTING_BALANCE_SHEET_REPORT:
                return new BalanceSheetReportEvent(progressInfo);

            case ACCOUNTING_TRIAL_BALANCE_REPORT:
                return new TrialBalanceReportEvent(progressInfo);

            case ACCOUNTING_PROFIT_AND_LOSS_REPORT:
                return new ProfitAndLossReportEvent(progressInfo);

            case STORE_HOLIDAYS:
                return new StoreHolidaysEvent(progressInfo);

            case STORE_HOLIDAYS_FOR_BRANCH:
                return new StoreHolidaysForBranchEvent(progressInfo);

            case GENERATE_GL_ACCOUNTS_CLOSURE:
                return new StoreGLAccountsClosureEvent(progressInfo);

            case CRON_JOBS:
                return new RunEodJobsEvent(progressInfo);

            // Any unmapped process type ends in a RuntimeException naming the type, so a new type
            // needs a case here before its progress can be reported.
            default:
                throw new RuntimeException("No event is defined for " + processType);
        }
    }

}
