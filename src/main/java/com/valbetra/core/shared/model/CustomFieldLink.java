package com.valbetra.core.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * Links a {@link CustomField} to an entity (a client role, a product or a transaction channel), telling whether the
 * field is default and required for that entity.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomFieldLink implements Serializable {

    private static final long serialVersionUID = -2393455960711843404L;

    /**
     * The kinds of entities a custom field can be linked to.
     */
    public enum LinkType {
        CLIENT_ROLE,
        PRODUCT,
        CHANNEL;
    }

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String entityLinkedKey;

    @Persistent
    private LinkType linkType;

    @Persistent
    private boolean isDefault;

    @Persistent
    private boolean isRequired;

    protected CustomFieldLink() {
    }

    public CustomFieldLink(String entityLinkedKey, LinkType linkType, boolean isDefault, boolean isRequired) {
        this.entityLinkedKey = entityLinkedKey;
        this.linkType = linkType;
        this.isDefault = isDefault;
        this.isRequired = isRequired;
    }

    public String getEntityLinkedKey() {
        return entityLinkedKey;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isRequired() {
        return isRequired;
    }
}
