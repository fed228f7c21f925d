package com.valbetra.accounting.server.handler.comet;

import com.valbetra.core.server.helper.comet.BackgroundProcessProgressChangedEvent;
import com.valbetra.core.shared.rpc.comet.BackgroundProcessResult;

/**
 * Informs the subscribers about the progress of the closure of the GL accounts.
 */
public class StoreGLAccountsClosureEvent extends BackgroundProcessProgressChangedEvent {

    public StoreGLAccountsClosureEvent(BackgroundProcessResult result) {
        super(result);
    }
}
