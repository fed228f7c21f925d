package com.valbetra.core.shared.model;

/**
 * An entry of a stored list that is replaced as a whole: entries missing from the new list are marked to be
 * deleted.
 */
public interface SortedListEntry {

    public String getEncodedKey();

    public void setToBeDeleted(boolean toBeDeleted);
}
