package com.valbetra.core.server.persistence.transaction;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method that runs in a transaction of the {@link TransactionContextManager}. When the object is created by a
 * Guice injector that has the {@link TransactionalModule}, a call joins the transaction the current thread already has,
 * or else opens one for the tenant of the method's {@link TransactionInfo} argument, commits it when the method
 * returns and rolls it back when the method throws.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Transactional {
}
