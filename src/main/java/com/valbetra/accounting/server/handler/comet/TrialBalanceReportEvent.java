package com.valbetra.accounting.server.handler.comet;

import com.valbetra.core.server.helper.comet.BackgroundProcessProgressChangedEvent;
import com.valbetra.core.shared.rpc.comet.BackgroundProcessResult;

/**
 * Informs the subscribers about the progress of the generation of a trial balance report.
 */
public class TrialBalanceReportEvent extends BackgroundProcessProgressChangedEvent {

    public TrialBalanceReportEvent(BackgroundProcessResult result) {
        super(result);
    }
}
