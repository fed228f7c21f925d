package com.valbetra.core.server.helper;

import com.valbetra.core.shared.exception.MandatoryParameterNotProvidedException;

/**
 * Utility class for common actions involving parameters such as checks for mandatory parameters
 * 
 */
public class ParameterUtils {

    /**
     * Checks the validity of a String mandatory parameter.
     * 
     * @param parameter the String parameter to be checked
     * @param parameterName the name of the parameter used when throwing the exception
     * 
     * @throws MandatoryParameterNotProvidedException thrown if the provided parameter is null or
     *             empty
     */
    public static void checkMandatoryParameter(String parameter, String parameterName)
            throws MandatoryParameterNotProvidedException {

        // An empty string counts as missing, but whitespace-only passes.
        if (parameter == null || parameter.isEmpty()) {
            throw new MandatoryParameterNotProvidedException(parameterName);
        }
    }

    /**
     * Checks the validity of a mandatory parameter of any Object type. This method is used for 'non
     * String' objects.
     * 
     * @param parameter the parameter to be checked
     * @param parameterName the name of the parameter used when throwing the exception
     * 
     * @throws MandatoryParameterNotProvidedException thrown if the provided parameter is null
     */
    public static void checkMandatoryParameter(Object parameter, String parameterName)
            throws MandatoryParameterNotProvidedException {

        // This overload is chosen by static type. A String passed as Object lands here, and an
        // empty value then passes.
        if (parameter == null) {
            throw new MandatoryParameterNotProvidedException(parameterName);
        }
    }
}
