package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the subscription of the organization allows: the limits on clients and users, the trial period and the
 * enabled features.
 */
public class ValbetraServices implements Serializable {

    private static final long serialVersionUID = -2990633574233957658L;

    private Integer maxClients;

    private Integer maxUsers;

    private Date trialExpiryDate;

    private List<ValbetraFeature> enabledFeatures = new ArrayList<ValbetraFeature>();

    public Integer getMaxClients() {
        return maxClients;
    }

    public Integer getMaxUsers() {
        return maxUsers;
    }

    /**
     * @return the end of the trial period, or null when the organization is not in trial
     */
    public Date getTrialExpiryDate() {
        return trialExpiryDate;
    }

    public boolean isFeatureEnabled(ValbetraFeature feature) {
        return enabledFeatures != null && enabledFeatures.contains(feature);
    }
}
