package com.valbetra.clients.shared.model;

import java.io.Serializable;

/**
 * A client with its related details
 */
public class ClientExpanded implements Serializable {

    private static final long serialVersionUID = 6617405338725510390L;
}
