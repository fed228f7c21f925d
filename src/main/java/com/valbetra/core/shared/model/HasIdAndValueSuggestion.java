package com.valbetra.core.shared.model;

import com.google.gwt.user.client.ui.SuggestOracle;

/**
 *
 * Support for having a safe suggestion id even in rendered suggestions
 */
public interface HasIdAndValueSuggestion
  extends SuggestOracle.Suggestion
{
	/**
	 * Returns the Id of the suggestion.
	 */
	public String getId();

	/**
	 *
	 * Returns the value of the suggestion
	 */
	public String getValue();
}
