package com.valbetra.core.server.util;

import com.valbetra.core.server.ValbetraProperties;
import com.valbetra.core.server.ValbetraProperty;

/**
 * Helper methods for reading the settings of {@link ValbetraProperties}
 */
public class ValbetraPropertiesUtil {

    private ValbetraPropertiesUtil() {
        // only static methods
    }

    /**
     * Returns the value of a setting, or the given default when the setting is not set or is blank.
     * 
     * @param property the setting
     * @param defaultValue the value returned when the setting has none
     * @return the value of the setting or <code>defaultValue</code>
     */
    public static String getPropertyOrDefault(ValbetraProperty property, String defaultValue) {
        String value = ValbetraProperties.getProperty(property);
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        return value.trim();
    }
}
