package com.valbetra.core.server.security;

import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.HasBranchAssignment;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.model.UserManagedBranch;
import com.valbetra.organization.shared.model.Branch;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;

/**
 * The branch access checks shared by the security rules: a user may act on an entity when the entity is assigned to no
 * branch, or to a branch that the user can manage.
 */
public class BranchAccessUtils {

    private BranchAccessUtils() {
        // only static methods
    }

    /**
     * A user can manage a branch when the user is an administrator, has the permission to manage all branches, is
     * assigned to the branch or has it among the managed branches.
     * 
     * @param user the user
     * @param branchKey the encoded key of the branch
     * @return true if the user can manage the branch
     */
    public static boolean canManageBranch(User user, String branchKey) {
        if (user == null) {
            return false;
        }
        if (user.isAdministrator()) {
            return true;
        }
        Permissions permissions = user.getPermissions();
        if (permissions != null && Boolean.TRUE.equals(permissions.getCanManageAllBranches())) {
            return true;
        }
        if (branchKey.equals(user.getAssignedBranchKey())) {
            return true;
        }
        if (user.getManagedBranches() != null) {
            for (UserManagedBranch managedBranch : user.getManagedBranches()) {
                if (branchKey.equals(managedBranch.getBranchKey())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param user the user
     * @param branchKey the encoded key of a branch, or null
     * @throws NotAuthorizedException if a branch is given and the user cannot manage it
     */
    public static void validateBranchAccess(User user, String branchKey) throws NotAuthorizedException {
        if (branchKey != null && !canManageBranch(user, branchKey)) {
            throw new NotAuthorizedException();
        }
    }

    /**
     * Checks that the user may store an entity: the user must be able to manage the branch the entity is assigned to
     * and, for an entity already stored, the branch it is stored with.
     * 
     * @param pmfProvider opens the database of the tenant
     * @param context the tenant and the user
     * @param entityClass the class of the entity
     * @param encodedKey the encoded key of the entity, null for a new one
     * @param branchKey the key of the branch the entity is assigned to, or null
     * @throws ObjectNotFoundException if the key is given and no stored entity has it
     * @throws NotAuthorizedException if the user cannot manage one of the branches
     */
    public static void validateStoreAccess(PMFProvider pmfProvider, ValidationContext context, Class<?> entityClass,
            String encodedKey, String branchKey) throws NotAuthorizedException, ObjectNotFoundException {
        validateBranchAccess(context.getUser(), branchKey);
        if (encodedKey == null) {
            return;
        }
        PersistenceManager pm = pmfProvider.getPM(context.getTenantId());
        try {
            validateBranchAccess(context.getUser(), getAssignedBranchKey(getEntity(pm, entityClass, encodedKey)));
        } finally {
            pm.close();
        }
    }

    /**
     * Loads an entity by its encoded key.
     * 
     * @param pm the persistence manager of the tenant
     * @param entityClass the class of the entity
     * @param encodedKey the encoded key
     * @return the entity
     * @throws ObjectNotFoundException if there is no such entity
     */
    public static Object getEntity(PersistenceManager pm, Class<?> entityClass, String encodedKey)
            throws ObjectNotFoundException {
        if (encodedKey == null) {
            throw new ObjectNotFoundException();
        }
        try {
            return pm.getObjectById(entityClass, encodedKey);
        } catch (JDOObjectNotFoundException e) {
            throw new ObjectNotFoundException();
        }
    }

    /**
     * @param entity a stored entity
     * @return the key of the branch the entity is assigned to (for a branch: its own key), or null if it has none
     */
    public static String getAssignedBranchKey(Object entity) {
        if (entity instanceof Branch) {
            return ((Branch) entity).getEncodedKey();
        }
        if (entity instanceof HasBranchAssignment) {
            return ((HasBranchAssignment) entity).getAssignedBranchKey();
        }
        try {
            Method getter = entity.getClass().getMethod("getAssignedBranchKey");
            return (String) getter.invoke(entity);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}
