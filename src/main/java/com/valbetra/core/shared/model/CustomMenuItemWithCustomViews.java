/*
 * Serializable holder that pairs one custom menu item with its list of custom views. The public
 * constructor fills both fields through the setters, while the package-private no-arg constructor
 * leaves both null until the setters are called.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.List;

public class CustomMenuItemWithCustomViews implements Serializable
{
	private static final long serialVersionUID = -4049390276634031388L;
	private CustomMenuItem customMenuItem;
	private List<CustomView> customViews;
	
	CustomMenuItemWithCustomViews()
	{}

	public CustomMenuItemWithCustomViews(final CustomMenuItem customMenuItem,
	        final List<CustomView> customViews)
	{
		setCustomMenuItem(customMenuItem);
		setCustomViews(customViews);
	}
	
	public CustomMenuItem getCustomMenuItem() {
		return customMenuItem;
	}

	public void setCustomMenuItem(final CustomMenuItem customMenuItem) {
		this.customMenuItem = customMenuItem;
	}

	public List<CustomView> getCustomViews() {
		return customViews;
	}

	/**
	 * The given list is stored as is, not copied, so later changes the caller makes to it show
	 * through the getter.
	 */
	public void setCustomViews(final List<CustomView> customViews) {
		this.customViews = customViews;
	}

}
