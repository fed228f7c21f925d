package com.valbetra.tasks.server.security;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.security.BranchAccessUtils;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;
import com.valbetra.tasks.shared.model.Task;

import javax.jdo.PersistenceManager;

/**
 * Checks that a user may act on a stored task: the task must exist, and the user must be the one it is assigned to or be allowed to edit tasks
 */
@Singleton
public class TaskActionRule {

    private final PMFProvider pmfProvider;

    @Inject
    public TaskActionRule(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    public void validate(ValidationContext context, Task task) throws NotAuthorizedException, ObjectNotFoundException {
        if (task == null) {
            throw new ObjectNotFoundException();
        }
        PersistenceManager pm = pmfProvider.getPM(context.getTenantId());
        try {
            Task storedTask = (Task) BranchAccessUtils.getEntity(pm, Task.class, task.getEncodedKey());
            User user = context.getUser();
            if (!user.getEncodedKey().equals(storedTask.getAssignedUserKey()) && !user.can(Permission.EDIT_TASK)) {
                throw new NotAuthorizedException();
            }
        } finally {
            pm.close();
        }
    }
}
