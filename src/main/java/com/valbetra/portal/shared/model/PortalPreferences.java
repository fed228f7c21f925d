package com.valbetra.portal.shared.model;

import java.io.Serializable;

/**
 * The client portal preferences of a client
 */
public class PortalPreferences implements Serializable {

    private static final long serialVersionUID = -1268834602513702214L;
}
