package com.valbetra.core.shared.security;

import java.io.Serializable;
import java.util.Set;

/**
 * This class is used to define custom html security properties that can be overridden to support
 * specific customer needs.
 * 
 */
public class HTMLSecurityProperties implements Serializable {

    /**
     * Instances are Serializable, so changing the fields without changing this id can break stored
     * or transmitted copies.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Set that holds whitelist of custom html tags.
     */
    private Set<String> tagsWhiteList = null;

    /**
     * Set that holds whitelist of html attributes.
     */
    private Set<String> attributeWhiteList = null;

    /**
     * Whether xml cleaning is enabled. Will be null if not set.
     */
    private Boolean isXMLCleanEnabled = null;

    public Set<String> getTagsWhiteList() {
        return tagsWhiteList;
    }

    /**
     * The passed set itself is stored, not a copy, so later changes by the caller show here.
     */
    public void setTagsWhiteList(Set<String> uiHtmlTagsWhiteList) {
        this.tagsWhiteList = uiHtmlTagsWhiteList;
    }

    public Set<String> getAttributeWhiteList() {
        return attributeWhiteList;
    }

    public void setAttributeWhiteList(Set<String> htmlAttributeWhiteList) {
        this.attributeWhiteList = htmlAttributeWhiteList;
    }

    /**
     * Three states: null means not configured, which differs from an explicit false.
     */
    public Boolean getIsXMLCleanEnabled() {
        return isXMLCleanEnabled;
    }

    public void setIsXMLCleanEnabled(Boolean isXMLCleanEnabled) {
        this.isXMLCleanEnabled = isXMLCleanEnabled;
    }
}
