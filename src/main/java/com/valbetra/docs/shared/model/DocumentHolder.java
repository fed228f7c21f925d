package com.valbetra.docs.shared.model;

import java.io.Serializable;

/**
 * Base document holder
 */
public class DocumentHolder implements Serializable {
    private static final long serialVersionUID = 1127347891954366801L;

    private String encodedKey;

    private String displayName;

    /**
     * Leaves both fields null. A public no-argument constructor is kept for serialization.
     */
    public DocumentHolder() {
    }

    /**
     * Constructor with required parameters
     * 
     * @param encodedKey the encoded key
     * @param displayName the display name
     */
    public DocumentHolder (String encodedKey, String displayName) {
        // There are no setters, so both values are fixed after construction.
        this.encodedKey = encodedKey;
        this.displayName = displayName;
    }

    /**
     * @return the encoded key
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @return the displayName
     */
    public String getDisplayName() {
        return displayName;
    }

}
