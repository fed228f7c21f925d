package com.valbetra.core.shared.model;

/**
 * Enum to represent the document ID or number requirement
 */
public enum DocumentIdRequirement
{
	/**
	 * Callers compare against these constants directly, since there is no helper method.
	 */
	OPTIONAL,
	REQUIRED;
}
