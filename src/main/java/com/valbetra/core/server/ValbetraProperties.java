package com.valbetra.core.server;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Gives the settings of the application. They are read once from the <code>valbetra.properties</code> file at the root
 * of the classpath; a Java system property with the same key (e.g. <code>-Dvalbetra.database.user=...</code>) takes
 * precedence over the value in the file.
 */
public class ValbetraProperties {

    /**
     * The name of the settings file, looked up at the root of the classpath
     */
    public static final String PROPERTIES_FILE = "valbetra.properties";

    private static final Properties PROPERTIES = load();

    private ValbetraProperties() {
        // only static methods
    }

    /**
     * Returns the value of a setting.
     * 
     * @param property the setting
     * @return the value of the system property with the setting's key if there is one, else the value in the settings
     *         file, or null if neither gives it
     */
    public static String getProperty(ValbetraProperty property) {
        String value = System.getProperty(property.getKey());
        if (value != null) {
            return value;
        }
        return PROPERTIES.getProperty(property.getKey());
    }

    private static Properties load() {
        Properties properties = new Properties();
        InputStream in = ValbetraProperties.class.getResourceAsStream("/" + PROPERTIES_FILE);
        if (in == null) {
            return properties;
        }
        try {
            try {
                properties.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + PROPERTIES_FILE, e);
        }
        return properties;
    }
}
