/*
 * Bundles one group with its role rows and its member client rows into a single Serializable
 * holder. Each setter stores the given list reference, and each getter returns that same
 * reference.
 */
package com.valbetra.clients.shared.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A expanded client group data item.
 * 
 */
public class GroupExpandedDataItem implements Serializable {

    /**
     * Serial version uid
     */
    private static final long serialVersionUID = -6274690638887978286L;

    /**
     * Null until setGroupDataItem is called.
     */
    private GroupDataItem groupDataItem;
    /**
     * The list is declared as the concrete ArrayList type rather than List.
     */
    private ArrayList<GroupRoleDataItem> groupRoleDataItems;
    /**
     * Member rows are ClientDataItem instances, so their columns follow ClientsDataField.
     */
    private ArrayList<ClientDataItem> groupMemberDataItems;

    public void setGroupDataItem(GroupDataItem groupDataItem) {
        this.groupDataItem = groupDataItem;
    }

    public GroupDataItem getGroupDataItem() {
        return groupDataItem;
    }

    public void setGroupRoleDataItems(ArrayList<GroupRoleDataItem> groupRoleDataItems) {
        this.groupRoleDataItems = groupRoleDataItems;
    }

    public ArrayList<GroupRoleDataItem> getGroupRoleDataItems() {
        return groupRoleDataItems;
    }

    public void setGroupMemberDataItems(ArrayList<ClientDataItem> groupMemberDataItems) {
        this.groupMemberDataItems = groupMemberDataItems;
    }

    public ArrayList<ClientDataItem> getGroupMemberDataItems() {
        return groupMemberDataItems;
    }

}
