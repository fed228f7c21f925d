package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.HasPositionHolder;
import com.valbetra.core.shared.model.IsPositionHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class for ordering lists of (first class) entities given a number of predefined positions.<br/>
 * Positions are helper entities that hold information about entities order.<br />
 */
public class EntityListWithPositionsOrderingUtils {

    /**
     * Method used for ordering the entities based on the provided desired position of the entities.<br />
     * The entities that do not exist in the desired positions are added at the end, in their original order.<br/>
     * Position holders that do not point to an existing entity are ignored.
     * @param entities the entities that need to be ordered
     * @param desiredEntityOrderedPositions the position that each entity should have
     * @return the entities ordered according to desired positions, or the given list if there are no positions
     */
    public static <H extends HasPositionHolder, I extends IsPositionHolder> List<H> getSortedList(
            List<H> entities, List<I> desiredEntityOrderedPositions) {

        // Without positions the same list instance is returned. Otherwise a new list is built.
        if (desiredEntityOrderedPositions == null || desiredEntityOrderedPositions.isEmpty()) {

            return entities;
        } else {

            // Entities are keyed by encoded key. For a repeated key the later entity replaces the
            // earlier one but keeps the first insertion slot.
            Map<String, H> indexedOrderMap = createKeyToEntityMap(entities);

            ArrayList<H> sortedList = new ArrayList<H>();

            // Entities A, B, C with positions C, X, A give C, A, B. X matches nothing and is
            // ignored, and B is appended last.
            for (I entityPosition : desiredEntityOrderedPositions) {

                String entityKey = entityPosition.getManagedEntityKey();
                H entity = indexedOrderMap.get(entityKey);

                if (entity != null) {
                    sortedList.add(entity);

                    // Removing the placed entity stops a repeated position key from adding it
                    // twice. It also keeps it out of the leftovers appended at the end.
                    indexedOrderMap.remove(entityKey);
                }
            }

            // add the elements from indexedOrderMap with position not specified
            sortedList.addAll(indexedOrderMap.values());

            return sortedList;
        }
    }

    protected static <H extends HasPositionHolder, I extends IsPositionHolder> LinkedHashMap<String, H> createKeyToEntityMap(
            List<H> entities) {
        
        LinkedHashMap<String, H> keyToEntityMap = new LinkedHashMap<String, H>(); // LinkedHashMap keeps the entries in insertion order
        for (H entity : entities) {
            keyToEntityMap.put(entity.getEncodedKey(), entity);
        }
        return keyToEntityMap;
    }
}
