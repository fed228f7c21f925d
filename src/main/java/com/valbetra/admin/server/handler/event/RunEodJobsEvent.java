package com.valbetra.admin.server.handler.event;

import com.valbetra.core.server.helper.comet.BackgroundProcessProgressChangedEvent;
import com.valbetra.core.shared.rpc.comet.BackgroundProcessResult;

/**
 * Informs the subscribers about the progress of the end of day jobs.
 */
public class RunEodJobsEvent extends BackgroundProcessProgressChangedEvent {

    public RunEodJobsEvent(BackgroundProcessResult result) {
        super(result);
    }
}
