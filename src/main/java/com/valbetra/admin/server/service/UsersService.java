package com.valbetra.admin.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

import java.util.List;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Loads users and checks their permissions
 */
@Singleton
public class UsersService {

    private final PMFProvider pmfProvider;
    private final TransactionContextManager contextManager;

    @Inject
    public UsersService(PMFProvider pmfProvider, TransactionContextManager contextManager) {
        this.pmfProvider = pmfProvider;
        this.contextManager = contextManager;
    }

    /**
     * Checks that the user of a tenant has a permission.
     *
     * @throws NotAuthorizedException
     *             if the user does not exist or lacks the permission
     */
    public void validateUserCan(String tenantId, String userKey, Permission permission) throws NotAuthorizedException {
        PersistenceManager pm = pmfProvider.getPM(tenantId);
        try {
            User user = pm.getObjectById(User.class, userKey);
            if (!user.can(permission)) {
                throw new NotAuthorizedException();
            }
        } catch (JDOObjectNotFoundException e) {
            throw new NotAuthorizedException();
        } finally {
            pm.close();
        }
    }

    /**
     * @param userKey
     *            the encoded key of the user
     * @return the user in the transaction of the current thread, or null if there is none with that key
     */
    public User getUserOrNull(String userKey) {
        try {
            return contextManager.getTransaction().getPersistenceManager().getObjectById(User.class, userKey);
        } catch (JDOObjectNotFoundException e) {
            return null;
        }
    }

    /**
     * @param username
     *            the username of the user
     * @return a detached copy of the user, or null if there is none with that username
     */
    @SuppressWarnings("unchecked")
    public User getUserByUserNameDetached(String username) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(User.class, "username == usernameParam");
        query.declareParameters("String usernameParam");
        List<User> users = (List<User>) query.execute(username);
        return users.isEmpty() ? null : pm.detachCopy(users.get(0));
    }
}
