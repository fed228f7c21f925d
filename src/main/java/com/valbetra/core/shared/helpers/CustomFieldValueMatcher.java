package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.Objects;

/**
 * Helper for matching the {@link CustomFieldValue} against various entities
 *
 *
 */
public class CustomFieldValueMatcher {

    private CustomFieldValue customFieldValue;

    /**
     * The value is held by reference, so matches reflect any later changes to it.
     */
    public CustomFieldValueMatcher(CustomFieldValue customFieldValue) {
        this.customFieldValue = customFieldValue;
    }

    /**
     * Checks whether the custom field value has the same <code>customField</code> and <code>groupSetIndex</code>
     * 
     * @return true if the <code>customField</code> and <code>groupSetIndex</code> are the same
     */
    public boolean matches(CustomField customField, Integer groupSetIndex) {
        // Both conditions must hold. The same field under a different group index does not match.
        return matches(customField) && ObjectUtil.equals(customFieldValue.getCustomFieldSetGroupIndex(), groupSetIndex);
    }


    /**
     * Checks whether the custom field value has the same <code>customField</code>. It matches against whether their
     * keys are the same because this the encoded key is the only one which is present on both entities(field and
     * custom field value)
     * 
     * @return true if the <code>customField</code> keys are the same
     */
    public boolean matches(CustomField customField) {
        return ObjectUtil.equals(customFieldValue.getCustomFieldKey(), customField.getEncodedKey());
    }

    /**
     * Checks whether the custom field value has the same <code>groupSetIndex</code>
     * 
     * @return true if the <code>groupSetIndex</code> are the same
     */
    public boolean matches(Integer groupSetIndex) {
        // Objects.equals treats two null group indexes as equal.
        return Objects.equals(customFieldValue.getCustomFieldSetGroupIndex(), groupSetIndex);
    }

    /**
     * Checks whether the custom field value has the same <code>customFieldSet</code>. This checks the encoded keys only
     * because the <code>customFieldValue</code> has only the encoded key populated for the {@link CustomFieldSet}
     * 
     * @return true if the <code>CustomFieldSet</code> encoded keys are the same
     */
    public boolean matches(CustomFieldSet customFieldSet) {
        // The value's custom field and that field's set must both be non-null, or this throws
        // NullPointerException.
        return ObjectUtil.equals(this.customFieldValue.getCustomField().getCustomFieldSet().getEncodedKey(),
                customFieldSet.getEncodedKey());
    }

    /**
     * Checks whether the custom field value has the same <code>customFieldSetGroupIndex</code>, and
     * <code>customField</code>
     * 
     * @param customFieldValueToMatch - CustomFieldValue to match with
     * @return true if the <code>customFieldSetGroupIndex</code> and CustomField keys are the same
     */
    public boolean matches(CustomFieldValue customFieldValueToMatch) {
    	
        // This value's custom field must be non-null. The other value may carry only a
        // customFieldId, or only an embedded field. A match on either id counts, but only together
        // with an equal group index.
        String thisCustomFieldId = customFieldValue.getCustomField().getId();
		String thatCustomFieldId = customFieldValueToMatch.getCustomField() != null ? customFieldValueToMatch.getCustomField().getId()
				: null;
				
        return (ObjectUtil.equals(thisCustomFieldId, customFieldValueToMatch.getCustomFieldId())
						|| ObjectUtil.equals(thisCustomFieldId, thatCustomFieldId))
                && ObjectUtil.equals(customFieldValue.getCustomFieldSetGroupIndex(),
                        customFieldValueToMatch.getCustomFieldSetGroupIndex());
    }
}
