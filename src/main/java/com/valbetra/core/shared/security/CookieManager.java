package com.valbetra.core.shared.security;

import com.google.gwt.user.client.Cookies;

/**
 * Adding a centralized point from where we can manage all the cookies set in tenant web application
 * 
 */
public class CookieManager {

    // add all the cookie keys used in the app for easy modification
    public enum ValbetraCookie {

        ACTIVE_SCREEN_UUID,
        SECONDS_UNTIL_AUTO_LOCK,
        SECONDS_UNTIL_SESSION_TIMEOUT;
    }

    /**
     * Expose a method to set a cookie
     * 
     * @param cookieName the name of the cookie
     * @param cookieValue the value of the cookie
     */
    public static void setCookie(ValbetraCookie cookieName, String cookieValue) {
        // The enum constant's name becomes the cookie name, so renaming a constant orphans cookies
        // already stored under the old name. With no expiry given, GWT sets a session cookie.
        Cookies.setCookie(cookieName.toString(), cookieValue);
    }

    /**
     * Method that returns the value associated with the given cookie. Will return null if the given
     * key is missing
     * 
     * @param cookieName the name of the cookie
     */
    public static String getValue(ValbetraCookie cookieName) {
        // Returns null when no cookie exists under this constant's name.
        return Cookies.getCookie(cookieName.toString());
    }

}
