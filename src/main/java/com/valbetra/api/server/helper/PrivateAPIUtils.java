package com.valbetra.api.server.helper;

import com.valbetra.core.server.ValbetraProperties;
import com.valbetra.core.server.ValbetraProperty;

import javax.servlet.http.HttpServletRequest;

/**
 * Utility class with helper methods for use with private APIs.
 * 
 *
 */
public class PrivateAPIUtils {

    /**
     * The request parameter name used to authorise the use of certain private APIs.
     */
    public final static String AUTH_KEY = "authkey";

    /**
     * Verifies the validity of a token/authorization key by which certain private services are accessed.
     * @param req HTTP servlet request.
     * @return true if the key was provided and is correct, false otherwise.
     */
    public static boolean requestIsAuthorized(HttpServletRequest req) {
        String authkey = req.getParameter(AUTH_KEY);
        Boolean isAuthorized = false;
        String provisioningKey = ValbetraProperties.getProperty(ValbetraProperty.PRIVATE_API_KEY);
                
        // When the private API key property is not configured, every request is refused. A missing
        // authkey parameter is null and never equals a configured key.
        if ( (provisioningKey != null) && (provisioningKey.equals(authkey)) ) {
            isAuthorized = true;
        }
        return isAuthorized;
        
    }

}
