package com.valbetra.core.shared.model;

/**
 * An entity that can be found by a search.
 */
public interface Searchable {

    /**
     * @return the text the entity is found by
     */
    public String getSearchName();
}
