/*
 * Collects custom field values to store for one target key on behalf of a tenant and user. A
 * caller builds it with the tenant, user and key, then adds each value to either the grouped or
 * the standard list. The getters hand back the live lists, so changes made through them show up in
 * the request.
 */
package com.valbetra.core.server.model;

import com.google.common.collect.Lists;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.model.StoreCustomValueParameter;
import com.valbetra.core.shared.model.User;

import java.util.List;

public class StoreGroupedCustomFieldValuesRequest {

    private String tenantId;
    private User user;
    private String targetKey;
    /**
     * Both lists start empty rather than null, so adding and iterating need no null check;
     * duplicates are kept, in the order added.
     */
    private List<StoreCustomFieldValue> groupedCustomFields = Lists.newArrayList();
    private List<StoreCustomFieldValue> standardCustomFields = Lists.newArrayList();

    public StoreGroupedCustomFieldValuesRequest(String tenantId, User user, String targetKey) {
        super();
        this.tenantId = tenantId;
        setUser(user);
        this.targetKey = targetKey;
    }

    public void addGroupCustomField(StoreCustomFieldValue element) {
        this.groupedCustomFields.add(element);
    }

    public void addStandardCustomField(StoreCustomFieldValue element) {
        this.standardCustomFields.add(element);
    }

    public String getTargetKey() {
        return targetKey;
    }

    public String getTenantId() {
        return tenantId;
    }

    public List<StoreCustomFieldValue> getGroupedCustomFields() {
        return groupedCustomFields;
    }

    public List<StoreCustomFieldValue> getStandardCustomFields() {
        return standardCustomFields;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Pairs a value to store with the custom data field it belongs to; neither can be changed
     * after construction.
     */
    public static class StoreCustomFieldValue {
        private StoreCustomValueParameter valueToStore;
        private CustomDataField dataField;

        public StoreCustomFieldValue(StoreCustomValueParameter valueToStore, CustomDataField dataField) {
            super();
            this.valueToStore = valueToStore;
            this.dataField = dataField;
        }

        public StoreCustomValueParameter getValueToStore() {
            return valueToStore;
        }

        public CustomDataField getDataField() {
            return dataField;
        }

    }

}
