package com.valbetra.core.shared.model;

import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Filters the favourite custom views
 */
public class FavouriteCustomViewsFilter implements IsSerializable
{
	/**
	 * Both keys stay null until set. The implicit no-arg constructor is the one GWT serialization
	 * uses to create instances.
	 */
	private String branchKey;
	private String creditOfficerKey;

	/**
	 * @return the branchKey
	 */
	public String getBranchKey()
	{
		return this.branchKey;
	}

	/**
	 * @param branchKey the branchKey to set
	 */
	public void setBranchKey(final String branchKey)
	{
		this.branchKey = branchKey;
	}

	/**
	 * @return the creditOfficerKey
	 */
	public String getCreditOfficerKey()
	{
		return this.creditOfficerKey;
	}

	/**
	 * @param creditOfficerKey the creditOfficerKey to set
	 */
	public void setCreditOfficerKey(final String creditOfficerKey)
	{
		this.creditOfficerKey = creditOfficerKey;
	}

}
