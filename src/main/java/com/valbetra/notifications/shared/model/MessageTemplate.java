package com.valbetra.notifications.shared.model;

import java.io.Serializable;

/**
 * A template of the messages sent for an event
 */
public class MessageTemplate implements Serializable {

    private static final long serialVersionUID = 3804521136471582061L;
}
