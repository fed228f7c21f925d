package com.valbetra.accounting.server.handler.comet;

import com.valbetra.core.server.helper.comet.BackgroundProcessProgressChangedEvent;
import com.valbetra.core.shared.rpc.comet.BackgroundProcessResult;

/**
 * Informs the subscribers about the progress of the generation of a profit and loss report.
 */
public class ProfitAndLossReportEvent extends BackgroundProcessProgressChangedEvent {

    public ProfitAndLossReportEvent(BackgroundProcessResult result) {
        super(result);
    }
}
