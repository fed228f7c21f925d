/*
 * Exposes an object's change confirmation entity through one getter.
 */
package com.valbetra.core.shared.model.changeconfirmation;

public interface HasChangeConfirmationEntity
{
	ChangeConfirmationEntity getChangeConfirmationEntity();
}
