package com.valbetra.core.server.persistence.transaction;

import com.google.inject.AbstractModule;
import com.google.inject.matcher.Matchers;

/**
 * Guice module that makes the {@link Transactional} methods of the objects the injector creates run in a transaction
 * (see {@link TransactionalInterceptor}): <code>Guice.createInjector(new TransactionalModule())</code>.
 */
public class TransactionalModule extends AbstractModule {

    @Override
    protected void configure() {
        bindInterceptor(Matchers.any(), Matchers.annotatedWith(Transactional.class),
                new TransactionalInterceptor(getProvider(TransactionContextManager.class)));
    }
}
