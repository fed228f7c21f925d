package com.valbetra.accounting.shared.rpc.validator;

/**
 * Interface used for classes that have a GL Accounts Closure key
 * 
 *
 */
public interface HasGLaccountsClouserKey {

    /**
     * Get GL Accounts Closure key
     * 
     * @return a Closure key
     */
    public String getGLAccountsClosureKey();
    
}
