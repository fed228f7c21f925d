package com.valbetra.core.server.persistence.transaction;

import com.google.inject.Provider;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * Runs the {@link Transactional} methods in the transaction of the {@link TransactionContextManager}: a call joins the
 * transaction that the current thread already has; otherwise it begins one for the tenant of its
 * {@link TransactionInfo} argument, commits it when the method returns and rolls it back when the method throws.
 */
public class TransactionalInterceptor implements MethodInterceptor {

    private final Provider<TransactionContextManager> contextManager;

    public TransactionalInterceptor(Provider<TransactionContextManager> contextManager) {
        this.contextManager = contextManager;
    }

    @Override
    public Object invoke(MethodInvocation invocation) throws Throwable {
        TransactionContextManager manager = contextManager.get();
        if (manager.hasTransaction()) {
            return invocation.proceed();
        }
        TransactionInfo transactionInfo = null;
        for (Object argument : invocation.getArguments()) {
            if (argument instanceof TransactionInfo) {
                transactionInfo = (TransactionInfo) argument;
                break;
            }
        }
        if (transactionInfo == null) {
            throw new IllegalStateException("No transaction in this thread and no TransactionInfo argument for "
                    + invocation.getMethod());
        }
        manager.begin(transactionInfo);
        try {
            Object result = invocation.proceed();
            manager.commit();
            return result;
        } finally {
            manager.end();
        }
    }
}
