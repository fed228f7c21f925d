/*
 * Pairs an Organization with its Address for API output; both are set only by the constructor, and
 * the key comes from the organization, so it must be non-null.
 */
package com.valbetra.api.server.handler.settings.organization.model;

import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.Organization;

public class JSONOrganization implements IsJSONObject {

    private Organization organization;
    private Address address;

    public JSONOrganization(Organization organization, Address address) {
        this.organization = organization;
        this.address = address;
    }

    @Override
    public String getEncodedKey() {
        return organization.getEncodedKey();
    }

    public Organization getOrganization() {
        return organization;
    }

    public Address getAddress() {
        return address;
    }
}
