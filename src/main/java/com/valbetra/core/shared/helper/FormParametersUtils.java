/*
 * Wraps a value between two copies of a tag written as {name}, and reads such a value back out of
 * a string.
 */
package com.valbetra.core.shared.helper;

public class FormParametersUtils {
    
    private static final String PARAM_NAME_START_DELIMITER = "{";
    private static final String PARAM_NAME_END_DELIMITER = "}";
    
    public static String appendParameter(String parameterTagName, String parameterValue) {
        return appendParameter(new StringBuilder(), parameterTagName, parameterValue).toString();
    }
    
    public static StringBuilder appendParameter(StringBuilder response, String parameterTagName, String parameterValue) {
        
        // A null builder is replaced with a new one, so the returned builder is never null.
        if (response == null) {
            response = new StringBuilder();
        }
        
        response.append(wrapParameterName(parameterTagName));
        response.append(parameterValue);
        response.append(wrapParameterName(parameterTagName));

        return response;
    }
    
    public static String getParameter(String formResponse, String parameterTagName) {
        String parameterTag = wrapParameterName(parameterTagName);
        
        if ( ! formResponse.contains(parameterTag)) {
            return null;
        }
        
        // Takes the text between the end of the first tag and the start of the last one; for
        // example, "{a}x{a}" gives start 0+3=3 and end 4, so the result is "x".
        String result = formResponse.substring(formResponse.indexOf(parameterTag) + parameterTag.length(), formResponse.lastIndexOf(parameterTag)); 
        return result;
    }

    private static String wrapParameterName(String parameterName) {
        StringBuilder parameter = new StringBuilder();
        parameter.append(PARAM_NAME_START_DELIMITER);
        parameter.append(parameterName);
        parameter.append(PARAM_NAME_END_DELIMITER);
        
        return parameter.toString();
    }

}
