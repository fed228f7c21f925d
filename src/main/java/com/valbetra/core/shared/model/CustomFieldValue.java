package com.valbetra.core.shared.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The value of a {@link CustomField} for an entity (the parent). The value is kept as a string; {@link #getAmount()}
 * holds its number (for number fields) or the score of the chosen option (for selection fields).
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomFieldValue implements HasIndexInList, Serializable {

    private static final long serialVersionUID = -6839233413964183618L;

    /**
     * The group index of a value of a grouped custom field set whose group was not given.
     */
    public static final Integer MISSING_SET_GROUP_INDEX = -1;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The key of the entity this value belongs to.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String parentKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String customFieldKey;

    @Persistent(defaultFetchGroup = "true")
    private CustomField customField;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 2048)
    private String value;

    @Persistent
    @Column(jdbcType = "DECIMAL", length = 50, scale = 10)
    private BigDecimal amount;

    @Persistent
    private Integer customFieldSetGroupIndex;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String linkedEntityKeyValue;

    @Persistent
    private Integer indexInList;

    /**
     * The id of the custom field, as given by API requests.
     */
    @NotPersistent
    @SerializedName("customFieldID")
    private String customFieldId;

    @NotPersistent
    private HasEntitySummary linkedEntitySummary;

    @NotPersistent
    private boolean toBeDeleted;

    @NotPersistent
    private Boolean skipUniqueValidation;

    public CustomFieldValue() {
    }

    /**
     * Copies the given value, without its encoded key.
     */
    public CustomFieldValue(CustomFieldValue other) {
        this.parentKey = other.parentKey;
        this.customFieldKey = other.customFieldKey;
        this.customField = other.customField;
        this.value = other.value;
        this.amount = other.amount;
        this.customFieldSetGroupIndex = other.customFieldSetGroupIndex;
        this.linkedEntityKeyValue = other.linkedEntityKeyValue;
        this.indexInList = other.indexInList;
        this.customFieldId = other.customFieldId;
        this.linkedEntitySummary = other.linkedEntitySummary;
        this.toBeDeleted = other.toBeDeleted;
        this.skipUniqueValidation = other.skipUniqueValidation;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public String getCustomFieldKey() {
        return customFieldKey;
    }

    public void setCustomFieldKey(String customFieldKey) {
        this.customFieldKey = customFieldKey;
    }

    public CustomField getCustomField() {
        return customField;
    }

    public void setCustomField(CustomField customField) {
        this.customField = customField;
        if (customField != null) {
            this.customFieldKey = customField.getEncodedKey();
        }
    }

    public String getCustomFieldId() {
        return customFieldId;
    }

    public void setCustomFieldId(String customFieldId) {
        this.customFieldId = customFieldId;
    }

    public String getValue() {
        return value;
    }

    /**
     * @return the value of a field of the given data type
     */
    public String getValue(CustomFieldDataType dataType) {
        return value;
    }

    /**
     * Sets the value as given, without computing its amount.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Sets the value of a field of the given data type, with its amount: the number of a number field, the score
     * of the chosen option of a selection field (when the custom field is known), none otherwise.
     */
    public void setValue(CustomFieldDataType dataType, String value) {
        this.value = value;
        this.amount = null;
        if (value == null || value.trim().isEmpty() || dataType == null) {
            return;
        }
        if (dataType == CustomFieldDataType.NUMBER) {
            try {
                this.amount = new BigDecimal(value.trim());
            } catch (NumberFormatException e) {
                this.amount = null;
            }
        } else if (dataType == CustomFieldDataType.SELECTION && customField != null
                && customField.getCustomFieldSelectionOptions() != null) {
            for (CustomFieldSelection selection : customField.getCustomFieldSelectionOptions()) {
                if (value.equals(selection.getValue())) {
                    this.amount = selection.getScore();
                    break;
                }
            }
        }
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Integer getCustomFieldSetGroupIndex() {
        return customFieldSetGroupIndex;
    }

    public void setCustomFieldSetGroupIndex(Integer customFieldSetGroupIndex) {
        this.customFieldSetGroupIndex = customFieldSetGroupIndex;
    }

    /**
     * @return true if the value carries the index of its group in a grouped custom field set
     */
    public boolean hasSetGroupIndex() {
        return customFieldSetGroupIndex != null && !MISSING_SET_GROUP_INDEX.equals(customFieldSetGroupIndex);
    }

    public String getLinkedEntityKeyValue() {
        return linkedEntityKeyValue;
    }

    public void setLinkedEntityKeyValue(String linkedEntityKeyValue) {
        this.linkedEntityKeyValue = linkedEntityKeyValue;
    }

    public void setLinkedEntitySummary(HasEntitySummary linkedEntitySummary) {
        this.linkedEntitySummary = linkedEntitySummary;
    }

    @Override
    public Integer getIndexInList() {
        return indexInList;
    }

    @Override
    public void setIndexInList(Integer indexInList) {
        this.indexInList = indexInList;
    }

    public boolean isToBeDeleted() {
        return toBeDeleted;
    }

    public void setToBeDeleted(boolean toBeDeleted) {
        this.toBeDeleted = toBeDeleted;
    }

    public void setSkipUniqueValidation(Boolean skipUniqueValidation) {
        this.skipUniqueValidation = skipUniqueValidation;
    }
}
