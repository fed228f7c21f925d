package com.valbetra.core.server;

/**
 * The settings read from the <code>valbetra.properties</code> file (see {@link ValbetraProperties}), each with the key
 * it has in that file.
 */
public enum ValbetraProperty {

    /**
     * The key that authorises the calls to the private APIs
     */
    PRIVATE_API_KEY("valbetra.api.privateKey"),

    /**
     * The number of items an API list returns when the request gives no limit
     */
    API_PAGINATION_DEFAULT("valbetra.api.pagination.default"),

    /**
     * The highest limit an API list request may give
     */
    API_PAGINATION_MAX("valbetra.api.pagination.max"),

    /**
     * The class name of the JDBC driver
     */
    DATABASE_DRIVER("valbetra.database.driver"),

    /**
     * The JDBC URL of a tenant's database, in which {tenantId} stands for the id of the tenant
     */
    DATABASE_URL("valbetra.database.url"),

    /**
     * The database user
     */
    DATABASE_USER("valbetra.database.user"),

    /**
     * The password of the database user
     */
    DATABASE_PASSWORD("valbetra.database.password"),

    /**
     * Whether DataNucleus creates the missing tables and columns from the JDO annotations ("true" or "false")
     */
    DATABASE_AUTO_CREATE_SCHEMA("valbetra.database.autoCreateSchema");

    private final String key;

    private ValbetraProperty(String key) {
        this.key = key;
    }

    /**
     * @return the key of this setting in the properties file
     */
    public String getKey() {
        return key;
    }
}
