/*
 * Records the outcome of validating one custom field. The private constructor leaves the two
 * static factories as the only way to build one: a success that carries no field id, or a failure
 * that names the id of the field that failed. isValid and isValidationResult both read the same
 * flag.
 */
package com.valbetra.core.shared.model;

public class CustomFieldValidationResult {

    private boolean validationResult;

    private String customFieldId;


    private CustomFieldValidationResult(boolean validationResult, String customFieldId) {
        this.validationResult = validationResult;
        this.customFieldId = customFieldId;
    }

    public boolean isValidationResult() {
        return validationResult;
    }

    public String getCustomFieldId() {
        return customFieldId;
    }

    public void setValidationResult(boolean validationResult) {
        this.validationResult = validationResult;
    }

    public void setCustomFieldId(String customFieldId) {
        this.customFieldId = customFieldId;
    }

    public boolean isValid() {
        return this.validationResult;
    }


    public static CustomFieldValidationResult failedInstance(String customFieldId) {
        return new CustomFieldValidationResult(false, customFieldId);
    }

    public static CustomFieldValidationResult successfulInstance() {
        return new CustomFieldValidationResult(true, null);
    }
}
