package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * The details of the notifications to send about a change.
 */
public class NotificationDetails implements Serializable {

    private static final long serialVersionUID = 5649000764150770840L;
}
