package com.valbetra.core.shared.model;

/**
 * Filter for obtaining the list of groups based on the given criteria.
 */
public class GroupsFilter extends AssignmentsFilter
{
	private static final long serialVersionUID = -5348662896070346858L;
	/** a filter that matches 'identifier' */
	private String identifier;
	/** the column used to search the identifier */
	private String identifierColumn;

	/**
	 * Creates a filter for the "id" column.
	 */
	public GroupsFilter()
	{
		// The no-arg form always searches the "id" column.
		this("id");
	}

	/**
	 * Creates a filter for the column identifierColumn
	 *
	 * @param identifierColumn
	 */
	public GroupsFilter(final String identifierColumn)
	{
		// identifier stays null until setIdentifier is called.
		super();

		this.identifierColumn = identifierColumn;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier()
	{
		return identifier;
	}

	/**
	 * @param identifier the identifier to set
	 */
	public void setIdentifier(final String identifier)
	{
		this.identifier = identifier;
	}

	/**
	 * @return the identifierColumn
	 */
	public String getIdentifierColumn()
	{
		return identifierColumn;
	}

	/**
	 * @param identifierColumn the identifierColumn to set
	 */
	public void setIdentifierColumn(final String identifierColumn)
	{
		this.identifierColumn = identifierColumn;
	}
}
