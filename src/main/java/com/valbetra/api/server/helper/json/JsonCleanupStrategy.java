/*
 * Exclusion rule used by every builder from ValbetraGsonBuilderFactory, for both serialization and
 * deserialization. It never skips whole classes and drops fields only by name.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Our standard way of excluding fields from Json serialization. For lists use
 * JsonExclusionsStrategies.
 * 
 */
public class JsonCleanupStrategy implements ExclusionStrategy {

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}

	@Override
	public boolean shouldSkipField(FieldAttributes fieldAttributes) {
		// Four names match ignoring case, but the CGLIB prefix is case-sensitive, so a field named
		// cglibX is kept.
		return fieldAttributes.getName().equalsIgnoreCase("dnDetachedState")
		        || fieldAttributes.getName().equalsIgnoreCase("toBeDeleted") || fieldAttributes.getName().startsWith("CGLIB")
		        || fieldAttributes.getName().equalsIgnoreCase("canBeDeleted")
		        		|| fieldAttributes.getName().equalsIgnoreCase("migrationEvent");
	}
}
