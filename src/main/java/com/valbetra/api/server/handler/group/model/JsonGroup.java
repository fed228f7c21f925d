/*
 * Converts a group between its JSON shape and GroupExpandedWrapper. The wrapper constructor copies
 * both group fields plus the expanded lists, and toGroupExpandedWrapper builds a GroupExpanded
 * around group, or theGroup when group is null, while passing both fields to the new wrapper
 * unchanged. GroupJsonDeserializer reads a Group with a date-time adapter for its Date fields.
 */
package com.valbetra.api.server.handler.group.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.clients.shared.model.GroupMember;
import com.valbetra.clients.shared.model.GroupRole;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * JSON representation of a group
 *
 */
public class JsonGroup implements IsJSONObject {

    /**
     * Either this field or theGroup may carry the group; group wins whenever it is non-null.
     */
    private Group               group;
    private Group               theGroup;
    private List<Address>       addresses;
    private List<CustomFieldValue> customInformation;
    /**
     * With the no-arg constructor and JSON lacking these keys, roles and members stay empty lists,
     * while addresses and customInformation stay null.
     */
    private List<GroupRole>     groupRoles = new ArrayList<GroupRole>();
    private List<GroupMember>   groupMembers = new ArrayList<GroupMember>();

    public JsonGroup() {
        // Default constructor
    }

    /**
     * Instantiates a new JSON group instance.
     *
     * @param groupExpandedWrapper the groupExpandedWrapper to be represented as a JsonGroup
     */
    public JsonGroup(GroupExpandedWrapper groupExpandedWrapper) {

        this.group = groupExpandedWrapper.getGroup();
        this.theGroup = groupExpandedWrapper.getTheGroup();
        // Requires getGroupExpanded() to be non-null, otherwise this line throws
        // NullPointerException.
        this.addresses = groupExpandedWrapper.getGroupExpanded().getAddresses();
        this.customInformation = groupExpandedWrapper.getGroupExpanded().getCustomFieldValues();
        this.groupRoles = groupExpandedWrapper.getGroupExpanded().getGroupRoles();
        this.groupMembers = groupExpandedWrapper.getGroupExpanded().getGroupMembers();
    }

    public Group getGroup() {
        return group != null ? group : theGroup;
    }

    public GroupExpandedWrapper toGroupExpandedWrapper() {
        // Same precedence as getGroup, so the GroupExpanded and the wrapper's getNonNullGroup
        // refer to the same group.
        final Group result = group != null ? group : theGroup;
        final GroupExpanded groupExpanded = new GroupExpanded(
                result,
                addresses,
                customInformation,
                groupRoles,
                groupMembers);

        // Both original fields are passed on, so a group that arrived only as theGroup stays in
        // theGroup.
        return new GroupExpandedWrapper(group, theGroup, groupExpanded);
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException when both group fields are null.
        return getGroup().getEncodedKey();
    }

    public static class GroupJsonDeserializer implements JsonDeserializer<Group> {
        @Override
        public Group deserialize(final JsonElement json,
                final Type typeOfT,
                final JsonDeserializationContext context) throws JsonParseException {

            final JsonObject jsonObject = json.getAsJsonObject();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            // Uses the date-time adapter with no pattern, unlike the date-only "yyyy-MM-dd"
            // adapter used for documents.
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());

            // The fresh Gson has no Group adapter, so this call does not re-enter this
            // deserializer.
            return gsonBuilder.create().fromJson(jsonObject, Group.class);
        }
    }
}
