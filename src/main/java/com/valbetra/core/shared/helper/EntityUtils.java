package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.HasEncodedKey;

import java.util.function.Predicate;

/**
 * Utility class for entity specific methods
 */
public final class EntityUtils {

	private EntityUtils() {

	}

	/**
	 * Compares two entities (they should be the same specific type)
	 */
	public static boolean areEqual(HasEncodedKey entity1, HasEncodedKey entity2) {

		// Two nulls count as equal, and exactly one null as unequal.
		if (entity1 == null && entity2 == null) {
			return true;
		}

		if (entity1 == null || entity2 == null) {
			return false;
		}

		return haveSameEncodedKey(entity1, entity2);
	}

	/**
	 * Compares two entities if they have the same encoded key
	 */
	public static boolean haveSameEncodedKey(HasEncodedKey entity1, HasEncodedKey entity2) {

		// Only encoded keys are compared, not types, and a null entity here throws
		// NullPointerException.
		return StringUtils.areEqual(entity1.getEncodedKey(), entity2.getEncodedKey());
	}
	
	/**
	 * @return always null
	 */
	public static Predicate<? super HasEncodedKey> hasSameEncodedKeyPredicate(HasEncodedKey entity) {
		return null;
	}
}
