package com.valbetra.clients.shared.rpc.validator;

import com.valbetra.core.shared.model.HasAssignments;

/**
 * Interface for {@link IDecorators} DTOs who are responsible
 * for validating keys and types and assignments
 *
 */
public interface HasAccountHolderKeyListAndTypeWithAssignments extends HasAccountHolderKeyListAndType, HasAssignments {

}
