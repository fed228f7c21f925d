package com.valbetra.api.server.helper;

import com.valbetra.core.shared.model.SortedListEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Helper class, which contains logic needed to handle a collection of {@link SortedListEntry}
 * objects
 */
public class APISortedListEntryHelper
{

    /**
     * 
     * @param newEntries
     *            the {@link SortedListEntry} objects representing the update values
     * @param oldEntries
     *            the {@link SortedListEntry} objects representing the original values
     * @return a list of {@link SortedListEntry} objects already saved in database, but not sent in
     *         the request, which need to be deleted
     */
    public static List<? extends SortedListEntry> getEntriesForDeletion(
            List<? extends SortedListEntry> newEntries,
            List<? extends SortedListEntry> oldEntries)
    {
        // Both input lists are changed: matched entries are flagged in place and then removed from
        // oldEntries, so callers must pass modifiable lists.
        List<SortedListEntry> markedEntriesForDeletion = new ArrayList<SortedListEntry>();

        /*
         * For each previously existing entry, we have to check if it is part of the new/updated one
         * as well. If this is true then the entry will remain untouched. Otherwise, it has to be
         * deleted.
         */
        for (SortedListEntry existingEntry : oldEntries)
        {
            // Entries are matched only by encoded key; other fields are not compared, so a changed
            // entry with the same key counts as kept.
            boolean existInUpdates = false;
            for (SortedListEntry updated : newEntries)
            {
                /*
                 * By comparing the keys of the new with the existing entries we can find out if the
                 * updated version contains the already saved one
                 */
                if (existingEntry.getEncodedKey().equals(updated.getEncodedKey()))
                {
                    existInUpdates = true;
                    break;
                }
            }
            if (!existInUpdates)
            {
                // The flag is set on the caller's own instance, so any other reference to this
                // entry sees it as to be deleted.
                existingEntry.setToBeDeleted(true);
                markedEntriesForDeletion.add(existingEntry);
            }
        }

        // Afterwards oldEntries holds only the entries whose keys also appear in newEntries.
        // Removal relies on the entries' equals.
        oldEntries.removeAll(markedEntriesForDeletion);

        return markedEntriesForDeletion;
    }

    /**
     * Get the newly added entries in the new list. The keys will be checked for existence in the
     * old list
     * 
     * @return a {@link List} of {@link SortedListEntry} objects representing the added entries
     */
    public static List<? extends SortedListEntry> getNewAddedEntries(
            List<? extends SortedListEntry> newEntries,
            List<? extends SortedListEntry> oldEntries)
    {
        List<SortedListEntry> newAddedEntries = new ArrayList<SortedListEntry>();

        for (SortedListEntry toBeProcessed : newEntries)
        {
            /*
             * If the entry is already created, there will be a key and we can say it is NOT new And
             * thus does not need to be added
             */
            if (toBeProcessed.getEncodedKey() == null || toBeProcessed.getEncodedKey().isEmpty())
            {
                newAddedEntries.add(toBeProcessed);
                continue;
            }

            boolean isNewlyAdded = false;
            for (SortedListEntry existingEntry : oldEntries)
            {
                /*
                 * For the new entry we have to check (based on the keys) if it exist in the
                 * existing set. If yes, means the entry was already added and is not new. Otherwise
                 * means it is newly created and it has to be added.
                 */
                if (toBeProcessed.getEncodedKey().equals(existingEntry.getEncodedKey()))
                {
                    // True here means the key was found among the old entries, so the entry is not
                    // collected as added.
                    isNewlyAdded = true;
                    break;
                }
            }

            // An entry with a key that matches no old entry is still collected, so it is treated
            // like an unsaved one.
            if (!isNewlyAdded)
            {
                newAddedEntries.add(toBeProcessed);
            }
        }

        // Afterwards newEntries holds only entries whose keys already exist in oldEntries. This
        // also changes the caller's list.
        newEntries.removeAll(newAddedEntries);

        return newAddedEntries;
    }

    /**
     * Marks all {@link SortedListEntry} objects contained in the list as to be deleted
     */
    public static void setToBeDeleted(List<? extends SortedListEntry> list)
    {
        // marks the list for deletion
        ListIterator<? extends SortedListEntry> it = list.listIterator();
        // Entries are flagged in place and none is removed. An empty list is left untouched.
        while (it.hasNext())
        {
            SortedListEntry entry = it.next();
            entry.setToBeDeleted(true);
        }
    }
}
