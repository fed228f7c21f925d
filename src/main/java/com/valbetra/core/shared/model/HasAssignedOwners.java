package com.valbetra.core.shared.model;

/**
 * Interface for entities that have assigned user, centre and branch.
 */
public interface HasAssignedOwners extends HasAssignments, HasEncodedKey
{
	/**
	 * Sets the assigned user key for the current entity
	 *
	 * @param newAssignedUserKey
	 */
	void setAssignedUserKey(String newAssignedUserKey);

	/**
	 * Sets the assigned centre key for the current entity
	 *
	 * @param newAssignedCentreKey
	 */
	void setAssignedCentreKey(String newAssignedCentreKey);

	/**
	 * Sets the assigned branch key for the current entity
	 *
	 * @param newAssignedBranchKey
	 */
	void setAssignedBranchKey(String newAssignedBranchKey);
}
