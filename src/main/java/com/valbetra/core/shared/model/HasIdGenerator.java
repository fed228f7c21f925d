/*
 * Entities with an encoded key that expose how their ids are generated. The generator type and id
 * pattern can be read and set, while the entity type is read-only and taken from the nested enum.
 */
package com.valbetra.core.shared.model;

/**
 * Interface for entities with id generator
 *
 */
public interface HasIdGenerator extends HasEncodedKey
{
	public IdGeneratorType getIdGeneratorType();

	public void setIdGeneratorType(IdGeneratorType idGeneratorType);

	public String getIdPattern();

	public void setIdPattern(String idPattern);

	public EntityType getEntityType();

	/**
	 * Kinds of entity that can carry an id generator.
	 */
	@SuppressWarnings("javadoc")
	public enum EntityType
	{
		LOAN_ACCOUNT, SAVINGS_ACCOUNT, CLIENT, GROUP, GL_JOURNAL_ENTRY, TILL,
		DOCUMENT_LOCATION, LINE_OF_CREDIT, PASSWORD_RESET_REQUEST;
	}
}
