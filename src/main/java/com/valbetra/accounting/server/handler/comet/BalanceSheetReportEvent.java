package com.valbetra.accounting.server.handler.comet;

import com.valbetra.core.server.helper.comet.BackgroundProcessProgressChangedEvent;
import com.valbetra.core.shared.rpc.comet.BackgroundProcessResult;

/**
 * Informs the subscribers about the progress of the generation of a balance sheet report.
 */
public class BalanceSheetReportEvent extends BackgroundProcessProgressChangedEvent {

    public BalanceSheetReportEvent(BackgroundProcessResult result) {
        super(result);
    }
}
