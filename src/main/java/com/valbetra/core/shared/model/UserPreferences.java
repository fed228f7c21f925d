package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The preferences of a {@link User}.
 */
public class UserPreferences implements Serializable {

    private static final long serialVersionUID = 7366090611016398244L;

    private List<CustomPreference> userCustomPreferences = new ArrayList<CustomPreference>();

    public List<CustomPreference> getUserCustomPreferences() {
        return userCustomPreferences;
    }
}
