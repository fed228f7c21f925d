package com.valbetra.admin.shared.model;

/**
 * A model class used to build the query parameters that are passed to the Portal Service URL endpoint when generating a
 * valid portal URL.
 */
public class PortalUrlParameters {

    /**
     * The tenant name of the client, that defines exactly what client to extract the data from. See
     * {@link PortalSettings#setTenantId(String)} for more details what format the tenant ID should have.
     * 
     * This parameter MUST be provided in order to generate a valid URL.
     */
    private String tenantId;

    /**
     * The Canonical Name of the client. See {@link PortalSettings#setCname(String)} for more details what format the
     * CNAME should have.
     * 
     * IMPORTANT: The parameter should be provided only if we need to return a CNAME URL, in which case all parameters
     * need to be provided in order to generate a valid URL.
     */
    private String portalSettingsCname;

    /**
     * The domain of the client. See {@link PortalSettings#setCustomPortalDomain(String)} for more details what format
     * the domain name should have.
     * 
     * IMPORTANT: The parameter should be provided only if we need to return a CNAME URL, in which case all parameters
     * need to be provided in order to generate a valid URL.
     */
    private String customPortalDomain;

    /**
     * The portal application host name.
     */
    private String hostName;

    /**
     * The builder for {@link PortalUrlParameters}.
     */
    public static class Builder {

        /**
         * The builder does not validate anything. Values that are never set stay null in the built
         * parameters.
         */
        private String tenantId;
        private String portalSettingsCname;
        private String customPortalDomain;
        private String hostName;

        public Builder withTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        /**
         * Per the field documentation, the CNAME and the domain belong together: either provide
         * both or neither.
         */
        public Builder withCNAME(String portalSettingsCname) {
            this.portalSettingsCname = portalSettingsCname;
            return this;
        }

        public Builder withDomain(String customPortalDomain) {
            this.customPortalDomain = customPortalDomain;
            return this;
        }

        public Builder withHostName(String hostName) {
            this.hostName = hostName;
            return this;
        }

        public PortalUrlParameters build() {
            // Each call creates a new instance from the current builder values, so one builder can
            // produce several parameter objects. Later builder calls do not change parameters
            // built earlier.
            PortalUrlParameters parameters = new PortalUrlParameters();
            // The tenant ID is documented as required, but a null value is passed through here
            // without a check.
            parameters.setTenantId(tenantId);
            parameters.setPortalSettingsCname(portalSettingsCname);
            parameters.setCustomPortalDomain(customPortalDomain);
            parameters.setHostName(hostName);

            return parameters;
        }
    }

    /**
     * @return a new {@link PortalUrlParameters.Builder}.
     */
    public static Builder getBuilder() {
        // A fresh builder is returned on each call, so separate callers never share builder state.
        return new Builder();
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * @param tenantId the tenant name of the client, that defines exactly what client to extract the data from. See
     *            {@link PortalSettings#setTenantId(String)} for more details what format the tenant ID should have.
     */
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getPortalSettingsCname() {
        return portalSettingsCname;
    }

    /**
     * @param portalSettingsCname the Canonical Name (CNAME) of the client. See {@link PortalSettings#setCname(String)}
     *            for more details what format the CNAME should have.
     */
    public void setPortalSettingsCname(String portalSettingsCname) {
        this.portalSettingsCname = portalSettingsCname;
    }

    public String getCustomPortalDomain() {
        return customPortalDomain;
    }

    /**
     * @param customPortalDomain the domain name of the client. See {@link PortalSettings#setCustomPortalDomain(String)}
     *            for more details what format the domain name should have.
     */
    public void setCustomPortalDomain(String customPortalDomain) {
        this.customPortalDomain = customPortalDomain;
    }

    public String getHostName() {
        return hostName;
    }

    /**
     * @param hostName the domain name host that hosts the client portal application.
     */
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }
}
