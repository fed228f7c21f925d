package com.valbetra.core.shared.model;

import com.valbetra.core.shared.model.custompreference.CustomPreferenceType;
import com.valbetra.core.shared.model.custompreference.CustomPreferenceViewType;

import java.io.Serializable;

/**
 * A preference a user set for a view.
 */
public class CustomPreference implements Serializable {

    private static final long serialVersionUID = -2167520939312567063L;

    private CustomPreferenceType preferenceType;

    private CustomPreferenceViewType preferenceViewType;

    private String value;

    public CustomPreferenceViewType getPreferenceViewType() {
        return preferenceViewType;
    }
}
