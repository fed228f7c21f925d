package com.valbetra.core.server.persistence.transaction;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.model.User;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

/**
 * Keeps the transaction of the current thread, so that the services called during a request share it.
 * {@link #begin(TransactionInfo)} opens it, {@link #commit()} commits it and {@link #end()} closes it (rolling it back
 * if it was not committed); {@link Transactional} methods do this themselves.
 */
@Singleton
public class TransactionContextManager {

    private final PMFProvider pmfProvider;

    private final ThreadLocal<Transaction> currentTransaction = new ThreadLocal<Transaction>();

    @Inject
    public TransactionContextManager(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @return the transaction of the current thread
     * @throws IllegalStateException if the current thread has no transaction
     */
    public Transaction getTransaction() {
        Transaction tx = currentTransaction.get();
        if (tx == null) {
            throw new IllegalStateException("No transaction has been begun in this thread");
        }
        return tx;
    }

    /**
     * @return true if the current thread has a transaction
     */
    public boolean hasTransaction() {
        return currentTransaction.get() != null;
    }

    /**
     * @return the user named by the {@link TransactionInfo} of the current thread's transaction, or null if there is no
     *         transaction, it names no user or the user doesn't exist
     */
    public User getCurrentUser() {
        if (!hasTransaction()) {
            return null;
        }
        PersistenceManager pm = getTransaction().getPersistenceManager();
        String userKey = ((TransactionInfo) pm.getUserObject()).getUserKey();
        if (userKey == null) {
            return null;
        }
        try {
            return pm.getObjectById(User.class, userKey);
        } catch (JDOObjectNotFoundException e) {
            return null;
        }
    }

    /**
     * Opens a persistence manager of the tenant's database, begins its transaction and makes it the transaction of the
     * current thread. The transaction info becomes the user object of the persistence manager, which tells the
     * services who the current user is.
     * 
     * @param transactionInfo gives the tenant and the user
     * @return the transaction
     * @throws IllegalStateException if the current thread already has a transaction
     */
    public Transaction begin(TransactionInfo transactionInfo) {
        if (hasTransaction()) {
            throw new IllegalStateException("This thread already has a transaction");
        }
        PersistenceManager pm = pmfProvider.getPM(transactionInfo.getTenantId());
        pm.setUserObject(transactionInfo);
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
        } catch (RuntimeException e) {
            pm.close();
            throw e;
        }
        currentTransaction.set(tx);
        return tx;
    }

    /**
     * Commits the transaction of the current thread.
     */
    public void commit() {
        getTransaction().commit();
    }

    /**
     * Ends the transaction of the current thread: rolls it back if it is still active, closes its persistence manager
     * and leaves the thread without a transaction. Does nothing if the thread has no transaction.
     */
    public void end() {
        Transaction tx = currentTransaction.get();
        if (tx == null) {
            return;
        }
        currentTransaction.remove();
        PersistenceManager pm = tx.getPersistenceManager();
        try {
            if (tx.isActive()) {
                tx.rollback();
            }
        } finally {
            pm.close();
        }
    }
}
