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
     *            the client state, may be null
     * @return the display string of the state, or an empty string for null
     */
    public static String getStringForState(ClientState state) {
        if (state == null) {
            return "";
        }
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
