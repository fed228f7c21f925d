/*
 * Two logical operators; FilterConstraintParameter uses one to link constraints, defaulting to
 * AND.
 */
package com.valbetra.core.shared.model;

public enum ExpressionOperator
{
	AND,
	OR;
}
