package com.valbetra.clients.server.service;

/**
 * What {@link GetGroupsService#getExpandedGroup(GetGroupInput)} loads: the group given by its key or ID, and which of its
 * details.
 */
public class GetGroupInput {

    private final String groupKey;
    private final boolean loadFullDetails;
    private final boolean loadCustomFieldWithCustomFieldValues;

    private GetGroupInput(Builder builder) {
        this.groupKey = builder.groupKey;
        this.loadFullDetails = builder.loadFullDetails;
        this.loadCustomFieldWithCustomFieldValues = builder.loadCustomFieldWithCustomFieldValues;
    }

    /**
     * @return the encoded key or the ID of the group
     */
    public String getGroupKey() {
        return groupKey;
    }

    /**
     * @return whether the addresses, roles and members of the group are loaded
     */
    public boolean isLoadFullDetails() {
        return loadFullDetails;
    }

    /**
     * @return whether the custom field values of the group are loaded
     */
    public boolean isLoadCustomFieldWithCustomFieldValues() {
        return loadCustomFieldWithCustomFieldValues;
    }

    public static class Builder {

        private String groupKey;
        private boolean loadFullDetails;
        private boolean loadCustomFieldWithCustomFieldValues;

        public Builder groupKey(String groupKey) {
            this.groupKey = groupKey;
            return this;
        }

        public Builder loadFullDetails(boolean loadFullDetails) {
            this.loadFullDetails = loadFullDetails;
            return this;
        }

        public Builder loadCustomFieldWithCustomFieldValues(boolean loadCustomFieldWithCustomFieldValues) {
            this.loadCustomFieldWithCustomFieldValues = loadCustomFieldWithCustomFieldValues;
            return this;
        }

        public GetGroupInput build() {
            return new GetGroupInput(this);
        }
    }
}
