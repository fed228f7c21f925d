package com.valbetra.core.shared.model;

/**
 * The type of the values of a {@link CustomField}.
 */
public enum CustomFieldDataType {
    STRING,
    NUMBER,
    CHECKBOX,
    SELECTION,
    DATE,
    USER_LINK,
    CLIENT_LINK,
    GROUP_LINK;

    /**
     * @return true if the values of this type are keys of linked entities (users, clients, groups)
     */
    public boolean isLinkedEntityTypeCustomField() {
        return this == USER_LINK || this == CLIENT_LINK || this == GROUP_LINK;
    }
}
