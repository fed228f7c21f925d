/*
 * Checks how stored positions order custom views and menu items. join turns a list of view keys
 * into positions for one menu, keeping positions of keys outside that list ahead of the given
 * keys. sortByDataViewType then orders views by those positions within each view type and groups
 * the types in the order of the given set. The helpers build views through BeanUtils field access
 * and read position keys back through IsPositionHolder.
 */
package com.valbetra.core.shared.helper;

import static org.junit.Assert.assertEquals;

import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.model.CustomMenuItemPosition;
import com.valbetra.core.shared.model.CustomView;
import com.valbetra.core.shared.model.CustomViewPosition;
import com.valbetra.core.shared.model.IsPositionHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;

public class CustomViewOrderingUtilsTest {

    @Test
    public void viewsFollowTheirStoredPositionsWithinEachViewType() {
        CustomView clientsA = view("a", DataViewType.CLIENT);
        CustomView loansB = view("b", DataViewType.LOANS);
        CustomView clientsC = view("c", DataViewType.CLIENT);
        CustomView loansD = view("d", DataViewType.LOANS);
        List<CustomView> views = Arrays.asList(clientsA, loansB, clientsC, loansD);

        // Trace: the stored positions are a at 0 and x at 1. x is not among the given keys, so it
        // is kept and placed first, followed by c and a in the given order, which replaces a's old
        // slot.
        List<CustomViewPosition> positions = CustomViewOrderingUtils.join(Arrays.asList("c", "a"),
                new ArrayList<CustomViewPosition>(Arrays.asList(new CustomViewPosition("a", "menu", 0),
                        new CustomViewPosition("x", "menu", 1))), "menu");
        assertEquals(Arrays.asList("x", "c", "a"), keys(positions));

        // Among the client views, c comes before a because it precedes a in the positions. The
        // loan views b and d have no position and keep their input order. With an empty type set,
        // the client group comes out first.
        assertEquals(Arrays.asList(clientsC, clientsA, loansB, loansD),
                CustomViewOrderingUtils.sortByDataViewType(views, positions, Collections.<DataViewType> emptySet()));
        // With LOANS first in the set, the loan group moves ahead. SAVINGS has no views and adds
        // nothing.
        assertEquals(Arrays.asList(loansB, loansD, clientsC, clientsA), CustomViewOrderingUtils.sortByDataViewType(
                views, positions, new LinkedHashSet<DataViewType>(Arrays.asList(DataViewType.LOANS,
                        DataViewType.CLIENT, DataViewType.SAVINGS))));
        // With no positions at all, the list comes back in its input order.
        assertEquals(views, EntityListWithPositionsOrderingUtils.getSortedList(views,
                Collections.<CustomViewPosition> emptyList()));
    }

    @Test
    public void menuItemPositionsAreRearrangedInTheGivenOrder() {
        // Trace: m1 held 0 and m3 held 1. m3 is not among the given keys, so it stays first, and
        // m2 and m1 follow in the given order.
        List<CustomMenuItemPosition> positions = CustomMenuItemOrderingUtils.joinAndRearrange(Arrays.asList("m2", "m1"),
                new ArrayList<CustomMenuItemPosition>(Arrays.asList(new CustomMenuItemPosition("m1", 0),
                        new CustomMenuItemPosition("m3", 1))));

        assertEquals(Arrays.asList("m3", "m2", "m1"), keys(positions));
    }

    /**
     * Builds a view with only its key and view type set.
     */
    private static CustomView view(String key, DataViewType type) {
        CustomView view = new CustomView();
        BeanUtils.setValueByFieldName(view, "encodedKey", key);
        BeanUtils.setFieldByNameRecursive(view, "dataViewType", type);
        return view;
    }

    /**
     * Collects the managed-entity keys in list order, so that orderings compare as plain string
     * lists.
     */
    private static List<String> keys(List<? extends IsPositionHolder> positions) {
        List<String> keys = new ArrayList<String>();
        for (IsPositionHolder position : positions) {
            keys.add(position.getManagedEntityKey());
        }
        return keys;
    }
}
