package com.valbetra.accounts.shared.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps clients to the groups they are members of, together with the group names
 * 
 */
public class GroupMembershipsMapping implements Serializable {

    /**
     * For serialization
     */
    private static final long serialVersionUID = -2573996743879637057L;

    /**
     * Holds the mapping between client encodedKeys and the encodedKeys of the groups that they are members of
     */
    private Map<String, List<String>> clientKeyToGroupKeys = new HashMap<String, List<String>>();

    /**
     * Holds the mapping between group encodedKeys and group names
     */
    private Map<String, String> groupKeyToNames = new HashMap<String, String>();

    // GETTER/SETTER METHODS
    public Map<String, List<String>> getClientKeyToGroupKeys() {
        // Returns the live map; each client key maps to all of its group keys, and those keys can
        // be looked up in groupKeyToNames.
        return clientKeyToGroupKeys;
    }

    /**
     * Replaces the whole map without copying; nothing here keeps its group keys in step with
     * groupKeyToNames.
     */
    public void setClientKeyToGroupKeys(Map<String, List<String>> clientKeyToGroupKeys) {
        this.clientKeyToGroupKeys = clientKeyToGroupKeys;
    }

    public Map<String, String> getGroupKeyToNames() {
        return groupKeyToNames;
    }

    /**
     * Replaces the whole name map without copying; a null map is accepted as is.
     */
    public void setGroupKeyToNames(Map<String, String> groupKeyToNames) {
        this.groupKeyToNames = groupKeyToNames;
    }

}
