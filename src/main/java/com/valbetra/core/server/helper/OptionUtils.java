package com.valbetra.core.server.helper;

import java.util.Arrays;
import java.util.List;

/**
 * Helper class to handle a variety of options cases
 */
public class OptionUtils {

    /**
     * Checks whether a certain option is present in the specified options array
     * 
     * @param <T> the type of option being analyzed
     * @param options the options to analyze
     * @param option the option to search for
     * 
     * @return true if the specified option was provided, false otherwise
     */
    public static <T> boolean isOptionSpecified(T[] options, T option) {
        // A null array counts as "not specified" rather than failing.
        if (options == null) {
            return false;
        }
        List<T> optionList = Arrays.asList(options);
        // Matching uses equals, so an equal but distinct instance counts, and a null option
        // matches a null element.
        return optionList.contains(option);
    }
}
