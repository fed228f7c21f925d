package com.valbetra.clients.server.validator.model;

import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupMember;
import com.valbetra.core.shared.validator.model.ValidatorContext;

import java.util.List;

/**
 * This class represents the {@link ValidatorContext} for the {@link Group} entity.
 *
 *
 * @see ValidatorContext
 */
public class GroupValidatorContext extends ValidatorContext {

    /** serialVersionUID */
    private static final long serialVersionUID = 1952941707908587730L;

    // ----------------------------------
    // The required fields
    //
    /** the current {@link Group} to validate */
    private Group             group;

    // ----------------------------------
    // The optional fields
    //

    /** The list of group members */
    private List<GroupMember> groupMembers;

    /**
     * Creates a new {@link GroupValidatorContext} with the given data
     * 
     * @param group the {@link Group}
     * @param groupMembers the group members
     */
    public GroupValidatorContext(Group group, List<GroupMember> groupMembers) {
        // Neither argument is checked. Group is required only by label, and groupMembers may be
        // null.
        this.group = group;
        this.groupMembers = groupMembers;
    }

    /**
     * @return the group
     */
    public Group getGroup() {
        return group;
    }

    /**
     * @return the groupMembers
     */
    public List<GroupMember> getGroupMembers() {
        // This returns null when the context was built without calling members(). The list is
        // returned as stored, not copied.
        return groupMembers;
    }

    /**
     * The builder of this {@link GroupValidatorContext}
     * 
     */
    public static class Builder extends ValidatorContext.ValidatorContextBuilder {

        // ----------------------------------
        // The required fields
        //
        private Group             group;

        // ----------------------------------
        // The optional fields
        //
        private List<GroupMember> groupMembers;

        /**
         * @param group the {@link Group} to set
         * @return this builder with modified {@link Group}
         */
        public Builder group(Group group) {
            this.group = group;
            return this;
        }

        /**
         * @param members the group members
         * @return this builder with modified {@link GroupMember}s
         */
        public Builder members(List<GroupMember> members) {
            // This keeps the caller's list reference, so changes to it after build() show through
            // the built context.
            this.groupMembers = members;
            return this;
        }

        /**
         * @return a new {@link GroupValidatorContext} with the given data
         */
        public GroupValidatorContext build() {
            // This uses whatever values were set. A group or member list that was never set
            // reaches the context as null.
            return new GroupValidatorContext(group, groupMembers);
        }
    }
}
