/*
 * Writes each element's position, in iteration order and starting at zero, into the element; a
 * list of three gets 0, 1 and 2. Calling it again after reordering refreshes every index.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.HasIndexInList;

import java.util.List;

public final class HasIndexInListUtils {
    
    private HasIndexInListUtils(){
        //private constructor
    }

    public static void updateIndex(List<? extends HasIndexInList> objectsToBeUpdated) {

        int index = 0;
        for (HasIndexInList object : objectsToBeUpdated) {
            object.setIndexInList(index);
            index++;
        }        
    }

}
