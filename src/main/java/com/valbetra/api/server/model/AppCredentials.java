/*
 * Immutable holder for the app id, app key and user key of an API call, plus a flag for whether
 * the user is a Valbetra app user.
 */
package com.valbetra.api.server.model;

public class AppCredentials {

    private final String appId;
    private final String appKey;
    private final boolean isValbetraAppUser;
    private final String userKey;

    /**
     * The user key comes before the flag here, unlike the field order.
     */
    public AppCredentials(String appId, String appKey, String userKey, boolean isValbetraAppUser) {
        this.appId = appId;
        this.appKey = appKey;
        this.userKey = userKey;
        this.isValbetraAppUser = isValbetraAppUser;
    }

    public boolean isValbetraAppUser() {
        return isValbetraAppUser;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserKey() {
        return userKey;
    }
}
