/*
 * Serializable criteria holding a branch key and a list of till states, both null until set
 * through plain accessors.
 */
package com.valbetra.core.shared.model;

import com.valbetra.tellers.shared.model.Till;

import java.io.Serializable;
import java.util.List;

public class TillsFilter implements Serializable {

    private static final long serialVersionUID = 7005081791362371124L;

    private String branchKey;

    private List<Till.TillState> states;

    public String getBranchKey() {
	return branchKey;
    }

    public void setBranchKey(String branchKey) {
	this.branchKey = branchKey;
    }

    public List<Till.TillState> getStates() {
	return states;
    }

    /**
     * Keeps the passed list itself, so later changes made to that list show through getStates.
     */
    public void setStates(List<Till.TillState> states) {
	this.states = states;
    }
}
