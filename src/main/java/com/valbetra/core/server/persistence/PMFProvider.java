package com.valbetra.core.server.persistence;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.ValbetraProperties;
import com.valbetra.core.server.ValbetraProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Pattern;

import javax.jdo.JDOHelper;
import javax.jdo.PersistenceManager;
import javax.jdo.PersistenceManagerFactory;

/**
 * Provides the {@link PersistenceManager}s of the tenants. Each tenant has a database of its own, reached through one
 * DataNucleus {@link PersistenceManagerFactory} that is built, on the first request for the tenant, from the database
 * settings of {@link ValbetraProperties}.
 */
@Singleton
public class PMFProvider {

    /**
     * The placeholder of the tenant id in the {@link ValbetraProperty#DATABASE_URL} setting
     */
    public static final String TENANT_ID_PLACEHOLDER = "{tenantId}";

    /**
     * The persistence unit of META-INF/persistence.xml that lists the persistent classes
     */
    public static final String PERSISTENCE_UNIT = "valbetra";

    /**
     * The tenant id becomes part of a database name, so only letters, digits and underscores are allowed
     */
    private static final Pattern TENANT_ID_PATTERN = Pattern.compile("\\w+");

    private final ConcurrentMap<String, PersistenceManagerFactory> factories = new ConcurrentHashMap<String, PersistenceManagerFactory>();

    @Inject
    public PMFProvider() {
    }

    /**
     * Returns a new {@link PersistenceManager} of the tenant's database. The caller closes it.
     * 
     * @param tenantId the id of the tenant
     * @return the persistence manager
     */
    public PersistenceManager getPM(String tenantId) {
        if (tenantId == null || !TENANT_ID_PATTERN.matcher(tenantId).matches()) {
            throw new IllegalArgumentException("Invalid tenant id: " + tenantId);
        }
        PersistenceManagerFactory factory = factories.get(tenantId);
        if (factory == null) {
            factory = factories.computeIfAbsent(tenantId, this::createFactory);
        }
        return factory.getPersistenceManager();
    }

    private PersistenceManagerFactory createFactory(String tenantId) {
        Map<String, Object> settings = new HashMap<String, Object>();
        settings.put("javax.jdo.PersistenceManagerFactoryClass", "org.datanucleus.api.jdo.JDOPersistenceManagerFactory");
        settings.put("javax.jdo.option.ConnectionDriverName", ValbetraProperties.getProperty(ValbetraProperty.DATABASE_DRIVER));
        settings.put("javax.jdo.option.ConnectionURL",
                ValbetraProperties.getProperty(ValbetraProperty.DATABASE_URL).replace(TENANT_ID_PLACEHOLDER, tenantId));
        settings.put("javax.jdo.option.ConnectionUserName", ValbetraProperties.getProperty(ValbetraProperty.DATABASE_USER));
        settings.put("javax.jdo.option.ConnectionPassword",
                ValbetraProperties.getProperty(ValbetraProperty.DATABASE_PASSWORD));
        settings.put("datanucleus.schema.autoCreateAll",
                ValbetraProperties.getProperty(ValbetraProperty.DATABASE_AUTO_CREATE_SCHEMA));
        // all persistent classes are known (and their schema whole) before the first transaction
        settings.put("javax.jdo.option.PersistenceUnitName", PERSISTENCE_UNIT);
        settings.put("datanucleus.persistenceUnitLoadClasses", "true");
        return JDOHelper.getPersistenceManagerFactory(settings);
    }
}
