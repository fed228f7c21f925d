package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * Getting rid of any field that is found inside a certain class and it's name is in a predefined list.
 */
public class JsonFieldExclusionStrategy implements ExclusionStrategy {
	
	//this is the class in which you want the exclusion to take place
	// Mainly used for Json's misbehaving with super-types and subtypes
	private Class<?> fieldClazz;
	private List<String> fieldNames;
	
	/**
	 * @param fieldClazz
	 * @param fieldNames to be excluded. We assume these field names are of a child class of fieldClazz
	 */
	public JsonFieldExclusionStrategy(Class<?> fieldClazz, final List<String> fieldNames) {
		this.fieldClazz = fieldClazz;
		this.fieldNames = fieldNames;
	}
	
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}

	public boolean shouldSkipField(FieldAttributes fieldAttributes) {
		// The declaring class is compared exactly. Fields inherited from a superclass of
		// fieldClazz, or declared in a subclass, are never skipped.
		if(fieldAttributes.getDeclaringClass().equals(fieldClazz)) {
			// A null or empty name list excludes nothing. Names match case-sensitively.
			if (!CollectionUtils.isEmpty(fieldNames) && fieldNames.contains(fieldAttributes.getName())) {
				return true;
			}
			return false;
		}
		return false;
	}

}
