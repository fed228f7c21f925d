package com.valbetra.accounting.shared.model;

/**
 * Contains the type and the encoded key of a GL Account
 * 
 * 
 */
public class GLAccountKeyType {

    /** encoded key of the GL account */
    private String encodedKey;

    /** type of the GL account */
    private GLAccountType type;

    /**
     * Default constructor
     */
    public GLAccountKeyType() {
        // default constructor
    }

    /**
     * Getter for encoded key of the GL Account
     * 
     * @return the encoded key
     */
    public String getEncodedKey() {
        // Both fields stay null until set, since the no-argument constructor assigns nothing.
        return encodedKey;
    }

    /**
     * Setter for encoded key of the GL Account
     * 
     * @param encodedKey the encoded key to set
     */
    public void setEncodedKey(final String encodedKey) {
        this.encodedKey = encodedKey;
    }

    /**
     * Getter for type of the GL Account
     * 
     * @return the type
     */
    public GLAccountType getType() {
        // The type fixes the account's normal balance side through GLAccountType.
        return type;
    }

    /**
     * Setter for type of the GL Account
     * 
     * @param type the type to set
     */
    public void setType(final GLAccountType type) {
        this.type = type;
    }

}
