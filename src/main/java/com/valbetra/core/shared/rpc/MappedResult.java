package com.valbetra.core.shared.rpc;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A result carrying, besides its data, the names of the entities it refers to by their keys.
 */
public class MappedResult implements Serializable {

    private static final long serialVersionUID = -1552880316812926618L;

    private HashMap<String, String> keysToNamesMap = new HashMap<String, String>();

    /**
     * @return the names of the referred entities by their encoded keys; entries can be added to it
     */
    public Map<String, String> getKeysToNamesMap() {
        return keysToNamesMap;
    }
}
