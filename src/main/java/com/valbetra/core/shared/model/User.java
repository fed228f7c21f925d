/*
 * Persists a user with names, flags, role, permissions, access rights and extra managed branches,
 * and answers permission checks. can and canAny grant everything when isAdministrator is set, and
 * otherwise look the permission up in the Permissions object. The custom field values are not
 * stored with the user, so getCustomFieldValues returns them only after they have been set.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.model.security.IsEntityWithSecurityAccessRights;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Join;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A user of the organization. Administrators may do everything; the other users what their {@link Permissions}
 * allow.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class User implements IsEntityWithSecurityAccessRights, HasCustomFields, Serializable {

    private static final long serialVersionUID = -7474312345839613426L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The numeric id of the user, by which the API finds users (EntityKeyHelper)
     */
    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long id;

    @Persistent
    private String username;

    @Persistent
    private String firstName;

    @Persistent
    private String lastName;

    @Persistent
    private String email;

    @Persistent
    private UserState userState;

    @Persistent
    private Language language;

    /**
     * When true, can and canAny return true without looking at the permissions.
     */
    @Persistent
    private boolean isAdministrator;

    @Persistent
    private boolean isCreditOfficer;

    @Persistent
    private boolean isSupport;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedBranchKey;

    @Persistent(defaultFetchGroup = "true")
    private Role role;

    /**
     * Starts as an empty Permissions object, so checks on a new user have a value to read; as a
     * dependent field, JDO deletes it with the user.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    private Permissions permissions = new Permissions();

    @Persistent(defaultFetchGroup = "true")
    @Join
    private List<UserAccessRight> accessRights = new ArrayList<UserAccessRight>();

    /**
     * Dependent elements: JDO deletes a managed branch row when it leaves this list or when the
     * user is deleted.
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    private List<UserManagedBranch> managedBranches = new ArrayList<UserManagedBranch>();

    /**
     * The custom field values of the user, loaded separately (they are stored with the user's key as parent key).
     */
    @NotPersistent
    private List<CustomFieldValue> customFieldValues;

    public User() {
    }

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * Joins the names present with one space: first A and last B give "A B", a missing first name
     * gives just "B" with no leading space, and no names give an empty string.
     */
    public String getFullName() {
        StringBuilder fullName = new StringBuilder();
        if (firstName != null) {
            fullName.append(firstName);
        }
        if (lastName != null) {
            if (fullName.length() > 0) {
                fullName.append(' ');
            }
            fullName.append(lastName);
        }
        return fullName.toString();
    }

    @Override
    public boolean isAdministrator() {
        return isAdministrator;
    }

    public boolean isCreditOfficer() {
        return isCreditOfficer;
    }

    @Override
    public boolean isSupport() {
        return isSupport;
    }

    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    public Role getRole() {
        return role;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    /**
     * Replaces the object can reads; null makes can return false for every non-administrator.
     */
    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    @Override
    public List<UserAccessRight> getAccessRights() {
        return accessRights;
    }

    public List<UserManagedBranch> getManagedBranches() {
        return managedBranches;
    }

    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        return customFieldValues;
    }

    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        this.customFieldValues = customFieldValues;
    }

    /**
     * @return true if the user is an administrator or has the given permission
     */
    public boolean can(Permissions.Permission permission) {
        if (isAdministrator) {
            return true;
        }
        // A null Permissions object or a null permission list counts as no permission rather than
        // throwing.
        return permissions != null && permissions.getPermissions() != null
                && permissions.getPermissions().contains(permission);
    }

    /**
     * @return true if the user is an administrator or has at least one of the given permissions
     */
    public boolean canAny(List<Permissions.Permission> permissionsToCheck) {
        if (isAdministrator) {
            return true;
        }
        // An empty list gives false for a non-administrator; a null list throws
        // NullPointerException here.
        for (Permissions.Permission permission : permissionsToCheck) {
            if (can(permission)) {
                return true;
            }
        }
        return false;
    }
}
