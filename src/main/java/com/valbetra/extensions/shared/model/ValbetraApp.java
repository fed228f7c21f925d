package com.valbetra.extensions.shared.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An app (extension) installed for the organization, with the URL it renders at each of its extension points
 */
public class ValbetraApp implements Serializable {

    private static final long serialVersionUID = 5049358622093475617L;

    private Map<ExtensionLocation, String> extensionPoints = new HashMap<ExtensionLocation, String>();

    public Map<ExtensionLocation, String> getExtensionPoints() {
        return extensionPoints;
    }
}
