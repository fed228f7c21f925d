package com.valbetra.core.shared.helpers;

import com.valbetra.core.client.presenter.callback.NotificationCallback;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helper class for dealing with dependent fields
 */
public class DependentCustomFieldUtils {

    /**
     * Carries one update for a dependent field: the encoded key of the changed value's custom
     * field set, the dependent field's value at the same group index (null when there is none),
     * and the options consistent with the parent's current selection (empty when the parent has no
     * matching selection).
     */
    public static class UpdateCustomFieldRequest {
        private String setkey;
        private CustomFieldValue value;
        private List<CustomFieldSelection> newSelections;

        public UpdateCustomFieldRequest(String setkey, CustomFieldValue value, List<CustomFieldSelection> newSelections) {
            this.setkey = setkey;
            this.value = value;
            this.newSelections = newSelections;
        }

        public String getSetkey() {
            return setkey;
        }

        public void setSetkey(String setkey) {
            this.setkey = setkey;
        }

        public CustomFieldValue getValue() {
            return value;
        }

        public void setValue(CustomFieldValue value) {
            this.value = value;
        }

        public List<CustomFieldSelection> getNewSelections() {
            return newSelections;
        }

        public void setNewSelections(List<CustomFieldSelection> newSelections) {
            this.newSelections = newSelections;
        }
    }

    private DependentCustomFieldUtils() {
        // Do not instantiate this class
    }

    public static String getDependencyFieldKey(CustomField customField) {
        List<CustomFieldSelection> customFieldSelections = customField.getCustomFieldSelectionOptions();

        return getDependencyFieldKey(customFieldSelections);
    }

    /**
     * Only the first option's constraint is read, so every option of a dependent field is expected
     * to depend on the same parent field. A null or empty list gives null, which means no
     * dependency.
     */
    public static String getDependencyFieldKey(List<CustomFieldSelection> customFieldSelections) {
        if (!CollectionUtils.isEmpty(customFieldSelections)) {
            return getDependencyFieldKey(customFieldSelections.get(0));
        }
        return null;
    }

    /**
     * Returns null when the option has no constraint. A null option throws.
     */
    public static String getDependencyFieldKey(CustomFieldSelection customFieldSelection) {
        CustomFilterConstraint constraint = customFieldSelection.getConstraint();
        if (constraint != null) {
            return constraint.getCustomFieldKey();
        }
        return null;
    }

    /**
     * Retrieves the key of the parent custom field selection option that should be selected
     * 
     * @param customFieldSelection
     * @return the key of the parent custom field selection option that should be selected
     */
    public static String getDependencyFieldSelectionKeyValue(CustomFieldSelection customFieldSelection) {
        CustomFilterConstraint constraint = customFieldSelection.getConstraint();
        if (constraint != null) {
            return constraint.getValue();
        }
        return null;
    }

    /**
     * Checks if the customField has dependency
     * 
     * @param customField
     * @return true if the given customField has dependency
     */
    public static boolean hasDependency(CustomField customField) {
        return getDependencyFieldKey(customField) != null;
    }

    /**
     * Checks if the customFieldSelections list has dependencies
     * 
     * @param customFieldSelections
     * @return true if the given customFieldSelections have dependencies
     */
    public static boolean hasDependency(List<CustomFieldSelection> customFieldSelections) {
        return getDependencyFieldKey(customFieldSelections) != null;
    }

    /**
     * Checks if the customFieldSelection has dependencies
     * 
     * @param customFieldSelection
     * @return true if the given customFieldSelection has dependencies
     */
    public static boolean hasDependency(CustomFieldSelection customFieldSelection) {
        return getDependencyFieldKey(customFieldSelection) != null;
    }

    /**
     * Remove the custom field selections which are not consistent with the selected custom field value for the
     * dependent values
     * 
     * @param customField
     * @param dependentCustomFieldKey
     * @param dependentSelectionValue
     */
    public static void removeSelectionsInconsistentWithDependentFieldValue(CustomField customField,
            String dependentCustomFieldKey, CustomFieldSelection dependentSelectionValue) {
        // Changes the field's own option list through the iterator, so that list must support
        // removal. Options whose constraint does not hold for the parent's key and selected option
        // are dropped. dependentSelectionValue must not be null.
        Iterator<CustomFieldSelection> it = customField.getCustomFieldSelectionOptions().iterator();
        while (it.hasNext()) {
            CustomFieldSelection selection = it.next();
            CustomFilterConstraintEvaluator constraintEvaluator = CustomFilterConstraintEvaluatorFactory.create(selection.getConstraint());
            if (!constraintEvaluator.eval(dependentCustomFieldKey, dependentSelectionValue.getEncodedKey())) {
                it.remove();
            }
        }
    }

    /**
     * Check if a new value of the custom field is consistent with the selected value of the dependent field
     * 
     * @param customField
     * @param newValue
     * @param dependentCustomFieldKey
     * @param dependentSelectionValue
     * @return true if the new value is one of the custom field selections and all the matching selections are
     *         consistent with the dependent field value, false otherwise
     */
    public static boolean isConsistentWithDependentCustomFieldValue(CustomField customField, String newValue,
            String dependentCustomFieldKey, CustomFieldSelection dependentSelectionValue) {
        // If several options share newValue, all of them must pass the constraint. A value that
        // matches no option gives false.
        boolean found = false;

        Iterator<CustomFieldSelection> it = customField.getCustomFieldSelectionOptions().iterator();
        while (it.hasNext()) {
            CustomFieldSelection selection = it.next();
            if (selection.getValue().equals(newValue)) {
                found = true;
                CustomFilterConstraintEvaluator constraintEvaluator = CustomFilterConstraintEvaluatorFactory.create(selection.getConstraint());
                if (!constraintEvaluator.eval(dependentCustomFieldKey, dependentSelectionValue.getEncodedKey())) {
                    return false;
                }
            }
        }

        return found;
    }

    /**
     * Remove the custom field selections which are not consistent with the selected custom field value for the
     * dependent field
     * 
     * @param customFields
     * @param customDataItem
     */
    public static void removeSelectionsInconsistentWithDependentFieldValue(List<CustomField> customFields,
            DataItem customDataItem) {
        // The current selection values of all SELECTION fields are built once. They are used below
        // to find which option each parent currently has selected.
        List<CustomFieldValue> customFieldValues = convertSelectionCustomDataItemToCustomFieldValues(customDataItem,
                customFields);

        for (CustomField customField : customFields) {
            if (!hasDependency(customField)) {
                continue;
            }

            String dependentFieldKey = getDependencyFieldKey(customField);
            // If the parent is not among the given fields, this field's options are left as they
            // are.
            CustomField dependentCustomField = CustomFieldUtils.findByCustomFieldKey(dependentFieldKey, customFields);
            if (dependentCustomField == null) {
                continue;
            }

            CustomDataField dependentCustomDataField = new CustomDataField(dependentCustomField);
            Object dependentValueObj = customDataItem.getValue(dependentCustomDataField);

            /*
             * If the dependent value is a list, all the selections are kept because there is no way to know for which
             * group field the dependency is applicable.
             */
            if (dependentValueObj instanceof List<?>) {
                continue;
            }

            // Parent values are read as a single String here. List values were skipped just above,
            // so the cast in the helper does not see them.
            CustomFieldValue dependentCustomFieldValue = createCustomFieldValueFromDataItemValue(customDataItem,
                    dependentCustomField);

            /* get the selection of the dependent field */
            CustomFieldSelection dependentFieldSelectionValue = CustomFieldUtils.getCustomFieldSelectionOptionForValue(
                    dependentCustomFieldValue, customFieldValues);
            // Null also covers a parent value that matches none of the parent's options. In both
            // cases the child is left with no options.
            if (dependentFieldSelectionValue == null) {
                /* the dependent value is empty so clear the choices for the dependent field as well */
                customField.setCustomFieldSelectionOptions(new ArrayList<CustomFieldSelection>());

                continue;
            }

            /* remove the custom field selections inconsistent with the parent selection value */
            removeSelectionsInconsistentWithDependentFieldValue(customField, dependentFieldKey,
                    dependentFieldSelectionValue);
        }
    }

    /**
     * Only SELECTION fields contribute. A grouped set adds the values of every group, while any
     * other set adds one value per field.
     */
    private static List<CustomFieldValue> convertSelectionCustomDataItemToCustomFieldValues(DataItem customDataItem,
            List<CustomField> customFields) {
        List<CustomFieldValue> customFieldValues = new ArrayList<CustomFieldValue>();

        for (CustomField customField : customFields) {
            /*
             * If custom field has no selection choices, the user can enter any value so is not required to verify
             * dependencies.
             */
            if (customField.getDataType() != CustomFieldDataType.SELECTION) {
                continue;
            }

            if (customField.getCustomFieldSet().isGrouped()) {
                customFieldValues.addAll(customDataItem.getCustomListValues(new CustomDataField(customField)));
            } else {
                customFieldValues.add(createCustomFieldValueFromDataItemValue(customDataItem, customField));
            }
        }
        return customFieldValues;
    }

    private static CustomFieldValue createCustomFieldValueFromDataItemValue(DataItem customDataItem,
            CustomField customField) {
        CustomDataField customDataField = new CustomDataField(customField);

        CustomFieldValue newValue = CustomFieldUtils.createNewCustomFieldValue(customField);
        // The cast requires the data item to hold a String, or null, for this field.
        String dependentFieldValue = (String) customDataItem.getValue(customDataField);
        newValue.setValue(dependentFieldValue);

        return newValue;
    }

    /**
     * Get the old selections of the dependent fields which descend from the selections removed from the custom field
     * 
     * @param newCustomField
     * @param oldCustomField
     * @return the old selections of the dependent fields which descend from the removed selections
     */
    public static List<CustomFieldSelection> getDependentCustomFieldSelectionsDelta(CustomField newCustomField,
            CustomField oldCustomField) {
        // If the old field had no options, none can have been removed, so nothing cascades.
        if (CollectionUtils.isEmpty(oldCustomField.getCustomFieldSelectionOptions())) {
            return new ArrayList<CustomFieldSelection>();
        }

        Map<String, CustomFieldSelection> newCustomFieldSelectionMap = CollectionUtils.indexCollection(
                newCustomField.getCustomFieldSelectionOptions(), CustomFieldUtils.CUSTOM_FIELD_SELECTION_INDEX_COLLECTIBLE);

        List<CustomFieldSelection> customFieldSelectionsToDelete = new ArrayList<CustomFieldSelection>();
        // The tree is built from the old field's set, because removed options exist only there.
        // Options are compared by encoded key.
        CustomFieldDependencyTree dependencyTree = CustomFieldDependencyTree.createDependencyTree(oldCustomField.getCustomFieldSet()
                .getCustomFields());
        for (CustomFieldSelection dbFieldSelection : oldCustomField.getCustomFieldSelectionOptions()) {
            if (!newCustomFieldSelectionMap.containsKey(dbFieldSelection.getEncodedKey())) {
                customFieldSelectionsToDelete.addAll(dependencyTree.getDescendantSelectionsChain(dbFieldSelection.getEncodedKey()));
            }
        }

        return customFieldSelectionsToDelete;
    }

    /**
     * Copy the links to the dependent custom fields
     * 
     * @param customField
     * @return the list of the dependent custom fields
     */
    public static List<CustomField> copyCustomFieldLinksToDependentCustomFields(CustomField customField) {
        // Descendants are changed in place and returned so the caller can store them. An empty or
        // null result is returned unchanged.
        CustomFieldDependencyTree tree = CustomFieldDependencyTree.createDependencyTree(customField.getCustomFieldSet()
                .getCustomFields());
        List<CustomField> descendants = tree.getAllDescendants(customField.getEncodedKey());
        if (CollectionUtils.isEmpty(descendants)) {
            return descendants;
        }
        for (CustomField descendant : descendants) {
            /* Set the same custom field links as the parent field */
            descendant.setCustomFieldLinks(CustomFieldUtils.copyCustomFieldLinks(customField.getCustomFieldLinks()));
            // Default and required flags are inherited only when the parent's type cannot have
            // links.
            if (!customField.getType().canHaveLinks()) {
                /* Set the default and required properties of the parent custom field to the dependent ones */
                descendant.setIsDefault(customField.isDefault());
                descendant.setIsRequired(customField.isRequired());
            }
        }
        return descendants;
    }

    /**
     * Collect all the selection choices from the <code>customField</code> that are consistent with the
     * parentCurrentSelection which comes from the parent custom field
     * 
     * @param customField
     * @param parent
     * @param parentCurrentSelection
     * @return the consistent selection choices
     */
    public static List<CustomFieldSelection> collectSelectionsConsistentWithDependency(CustomField customField,
            CustomField parent, CustomFieldSelection parentCurrentSelection) {
        // Builds a new list, so the field's own options are not changed. parentCurrentSelection
        // must not be null.
        List<CustomFieldSelection> selectionValues = new ArrayList<>();
        for (CustomFieldSelection selection : customField.getCustomFieldSelectionOptions()) {
            CustomFilterConstraintEvaluator constraintEvaluator = CustomFilterConstraintEvaluatorFactory.create(selection.getConstraint());
            /*
             * Check if the selection fits the parent selection. The parent must be the father in the tree dependency
             */
            if (constraintEvaluator.eval(parent.getEncodedKey(), parentCurrentSelection.getEncodedKey())) {
                selectionValues.add(selection);
            }
        }
        return selectionValues;
    }

    /**
     * Get Parent custom field.
     * 
     * @param customField
     * @return the dependent custom field
     */
    public static CustomField getDependentCustomField(CustomField customField) {
        // The parent is looked up only among the fields of this field's own set.
        String key = getDependencyFieldKey(customField.getCustomFieldSelectionOptions());
        return CustomFieldUtils.findByCustomFieldKey(key, customField.getCustomFieldSet().getCustomFields());
    }

    /**
     * Provide the value dependencies meaning that if we change a value, visit all the dependent values and call the
     * required callback with the proper parameters
     * 
     * @param changedValue
     * @param availableCustomFields
     * @param callback
     */
    public static void provideCustomFieldValueDependencies(CustomFieldValue changedValue,
            List<CustomFieldValue> availableCustomFields, NotificationCallback<UpdateCustomFieldRequest> callback) {
        // Walks depth first. Each direct child gets one callback, and then its own children are
        // visited before the next sibling. The dependency tree must be acyclic or the recursion
        // never ends.
        CustomField valueOwner = changedValue.getCustomField();

        List<CustomField> descendants = getAllDescendants(valueOwner, availableCustomFields);
        if (descendants.isEmpty()) {
            return;
        }

        for (CustomField descendant : descendants) {
            /* Only the direct children are handled here; the next levels are handled by the recursive call */
            if (!valueOwner.getEncodedKey().equals(getDependencyFieldKey(descendant))) {
                continue;
            }
            // This depends only on changedValue, so every child sees the same parent selection.
            CustomFieldSelection parentCurrentSelection = CustomFieldUtils.getCustomFieldSelectionOptionForValue(changedValue,
                    availableCustomFields);

            List<CustomFieldSelection> selections = new ArrayList<>();
            if (parentCurrentSelection != null) {
                selections.addAll(collectSelectionsConsistentWithDependency(descendant, valueOwner, parentCurrentSelection));
            }

            /*
             * Find a corresponding custom field value. The custom set group index of the parent changed value should be
             * the same with the descendant value's group index
             */
            CustomFieldValue descendantCustomFieldValue = CustomFieldUtils.getCustomFieldValue(descendant,
                    changedValue.getCustomFieldSetGroupIndex(), availableCustomFields);

            // The callback is made even when the child has no value at this group index. In that
            // case the value is null and recursion stops below.
            callback.call(new UpdateCustomFieldRequest(valueOwner.getCustomFieldSet().getEncodedKey(),
                    descendantCustomFieldValue, selections));

            /*
             * Continue with the next level in the dependency hierarchy
             */
            if (descendantCustomFieldValue != null) {
                provideCustomFieldValueDependencies(descendantCustomFieldValue, availableCustomFields, callback);
            }
        }
    }

    /**
     * Get the descendant custom fields of the parameter custom field
     * 
     * @param parent
     * @param customFieldValues
     * @return the descendant custom fields
     */
    public static List<CustomField> getAllDescendants(CustomField parent, List<CustomFieldValue> customFieldValues) {
        // The HashSet removes fields repeated across groups. Fields with no value in the list are
        // not part of the tree.
        Set<CustomField> customFieldSet = new HashSet<>();
        for (CustomFieldValue cfv : customFieldValues) {
            customFieldSet.add(cfv.getCustomField());
        }
        ArrayList<CustomField> customFields = new ArrayList<CustomField>(customFieldSet);
        CustomFieldDependencyTree dependencyTree = CustomFieldDependencyTree.createDependencyTree(customFields);

        return dependencyTree.getAllDescendants(parent.getEncodedKey());
    }

    /**
     * Get Selections based on parent's selections - meaning filter the available selection of the given
     * customFieldValue using the selections given in the parent customFieldValue. Only the selections that match the
     * parent selection and the descendant selection will be provided
     * 
     * @param customFieldValue
     * @param customFieldValues
     * @return the filtered selections if the given custom field value has dependency, else all the selections of its
     *         custom field
     */
    public static List<CustomFieldSelection> getSelectionsForValue(CustomFieldValue customFieldValue,
            List<CustomFieldValue> customFieldValues) {
        CustomField customField = customFieldValue.getCustomField();

        // A field without dependency returns its own option list, not a new one, so changes made
        // by callers reach the field.
        if (hasDependency(customField)) {
            // Filter selections
            return getDescendantSelectionsBasedOnParentSelection(customFieldValue, customFieldValues);
        }
        return customField.getCustomFieldSelectionOptions();
    }

    /**
     * Filters the selections from the descendant custom field in order to contain only the selections that are in
     * parent's selections - meaning only selections that are considered valid and are derived from parents selected
     * selection will be provided
     * 
     * @param customFieldValue
     * @param customFieldValues
     * @return the list of the valid selections
     */
    public static List<CustomFieldSelection> getDescendantSelectionsBasedOnParentSelection(
            final CustomFieldValue customFieldValue, List<CustomFieldValue> customFieldValues) {
        List<CustomFieldSelection> selectionValues = new ArrayList<>();

        CustomField customField = customFieldValue.getCustomField();
        // If the parent has no value at this group index, a temporary one is built so the filter
        // still has a parent selection to work from.
        CustomField parent = getDependentCustomField(customField);

        CustomFieldValue parentCustomFieldValue = getExistingOrCreateDummyDependentCustomFieldValue(customFieldValues,
                parent, customFieldValue.getCustomFieldSetGroupIndex());

        // Get parent selection
        CustomFieldSelection parentCurrentSelection = CustomFieldUtils.getCustomFieldSelectionOptionForValue(
                parentCustomFieldValue, customFieldValues);

        if (parentCurrentSelection == null) {
            return selectionValues;
        }

        selectionValues.addAll(collectSelectionsConsistentWithDependency(customField, parent, parentCurrentSelection));

        return selectionValues;
    }

    /**
     * Gets an existing custom field value for <code>customField</code> with <code>groupIndex</code> from
     * <code>customFieldValues</code> or return a new temporary CustomFieldValue if one configured DataField does not
     * have a CustomFieldValue corresponding on already added values
     * 
     * @param customFieldValues
     * @param customField
     * @param groupIndex
     **/
    public static CustomFieldValue getExistingOrCreateDummyDependentCustomFieldValue(
            List<CustomFieldValue> customFieldValues, CustomField customField, Integer groupIndex) {

        // Recurses up the ancestor chain until an existing value is found or a root field is
        // reached.
        CustomFieldValue customFieldValue = CustomFieldUtils.getCustomFieldValue(customField, groupIndex, customFieldValues);
        if (customFieldValue != null) {
            return customFieldValue;
        }

        if (!hasDependency(customField)) {
            customFieldValue = CustomFieldUtils.createNewCustomFieldValue(customField);
            customFieldValue.setCustomField(customField);
            customFieldValue.setCustomFieldSetGroupIndex(groupIndex);
            // A root field without a value defaults to its first option. For example, with options
            // A and B and no value at group 2, the temporary value is A. This requires the root
            // field to have at least one option.
            customFieldValue.setValue(customField.getDataType(), customField.getCustomFieldSelectionOptions().get(0).getValue());
            return customFieldValue;
        }

        /* So this is a dependent custom field. */
        CustomField parent = getDependentCustomField(customField);

        /*
         * A temporary value for the current field is created with the same group index as the value of its parent
         * field, and is then given the first selection consistent with the parent's selection.
         */
        CustomFieldValue parentValue = getExistingOrCreateDummyDependentCustomFieldValue(customFieldValues, parent,
                groupIndex);
        CustomFieldValue currentValue = CustomFieldUtils.createNewCustomFieldValue(customField);
        currentValue.setCustomFieldSetGroupIndex(groupIndex);
        currentValue.setCustomField(customField);

        // Get parent selection
        CustomFieldSelection parentCurrentSelection = CustomFieldUtils.getCustomFieldSelectionOptionForValue(parentValue,
                customFieldValues);
        // The returned value has no value set when the parent has no matching selection or no
        // option fits it.
        if (parentCurrentSelection == null) {
            return currentValue;
        }
        List<CustomFieldSelection> selectionValues = collectSelectionsConsistentWithDependency(customField, parent,
                parentCurrentSelection);
        if (selectionValues.isEmpty()) {
            return currentValue;
        }

        // Create a fake custom field value object
        currentValue.setValue(customField.getDataType(), selectionValues.get(0).getValue());
        return currentValue;
    }

    /**
     * Update the associated {@link CustomField} from the given {@link CustomFieldValue}
     * 
     * @param customFieldValues - **mutable parameter**
     * @param customFieldSets
     */
    public static void updateCustomFieldValuesAssociations(List<CustomFieldValue> customFieldValues,
            List<CustomFieldSet> customFieldSets) {

        // Update view custom fields to be associated with [customFieldSets]
        for (CustomFieldValue value : customFieldValues) {
            // Values whose key matches no field in any set are given a null custom field.
            value.setCustomField(getCustomFieldByKey(customFieldSets, value.getCustomFieldKey()));
        }
    }

    /**
     * The first match wins when several sets hold the same key.
     */
    private static CustomField getCustomFieldByKey(List<CustomFieldSet> customFieldSets, String customFieldKey) {
        for (CustomFieldSet customFieldSet : customFieldSets) {
            for (CustomField customField : customFieldSet.getCustomFields()) {
                if (customField.getEncodedKey().equals(customFieldKey)) {
                    return customField;
                }
            }
        }
        return null;
    }

    /**
     * Update the associated {@link CustomField} from the given {@link CustomFieldValue}
     * 
     * @param customFieldValues - **mutable parameter**
     * @param customFieldSet
     */
    public static void updateCustomFieldValuesAssociations(List<CustomFieldValue> customFieldValues, CustomFieldSet customFieldSet) {

        // Update view custom fields to be associated with [customFieldSet]
        for (CustomFieldValue value : customFieldValues) {
            value.setCustomField(getCustomFieldByKey(customFieldSet, value.getCustomFieldKey()));
        }
    }

    private static CustomField getCustomFieldByKey(CustomFieldSet customFieldSet, String customFieldKey) {
        for (CustomField customField : customFieldSet.getCustomFields()) {
            if (customField.getEncodedKey().equals(customFieldKey)) {
                return customField;
            }
        }
        return null;
    }
}
