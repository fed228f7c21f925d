package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.helpers.CustomFieldUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Join;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A field defined by the organization for an entity type (see {@link CustomFieldType}). Fields whose type links
 * them to other entities (client roles, products, channels) are available, default and required per linked entity
 * through their {@link CustomFieldLink}s; the others through their own flags.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomField implements Serializable {

    private static final long serialVersionUID = 8052616925462372431L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String id;

    @Persistent
    private String name;

    @Persistent
    private CustomFieldType type;

    @Persistent
    private CustomFieldDataType dataType;

    @Persistent(defaultFetchGroup = "true")
    private CustomFieldSet customFieldSet;

    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    private List<CustomFieldSelection> customFieldSelectionOptions = new ArrayList<CustomFieldSelection>();

    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    private List<CustomFieldLink> customFieldLinks = new ArrayList<CustomFieldLink>();

    @Persistent
    private boolean isDefault;

    @Persistent
    private boolean isRequired;

    @Persistent
    private boolean isUnique;

    /**
     * Whether every user can see the values of this field; otherwise only administrators and the roles of viewRoles.
     */
    @Persistent
    private boolean viewableByAllUsers = true;

    @Persistent(defaultFetchGroup = "true")
    @Join
    private List<String> viewRoles = new ArrayList<String>();

    /**
     * Whether every user can edit the values of this field; otherwise only administrators and the roles of editRoles.
     */
    @Persistent
    private boolean editableByAllUsers = true;

    @Persistent(defaultFetchGroup = "true")
    @Join
    private List<String> editRoles = new ArrayList<String>();

    public CustomField() {
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public CustomFieldType getType() {
        return type;
    }

    public CustomFieldDataType getDataType() {
        return dataType;
    }

    /**
     * @return the type of the data items whose entities carry this field
     */
    public DataItemType getDataItemType() {
        return type == null ? null : CustomFieldUtils.getDataItemType(type);
    }

    public CustomFieldSet getCustomFieldSet() {
        return customFieldSet;
    }

    public List<CustomFieldSelection> getCustomFieldSelectionOptions() {
        return customFieldSelectionOptions;
    }

    public void setCustomFieldSelectionOptions(List<CustomFieldSelection> customFieldSelectionOptions) {
        this.customFieldSelectionOptions = customFieldSelectionOptions;
    }

    public List<CustomFieldLink> getCustomFieldLinks() {
        return customFieldLinks;
    }

    public void setCustomFieldLinks(List<CustomFieldLink> customFieldLinks) {
        this.customFieldLinks = customFieldLinks;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired;
    }

    public boolean isUnique() {
        return isUnique;
    }

    /**
     * @return true if the field can be used for the given linked entity: always when the field type has no links,
     *         otherwise when the field has a link to that entity
     */
    public boolean isAvailableForEntity(String entityKey) {
        if (type == null || !type.canHaveLinks()) {
            return true;
        }
        return getLink(entityKey) != null;
    }

    /**
     * @return whether the field is required for the given linked entity (for fields without links: the own flag)
     */
    public boolean isRequired(String entityKey) {
        if (type == null || !type.canHaveLinks()) {
            return isRequired;
        }
        CustomFieldLink link = getLink(entityKey);
        return link != null && link.isRequired();
    }

    /**
     * @return whether the field is default for the given linked entity (for fields without links: the own flag)
     */
    public boolean isDefault(String entityKey) {
        if (type == null || !type.canHaveLinks()) {
            return isDefault;
        }
        CustomFieldLink link = getLink(entityKey);
        return link != null && link.isDefault();
    }

    /**
     * @return true if the user may see the values of this field
     */
    public boolean isViewableBy(User user) {
        return hasRight(user, viewableByAllUsers, viewRoles);
    }

    /**
     * @return true if the user may edit the values of this field
     */
    public boolean isEditableBy(User user) {
        return hasRight(user, editableByAllUsers, editRoles);
    }

    private static boolean hasRight(User user, boolean allUsers, List<String> roles) {
        if (allUsers) {
            return true;
        }
        if (user == null) {
            return false;
        }
        if (user.isAdministrator()) {
            return true;
        }
        return user.getRole() != null && roles != null && roles.contains(user.getRole().getEncodedKey());
    }

    private CustomFieldLink getLink(String entityKey) {
        if (customFieldLinks == null || entityKey == null) {
            return null;
        }
        for (CustomFieldLink link : customFieldLinks) {
            if (entityKey.equals(link.getEntityLinkedKey())) {
                return link;
            }
        }
        return null;
    }
}
