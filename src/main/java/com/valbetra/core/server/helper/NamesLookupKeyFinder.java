package com.valbetra.core.server.helper;

/**
 * Simple strategy to extract a key from the main domain object
 */
public abstract class NamesLookupKeyFinder {

    /**
     * Given a domain object as param will extract the key and return it
     */
    public abstract String getKey(Object object);
}
