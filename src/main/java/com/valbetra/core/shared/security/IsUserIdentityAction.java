package com.valbetra.core.shared.security;

/**
 * An interface that provides methods for setting and getting the username and password.
 * 
 */
public interface IsUserIdentityAction {
    public void setUsername(String username);

    public String getUsername();

    /**
     * Both credentials are carried as plain Strings on the implementing action.
     */
    public void setPassword(String password);

    public String getPassword();
}
