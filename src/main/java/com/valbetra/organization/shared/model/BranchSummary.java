package com.valbetra.organization.shared.model;

import com.valbetra.core.shared.model.BranchState;

import java.io.Serializable;

/**
 * The summary model class for a branch.
 * 
 */
public class BranchSummary implements Serializable {

    /** Version Id */
    private static final long serialVersionUID = -4717971089704673527L;

    /** The key of the Branch */
    private String encodedKey;

    /** The name of the Branch */
    private String name;

    /** The branch state */
    private BranchState branchState;

    /**
     * Empty constructor (explicit)
     */
    BranchSummary() {

    }

    /**
     * Creates the BranchSummary with the given parameters
     * 
     * @param encodedKey The encoded key of the branch
     * @param name the name of the branch
     * @param branchState the state of the branch
     */
    public BranchSummary(String encodedKey, String name, BranchState branchState) {
        // Values are stored as given and none is checked, so a summary may carry a null key, name
        // or state.
        this.encodedKey = encodedKey;
        this.name = name;
        this.branchState = branchState;
    }

    /**
     * @param encodedKey the encodedKey to set
     */
    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    /**
     * @return the encodedKey
     */
    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * There is no default state; it stays null when the empty constructor is used and nothing is
     * set afterwards.
     */
    public BranchState getBranchState() {
        return branchState;
    }

    public void setBranchState(BranchState branchState) {
        this.branchState = branchState;
    }
}
