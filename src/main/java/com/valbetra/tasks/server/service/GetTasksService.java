package com.valbetra.tasks.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.tasks.shared.model.Task;

/**
 * Loads tasks in the transaction of the current thread
 */
@Singleton
public class GetTasksService {

    private final TransactionContextManager contextManager;

    @Inject
    public GetTasksService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param taskKey
     *            the encoded key of the task
     * @return the task
     * @throws javax.jdo.JDOObjectNotFoundException
     *             if there is no task with the given key
     */
    public Task getTask(String taskKey) {
        return contextManager.getTransaction().getPersistenceManager().getObjectById(Task.class, taskKey);
    }
}
