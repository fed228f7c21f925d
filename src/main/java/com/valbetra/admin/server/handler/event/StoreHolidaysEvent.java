package com.valbetra.admin.server.handler.event;

import com.valbetra.core.server.helper.comet.BackgroundProcessProgressChangedEvent;
import com.valbetra.core.shared.rpc.comet.BackgroundProcessResult;

/**
 * Informs the subscribers about the progress of the storing of the organization's holidays.
 */
public class StoreHolidaysEvent extends BackgroundProcessProgressChangedEvent {

    public StoreHolidaysEvent(BackgroundProcessResult result) {
        super(result);
    }
}
