package com.valbetra.core.shared.model;

import com.valbetra.admin.shared.rpc.validator.HasUserAssignment;
import com.valbetra.organization.shared.rpc.validator.HasCentreAssignment;

/**
 * Interface implemented by all objects that have assigned user, centre and/or
 * branch.
 *
 */
public interface HasAssignments extends HasBranchAssignment, HasCentreAssignment, HasUserAssignment
{
}
