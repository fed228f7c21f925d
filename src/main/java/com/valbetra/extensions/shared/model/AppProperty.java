package com.valbetra.extensions.shared.model;

/**
 * Enum defining application's properties as found in the app descriptor
 * 
 */
public enum AppProperty {
    /**
     * Each element name must match the corresponding element in the app descriptor's XML.
     */
    APP_NAME("name"), PROVIDER_NAME("provider"),
    PROVIDER_ID("providerId"), DESCRIPTON("description"), 
    TOS_URL("tosUrl"), INSTALL_URL("installUrl"), UNINSTALL_URL("uninstallUrl");

    /**
     * The xml element name
     */
    private String elementName;

    /**
     * Every constant passes a name, so this constructor is never used by the shown constants.
     */
    private AppProperty() {

    }
    
    private AppProperty(String elementName) {
        setElementName(elementName);
    }
    
    /**
     * Package-private, and it mutates a shared enum constant, so any change is seen by every user
     * of that constant.
     */
    void setElementName(String elementName) {
        this.elementName = elementName;
    }
    
    public String getElementName() {
        return this.elementName;
    }
}
