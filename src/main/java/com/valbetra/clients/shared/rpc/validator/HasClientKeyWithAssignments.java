package com.valbetra.clients.shared.rpc.validator;

import com.valbetra.core.shared.model.HasAssignments;

/**
 * Interface for {@link IDecorators} DTOs who are responsible
 * for validating keys and assignments
 *
 */
public interface HasClientKeyWithAssignments extends HasClientKey, HasAssignments {

}
