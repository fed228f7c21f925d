package com.valbetra.clients.shared.formatter;

import com.valbetra.clients.shared.model.ClientState;

/**
 * Display strings of the {@link ClientState client states}
 */
public class ClientStateFormatter {

    private ClientStateFormatter() {
    }

    /**
     * @param state
     *            the client state
     * @return the display string of the state
     */
    public static String getStringForState(ClientState state) {
        switch (state) {
        case PENDING_APPROVAL:
            return "Pending Approval";
        case INACTIVE:
            return "Inactive";
        case ACTIVE:
            return "Active";
        case EXITED:
            return "Exited";
        case BLACKLISTED:
            return "Blacklisted";
        case REJECTED:
            return "Rejected";
        default:
            return state.toString();
        }
    }
}
