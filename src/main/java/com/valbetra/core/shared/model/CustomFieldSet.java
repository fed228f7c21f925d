/*
 * A named custom field set, stored through JDO, with a type, a grouped flag and its list of custom
 * fields. The link between the set and its fields is stored on each CustomField, through its
 * customFieldSet field. Fields in the list are dependent, so deleting the set deletes them too.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A set of {@link CustomField}s shown together. The fields of a grouped set can be given several times for an
 * entity, once per group (see {@link CustomFieldValue#getCustomFieldSetGroupIndex()}).
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomFieldSet implements Serializable {

    private static final long serialVersionUID = -1457271593829562063L;

    /**
     * The store assigns this as a hex UUID when the set is persisted.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String name;

    @Persistent
    private CustomFieldType type;

    @Persistent
    private boolean grouped;

    /**
     * Because of mappedBy, each field's own customFieldSet reference decides what is stored, not
     * this list. Each listed field is deleted with the set.
     */
    @Persistent(mappedBy = "customFieldSet")
    @Element(dependent = "true")
    private List<CustomField> customFields = new ArrayList<CustomField>();

    public String getEncodedKey() {
        return encodedKey;
    }

    public boolean isGrouped() {
        return grouped;
    }

    public List<CustomField> getCustomFields() {
        return customFields;
    }

    /**
     * Replaces the list reference rather than copying its contents. What gets stored still follows
     * each field's customFieldSet back-reference.
     */
    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }
}
