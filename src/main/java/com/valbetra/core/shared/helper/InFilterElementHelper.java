package com.valbetra.core.shared.helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helper for dealing with IN list filter strings.
 *
 */
public class InFilterElementHelper {

	public static final String IN_FILTER_SEPARATOR = ",";

	/**
	 * Convert elementList to a list of values separated by {@link InFilterElementHelper#IN_FILTER_SEPARATOR}
	 *
	 * @param elementList - list of strings to be converted
	 *
	 * @return string of values separated by the above separator
	 */
	public static String convertListToStringWithSeparator(final List<String> elementList) {
		return CollectionUtils.toStringWithCustomSeparator(IN_FILTER_SEPARATOR, elementList, CollectionUtils.Collectible.BY_STRING);
	}

	/**
	 * Convert the given string to list (split the values by the above separator)
	 *
	 * @param str - string of values separated by the above separator
	 *
	 * @return list of strings obtained from the above string (split by {@link InFilterElementHelper#IN_FILTER_SEPARATOR})
	 */
	public static List<String> convertStringToList(final String str) {
		List<String> result = new ArrayList<>();
		// Null or blank input gives an empty list.
		if (StringUtils.isBlank(str)) {
			return result;
		}

		// split drops trailing empty strings and does not trim, so "a,,b," gives "a", "" and "b",
		// and "a, b" gives " b". Values containing a comma do not survive a round trip.
		Collections.addAll(result, str.split(IN_FILTER_SEPARATOR));
		return result;
	}
}
