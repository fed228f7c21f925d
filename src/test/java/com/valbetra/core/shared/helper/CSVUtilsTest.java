/*
 * Checks comma-separated list handling in CSVUtils and InFilterElementHelper: removing a value
 * drops every occurrence of it, joining an empty list gives an empty string, and a list joined by
 * InFilterElementHelper splits back into the same list.
 */
package com.valbetra.core.shared.helper;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class CSVUtilsTest {

    @Test
    public void csvValuesAreJoinedSplitAndRemoved() {
        // Both occurrences of B are removed, and the remaining values keep their order.
        assertEquals("A,C", CSVUtils.removeValueFromCSV("A,B,C,B", "B"));
        // An empty value to remove leaves the input unchanged.
        assertEquals("A,B", CSVUtils.removeValueFromCSV("A,B", ""));
        assertEquals("", CSVUtils.toCSVNoSpaces(Collections.<String> emptyList()));
        assertEquals(Arrays.asList("x", "y"), CSVUtils.getTokensFromCSV("x,y"));

        String inFilter = InFilterElementHelper.convertListToStringWithSeparator(Arrays.asList("k1", "k2"));
        assertEquals("k1,k2", inFilter);
        assertEquals(Arrays.asList("k1", "k2"), InFilterElementHelper.convertStringToList(inFilter));
        // A blank string splits into an empty list, not into a list holding one blank entry.
        assertEquals(Collections.emptyList(), InFilterElementHelper.convertStringToList(" "));
    }
}
