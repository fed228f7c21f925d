package com.valbetra.core.shared.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Contains utilities for dealing with comma separated values (CSV)
 */
public class CSVUtils {

    /**
     * Returns CSV tokens from enum tokens
     * 
     * @param tokens
     * @return csv tokens
     */
    public static String getCSVFromTokens(Enum<?>... tokens) {
        if (tokens == null || tokens.length == 0) {
            return "";
        }
        StringBuilder csv = new StringBuilder();
        // Each token is written with its toString, and a null token appends "null". The array is
        // non-empty here, so the trailing comma always exists to be removed.
        for (Enum<?> token : tokens) {
            csv.append(token + ",");
        }
        // remove last comma.
        csv.replace(csv.length() - 1, csv.length(), "");
        return csv.toString();
    }

    /**
     * Returns the individual tokens from the CSV
     * 
     * @param csv
     * @return tokens
     */
    public static ArrayList<String> getTokensFromCSV(String csv) {
        if (csv == null || csv.isEmpty()) {
            return new ArrayList<String>();
        }
        ArrayList<String> tokens = new ArrayList<String>();
        // The ArrayList copy makes the fixed-size Arrays.asList result removable, which
        // removeValueFromCSV relies on. split keeps leading empty tokens, drops trailing ones and
        // trims nothing: ",A,," gives "" and "A", and "A, B" gives "A" and " B".
        tokens = new ArrayList<String>(Arrays.asList(csv.split(",")));
        return tokens;
    }

    /**
     * Returns a comma separated list of enquoted strings: 'A','B','C'
     * 
     * @param list
     * @return the enquoted csv
     */
    public static <T extends Enum<?>> String toCsvEnquoteEnum(List<T> list) {
        return CollectionUtils.toCSV(list, new CollectionUtils.Collectible<T, String>() {
            @Override
            public String get(T item) {
                return "'" + item + "'";
            }
        });
    }

    /**
     * Returns a comma separated list of enquoted strings: 'A','B','C'
     * 
     * @param list
     * @return the enquoted csv
     */
    public static String toCsvEnquote(List<String> list) {
        
        return CollectionUtils.toCSV(list, new CollectionUtils.Collectible<String, String>() {

            @Override
            public String get(String item) {
                return "'" + item + "'";
            }
        });

    }

    /**
     * Returns a comma separated list of strings without space: A,B,C
     * 
     * @param list
     * @return the csv without spaces
     */
    public static String toCSVNoSpaces(List<String> list) {
        return CollectionUtils.toCSVNoSpaces(list, CollectionUtils.Collectible.BY_STRING);
    }

    /**
     * Removes from original string an element which appears separated by comma. i.e if originalString = "ELEM_A,ELEM_B"
     * and elementToBeRemoved = "ELEM_A", the result would be "ELEM_B".
     * 
     * @param originalString
     * @param elementToBeRemoved
     * @return the csv without the removed element
     */
    public static String removeValueFromCSV(String originalString, String elementToBeRemoved) {

        if (StringUtils.isEmpty(originalString)) {
            return originalString;
        }

        if (StringUtils.isEmpty(elementToBeRemoved)) {
            return originalString;
        }

        ArrayList<String> tokens = getTokensFromCSV(originalString);

        Iterator<String> iterator = tokens.iterator();
        while (iterator.hasNext()) {
            String token = iterator.next();
            // Matching is exact, so a token with surrounding spaces is not removed. Every
            // occurrence of the element is removed, not only the first.
            if (elementToBeRemoved.equals(token)) {
                iterator.remove();
            }

        }
        // The surviving tokens are rejoined through toCSVNoSpaces.
        return toCSVNoSpaces(tokens);
    }
}
