package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * Getting rid of any field that is found inside a certain class and it's name differs
 * from the allowed one (a non empty, non null string).
 */
public class JsonFieldInclusionStrategy implements ExclusionStrategy {

	//this is the class in which you want the exclusion to take place
	// Mainly used for Json's misbehaving with super-types and subtypes
	private Class<?> fieldClazz;
	private String fieldName;

	/**
	 * @param fieldClazz
	 * @param fieldName to be included. We assume this field name is of a child class of fieldClazz
	 */
	public JsonFieldInclusionStrategy(Class<?> fieldClazz, String fieldName) {
		this.fieldClazz = fieldClazz;
		this.fieldName = fieldName;
	}

	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}

	public boolean shouldSkipField(FieldAttributes fieldAttributes) {
		// Only fields declared directly on fieldClazz are filtered; fields of every other class
		// pass untouched.
		if(fieldAttributes.getDeclaringClass().equals(fieldClazz)) {
			// With a null fieldName the first test is already true, so every field declared on
			// fieldClazz is skipped.
			if (!fieldAttributes.getName().equals(fieldName) || fieldName == null) {
				return true;
			}
		}
		return false;
	}

}
