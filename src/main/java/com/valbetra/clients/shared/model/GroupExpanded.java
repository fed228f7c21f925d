/*
 * Bundles a Group with its addresses, custom field values, roles and members for transfer as one
 * serializable value. The constructor stores the references it is given, and the getters return
 * those same references.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.io.Serializable;
import java.util.List;

/**
 * A group with its addresses, custom field values, roles and members
 */
public class GroupExpanded implements Serializable {

    private static final long serialVersionUID = -3368173408720264581L;

    private Group group;
    private List<Address> addresses;
    private List<CustomFieldValue> customFieldValues;
    private List<GroupRole> groupRoles;
    private List<GroupMember> groupMembers;

    /**
     * Takes no defensive copies, so later changes to these lists show through the getters.
     */
    public GroupExpanded(Group group, List<Address> addresses, List<CustomFieldValue> customFieldValues,
            List<GroupRole> groupRoles, List<GroupMember> groupMembers) {
        this.group = group;
        this.addresses = addresses;
        this.customFieldValues = customFieldValues;
        this.groupRoles = groupRoles;
        this.groupMembers = groupMembers;
    }

    /**
     * @return the key of the group
     */
    public String getEncodedKey() {
        // Null-safe shortcut: an expanded view built without a group returns null here instead of
        // throwing.
        return group == null ? null : group.getEncodedKey();
    }

    public Group getGroup() {
        return group;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    public List<GroupRole> getGroupRoles() {
        return groupRoles;
    }

    public List<GroupMember> getGroupMembers() {
        return groupMembers;
    }
}
