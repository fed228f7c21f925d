package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * The singular and plural labels an organization uses for a kind of entity.
 */
public class ObjectLabel implements Serializable {

    private static final long serialVersionUID = 3724235646915591295L;

    private ObjectLabelType type;

    private String singularValue;

    private String pluralValue;

    public ObjectLabelType getType() {
        return type;
    }

    public String getSingularValue() {
        return singularValue;
    }

    public String getPluralValue() {
        return pluralValue;
    }
}
