package com.valbetra.admin.server.handler.event;

import com.valbetra.core.server.helper.comet.BackgroundProcessProgressChangedEvent;
import com.valbetra.core.shared.rpc.comet.BackgroundProcessResult;

/**
 * Informs the subscribers about the progress of the storing of a branch's holidays.
 */
public class StoreHolidaysForBranchEvent extends BackgroundProcessProgressChangedEvent {

    public StoreHolidaysForBranchEvent(BackgroundProcessResult result) {
        super(result);
    }
}
