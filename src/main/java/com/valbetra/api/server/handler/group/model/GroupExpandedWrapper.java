/*
 * Bundles a group with its expanded data for JSON responses. The group can sit in either of two
 * fields, and getNonNullGroup and getEncodedKey read whichever is set, preferring group.
 */
package com.valbetra.api.server.handler.group.model;

import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;

/**
 * Group expanded wrapper holds the group plus other informations that are added and returned in case of direct requests.
 *
 */
public class GroupExpandedWrapper implements IsJSONObject {
    private Group         group;

    private Group         theGroup;
    private GroupExpanded groupExpanded;

    public GroupExpandedWrapper(final Group group, final Group theGroup, final GroupExpanded groupExpanded) {
        this.group = group;
        this.theGroup = theGroup;
        this.groupExpanded = groupExpanded;
    }

    public Group getGroup() {
        return group;
    }

    public Group getTheGroup() {
        return theGroup;
    }

    /**
     * Returns null when both fields are null.
     */
    public Group getNonNullGroup() {
        return group != null ? group : theGroup;
    }

    public GroupExpanded getGroupExpanded() {
        return groupExpanded;
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException when both group fields are null.
        return getNonNullGroup().getEncodedKey();
    }
}
