package com.valbetra.core.shared.model;

import java.util.List;

/**
 * Interface for all the filter classes that need to store filter constraints.
 */
public interface HasFilterConstraints
{

	/**
	 * Returns the filter constraints
	 */
	public List<FilterConstraintParameter> getConstraints();
}
