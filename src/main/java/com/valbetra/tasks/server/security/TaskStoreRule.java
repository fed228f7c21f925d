/*
 * Rejects storing a task unless the context's user holds the permission that fits it, and treats a
 * request with no task as a missing object.
 */
package com.valbetra.tasks.server.security;

import com.google.inject.Singleton;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.tasks.shared.model.Task;
import com.valbetra.tasks.shared.rpc.validator.HasTask;

/**
 * Checks that a user may store a task: create or edit tasks
 */
@Singleton
public class TaskStoreRule {

    public void validate(ValidationContext context, HasTask hasTask)
            throws NotAuthorizedException, ObjectNotFoundException {
        Task task = hasTask.getTask();
        if (task == null) {
            throw new ObjectNotFoundException();
        }
        // The Task constructor leaves encodedKey unset, so a task built but not yet stored needs
        // CREATE_TASK, while a loaded one carries its generated key and needs EDIT_TASK.
        Permission permission = task.getEncodedKey() == null ? Permission.CREATE_TASK : Permission.EDIT_TASK;
        if (!context.getUser().can(permission)) {
            throw new NotAuthorizedException();
        }
    }
}
