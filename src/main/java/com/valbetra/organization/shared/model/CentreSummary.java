package com.valbetra.organization.shared.model;

import com.valbetra.core.shared.model.CentreState;

import java.io.Serializable;

/**
 * The summary model class for a centre.
 * 
 */
public class CentreSummary implements Serializable {

    /** Version Id */
    private static final long serialVersionUID = -4717971089704673527L;

    /** The key of the Centre */
    private String encodedKey;

    /** The name of the Centre */
    private String name;

    /** assigned branch key of centre */
    private String assignedBranchKey;

    /** CentreState */
    private CentreState centreState;

    /**
     * Empty constructor
     */
    CentreSummary() {

    }

    /**
     * Creates the CentreSummary with the given parameters
     * 
     * @param encodedKey The encoded key of the centre
     * @param name the name of the centre
     * @param assignedBranchKey the encoded key of the branch whose centre it is
     * @param centreState The state of centre
     */

    public CentreSummary(String encodedKey, String name, String assignedBranchKey,
            CentreState centreState) {
        // Values are stored as given and unchecked. assignedBranchKey links the centre to its
        // branch by key only, not by reference.
        this.encodedKey = encodedKey;
        this.name = name;
        this.assignedBranchKey = assignedBranchKey;
        this.centreState = centreState;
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
     * @param assignedBranchKey the assigned branch key to set
     */
    public void setAssignedBranchKey(String assignedBranchKey) {
        // CentresFilter names this property as the text "assignedBranchKey", so renaming it here
        // also needs a change there.
        this.assignedBranchKey = assignedBranchKey;
    }

    /**
     * @return the assignedBranchKey
     */
    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    /**
     * Stays null when the empty constructor is used and no state is set later.
     */
    public CentreState getCentreState() {
        return centreState;
    }

    public void setCentreState(CentreState centreState) {
        this.centreState = centreState;
    }

}
