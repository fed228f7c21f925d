package com.valbetra.core.shared.helpers;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.core.shared.collections.filter.CollectionsFilter;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.CustomFieldLink;
import com.valbetra.core.shared.model.CustomFieldSelection;
import com.valbetra.core.shared.model.CustomFieldSet;
import com.valbetra.core.shared.model.CustomFieldType;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Util methods for dealing with {@link CustomField custom fields}
 * 
 */
public class CustomFieldUtils {

    /**
     * The path of the client role JDO field that is used for the filtering of custom fields linked to
     * loan products
     * 
     */
    private static final String CLIENT_TO_ROLE_JDOFIELD = "clientRole.encodedKey";

    /**
     * The path of the account products JDO field that is used for the filtering of custom fields
     * linked to loan or saving products
     * 
     */
    private static final String ACCOUNT_TO_PRODUCT_JDOFIELD = "productTypeKey";

    /**
     * Denotes an empty option in selections
     * 
     */
    public static final String EMPTY_SELECTION_OPTION = "";

    /**
     * Util class for getting custom field names in a collection as a collectible
     * 
     * @see CollectionUtils#toList(Collection, Collectible)
     */
    public static CollectionUtils.Collectible<CustomField, String> CUSTOM_FIELD_NAME_COLLECTIBLE = new CollectionUtils.Collectible<CustomField, String>() {

        @Override
        public String get(final CustomField customField) {
            return customField.getName();
        }

    };

    /**
     * Util class for getting custom field selection option indexes in a collection as a collectible
     * 
     * @see CollectionUtils#toList(Collection, Collectible)
     */
    public static CollectionUtils.Collectible<CustomFieldSelection, String> CUSTOM_FIELD_SELECTION_INDEX_COLLECTIBLE = new CollectionUtils.Collectible<CustomFieldSelection, String>() {

        @Override
        public String get(CustomFieldSelection customField) {
            // The collected value is the option's encoded key.
            return customField.getEncodedKey();
        }

    };

    /**
     * Computes the total score based on the values selected for the custom fields listed in a custom
     * field set
     * 
     * @param customFieldValues the custom field values
     * @param customFieldSet the custom field set
     * 
     * @return the total score
     */
    public static BigDecimal getTotalScore(final List<CustomFieldValue> customFieldValues,
            final CustomFieldSet customFieldSet) {
        // A total is returned only when at least one value contributed an amount; otherwise the
        // result is null, so "no score" stays distinct from a score of zero. For amounts 2, null
        // and 3 in the set the result is 5.
        BigDecimal totalScore = new BigDecimal(0);
        boolean scoresFound = false;

        // find the subset of custom field values that belong to the custom field set
        final ArrayList<CustomFieldValue> customFieldsValuesFromSet = new ArrayList<CustomFieldValue>();
        for (final CustomFieldValue customFieldValue : customFieldValues) {
            // Fields without a set are skipped before equals is called. Values of fields in other
            // sets never count.
            if (customFieldValue.getCustomField().getCustomFieldSet() != null && customFieldValue.getCustomField().getCustomFieldSet()
                    .equals(customFieldSet)) {
                customFieldsValuesFromSet.add(customFieldValue);
            }
        }

        // compute the total score to be displayed for the current custom field set
        for (final CustomFieldValue customFieldValue : customFieldsValuesFromSet) {
            // empty values or values about to be deleted should not be included
            if (customFieldValue.getAmount() != null && !customFieldValue.isToBeDeleted()) {
                // Values marked to be deleted are left out so the total reflects what remains
                // after saving.
                totalScore = totalScore.add(customFieldValue.getAmount());
                scoresFound = true;
            }
        }

        if (scoresFound) {
            return totalScore;
        } else {
            return null;
        }
    }

    /**
     * The field option displayed along with its score (if available)
     * 
     * @param selection the field option selection
     * 
     * @return the field option along with its score
     */
    public static String getOptionWithScore(final CustomFieldSelection selection) {
        return getOptionWithScore(selection.getValue(), selection.getScore());
    }

    /**
     * The field option displayed along with its score (if available)
     * 
     * @param option the field option
     * @param amount the score
     * 
     * @return the field option along with its score
     */
    public static String getOptionWithScore(final String option, final BigDecimal amount) {
        // Null or blank options all map to the empty selection option.
        if (option == null || option.trim().isEmpty()) {
            return EMPTY_SELECTION_OPTION;
        }

        if (amount == null) {
            return option;
        }

        // The score is appended as BigDecimal prints it, so "Yes" with 5 gives "Yes (5)" and with
        // 5.00 gives "Yes (5.00)".
        return option + " (" + amount + ")";
    }

    /**
     * @return the type cust. field associated with the given DataViewType
     */
    public static CustomFieldType getCustomFieldType(final DataViewType dataItemType) {
        // A null argument throws when switched on; types not listed here yield null.
        switch (dataItemType) {
        case CLIENT:
        case CLIENT_OVERVIEW:
            return CustomFieldType.CLIENT_INFO;
        case GROUP:
        case GROUP_OVERVIEW:
            return CustomFieldType.GROUP_INFO;
        case LOANS:
        case LOAN_ACCOUNT_OVERVIEW:
            return CustomFieldType.LOAN_ACCOUNT_INFO;
        case SAVINGS:
        case SAVINGS_OVERVIEW:
            return CustomFieldType.SAVINGS_ACCOUNT_INFO;
        case BRANCH_OVERVIEW:
        case BRANCH:
            return CustomFieldType.BRANCH_INFO;
        case CENTRE_OVERVIEW:
        case CENTRE:
            return CustomFieldType.CENTRE_INFO;
        case USER_OVERVIEW:
        case USER:
            return CustomFieldType.USER_INFO;
        }
        return null;
    }

    /**
     * @return the {@link DataItemType} associated with the given CustomFieldType
     */
    public static DataItemType getDataItemType(final CustomFieldType type) {
        switch (type) {
        case CLIENT_INFO:
            return DataItemType.CLIENT;
        case GROUP_INFO:
            return DataItemType.GROUP;
        case LOAN_ACCOUNT_INFO:
            return DataItemType.LOANS;
        case SAVINGS_ACCOUNT_INFO:
            return DataItemType.SAVINGS;
        case BRANCH_INFO:
            return DataItemType.BRANCH;
        case CENTRE_INFO:
            return DataItemType.CENTRE;
        case USER_INFO:
            return DataItemType.USER;
        // Asset and guarantor fields both belong to the loan account guaranty item type.
        case ASSET_INFO:
        case GUARANTOR_INFO:
            return DataItemType.LOAN_ACCOUNT_GUARANTY;
        case TRANSACTION_CHANNEL_INFO:
            return DataItemType.TRANSACTION;
        default:
            return null;
        }
    }

    /**
     * @return the list of available customfields types in the given context (dataViewType)
     */
    public static List<CustomFieldType> getCustomFieldTypes(final DataViewType dataViewType, final DataItemType dataItemType) {
        // Transaction channel fields, when present, always come first in the returned list. Item
        // types not listed below yield an empty list.
        final List<CustomFieldType> types = new ArrayList<CustomFieldType>();
        switch (dataItemType) {
        case LOAN_TRANSACTION:
        case SAVINGS_TRANSACTION:
        case TRANSACTION:
            types.add(CustomFieldType.TRANSACTION_CHANNEL_INFO);

            // We need the related entity custom field
            // When the user search in loan transaction:
            if (dataViewType == DataViewType.LOAN_TRANSACTIONS_LOOKUP) {
                types.add(CustomFieldType.LOAN_ACCOUNT_INFO);
                types.add(CustomFieldType.CLIENT_INFO);
                types.add(CustomFieldType.GROUP_INFO);
            }
            // When the user search in savings transaction:
            else if (dataViewType == DataViewType.SAVINGS_TRANSACTIONS_LOOKUP) {
                types.add(CustomFieldType.SAVINGS_ACCOUNT_INFO);
                types.add(CustomFieldType.CLIENT_INFO);
                types.add(CustomFieldType.GROUP_INFO);
            }
            break;
        case CLIENT:
            types.add(CustomFieldType.CLIENT_INFO);
            break;
        case GROUP:
            types.add(CustomFieldType.GROUP_INFO);
            break;
        case LOANS:
        case REPAYMENT:
            types.add(CustomFieldType.TRANSACTION_CHANNEL_INFO);
            types.add(CustomFieldType.LOAN_ACCOUNT_INFO);
            types.add(CustomFieldType.CLIENT_INFO);
            types.add(CustomFieldType.GROUP_INFO);
            break;
        case SAVINGS:
            // Savings views get channel fields only in the deposits collection view.
            if (dataViewType == DataViewType.DEPOSITS_COLLECTION) {
                types.add(CustomFieldType.TRANSACTION_CHANNEL_INFO);
            }
            types.add(CustomFieldType.SAVINGS_ACCOUNT_INFO);
            types.add(CustomFieldType.CLIENT_INFO);
            types.add(CustomFieldType.GROUP_INFO);
            break;
        case BRANCH:
            types.add(CustomFieldType.BRANCH_INFO);
            break;
        case CENTRE:
            types.add(CustomFieldType.CENTRE_INFO);
            break;
        case USER:
            types.add(CustomFieldType.USER_INFO);
            break;
        case JOURNAL_ENTRY:
        case REPAYMENT_COLLECTION:
            types.add(CustomFieldType.TRANSACTION_CHANNEL_INFO);
            break;
        default:
            break;
        }
        return types;
    }

    /**
     * List all the encoded keys from a list of custom field values
     * 
     * @param customFieldValues the list of custom field values
     * @return a list of custom field values' encoded keys
     */
    public static List<String> toEncodedKeys(final List<CustomFieldValue> customFieldValues) {
        final List<String> customFieldValueEncodedKeys = new ArrayList<String>();
        for (final CustomFieldValue customFieldValue : customFieldValues) {
            final String encodedKey = customFieldValue.getEncodedKey();
            // Values without an encoded key are skipped, so the result can be shorter than the
            // input.
            if (encodedKey != null) {
                customFieldValueEncodedKeys.add(encodedKey);
            }
        }
        return customFieldValueEncodedKeys;
    }

    /**
     * Create a map of custom field values' encoded keys and corresponding values
     * 
     * @param customFieldValuesList the list of custom field values
     * @return a list of encoded keys matching their corresponding custom field value
     */
    public static HashMap<String, CustomFieldValue> indexCustomFieldValuesByKeys(final List<CustomFieldValue> customFieldValuesList) {
        // A new empty map is returned for null or empty input, so callers can always add to the
        // result.
        if (customFieldValuesList == null || customFieldValuesList.isEmpty()) {
            return new HashMap<String, CustomFieldValue>();
        }

        final HashMap<String, CustomFieldValue> keysToCustomFields = new HashMap<String, CustomFieldValue>();
        for (final CustomFieldValue customFieldValue : customFieldValuesList) {
            // A later value with the same encoded key replaces an earlier one, and all values
            // without a key share the single null key entry.
            keysToCustomFields.put(customFieldValue.getEncodedKey(), customFieldValue);
        }

        return keysToCustomFields;
    }

    /**
     * Filters a list of custom fields eliminating the ones that are not available for the given
     * entity.<br>
     * If the given entity is null all custom fields are returned.
     * 
     * @param customFields the list of custom fields
     * @param entityKey the entity key
     */
    public static List<CustomField> filterCustomFieldsBasedOnEntity(final List<CustomField> customFields,
            final String entityKey) {

        // With no entity the same list instance is returned, not a copy; otherwise the result is a
        // new list.
        if (entityKey == null) {
            // noting to filter
            return customFields;
        }

        final List<CustomField> filteredCustomFields = new ArrayList<CustomField>();
        for (final CustomField customField : customFields) {

            if (customField.isAvailableForEntity(entityKey)) {
                filteredCustomFields.add(customField);
            }
        }
        return filteredCustomFields;
    }

    /**
     * Filters a list of custom fields eliminating the ones that link to the given entity type but are
     * not available for the given entity.<br>
     * Custom fields linking to other entity types are kept.<br>
     * If the given entity is null all custom fields are returned.
     * 
     * @param customFields the list of custom fields
     * @param entityLinkType the linked entity type
     * @param entityKey the entity key
     */
    public static List<CustomField> filterCustomFieldsBasedOnTypeAndEntity(final List<CustomField> customFields,
            final CustomFieldLink.LinkType entityLinkType, final String entityKey) {
        // it return the list of customfields if the entityKey is null
        if (entityKey == null) {
            return customFields;
        }

        final List<CustomField> filteredCustomFields = new ArrayList<CustomField>();
        for (final CustomField customField : customFields) {

            // lets see if we are on the right type
            if (customField.getType().getLinkedEntityType() == entityLinkType) {
                // if it is, lets check if the custom field is available for the entity
                if (customField.isAvailableForEntity(entityKey)) {
                    filteredCustomFields.add(customField);
                }
            } else {
                filteredCustomFields.add(customField);
            }
        }
        return filteredCustomFields;
    }

    /**
     * Indicates if a field is required for storing
     * 
     * @param customField the custom field
     * @param linkedEntityKey the linked entity key
     * @param user the user
     * 
     */
    public static boolean isCustomFieldRequiredForStoring(final CustomField customField, final String linkedEntityKey,
            final User user) {

        // A required field that the user cannot edit is never required for storing, because that
        // user has no way to supply its value.
        boolean isRequired = customField.isRequired(linkedEntityKey);
        if (isRequired && !customField.isEditableBy(user)) {
            isRequired = false;
        }
        return isRequired;
    }

    /**
     * Indicates if a field is default
     * 
     * @param field the custom field
     * @param entityKey the entity key
     * 
     * @return true if the custom field is default, otherwise false
     */
    public static boolean isCustomFieldDefault(final CustomField field, final String entityKey) {
        // Types that can have links decide the default per linked entity; the others use the
        // field-wide default.
        if (field.getType().canHaveLinks()) {
            return field.isDefault(entityKey);
        }
        return field.isDefault();
    }

    /**
     * Create a new custom field value for the given custom field and given entity that is linked to that
     * field
     * 
     * @param customField the custom field
     * @param linkedEntityKey the linked entity key
     */
    public static CustomFieldValue createNewCustomFieldValue(final CustomField customField, final String linkedEntityKey) {
        final CustomFieldValue customFieldValue = new CustomFieldValue();
        customFieldValue.setCustomField(customField);
        customFieldValue.setCustomFieldKey(customField.getEncodedKey());

        switch (customField.getDataType()) {
        case SELECTION:
            // A required selection is preset to its first option, so the field needs at least one
            // option; a field that is not required starts on the empty option.
            final boolean customFieldRequired = customField.isRequired(linkedEntityKey);
            if (!customFieldRequired) {
                customFieldValue.setValue(customField.getDataType(), EMPTY_SELECTION_OPTION);
            } else {
                customFieldValue.setValue(customField.getDataType(), customField.getCustomFieldSelectionOptions().get(0).getValue());
            }

            break;
        case CHECKBOX:
            // Checkboxes start without a value, while number, string and date fields start with an
            // empty string; other data types are left unset.
            customFieldValue.setValue(customField.getDataType(), null);
            break;
        case NUMBER:
        case STRING:
        case DATE:
            customFieldValue.setValue(customField.getDataType(), "");
            break;
        default:
            break;
        }

        return customFieldValue;
    }

    /**
     * Create a new custom field value for the given custom field
     * 
     * @param customField the custom field
     */
    public static CustomFieldValue createNewCustomFieldValue(final CustomField customField) {
        return createNewCustomFieldValue(customField, null);
    }

    /***
     * Create an empty custom field value for the given custom field
     * 
     * @param customField
     */
    public static CustomFieldValue createEmptyCustomFieldValue(final CustomField customField) {
        final CustomFieldValue newValue = createNewCustomFieldValue(customField);
        // Overrides the first-option preset that a required selection would get, so selections
        // created here always start on the empty option.
        if (customField.getDataType() == CustomFieldDataType.SELECTION) {
            newValue.setValue(customField.getDataType(), EMPTY_SELECTION_OPTION);
        }
        return newValue;
    }

    /**
     * Get the value for a custom field
     * 
     * @param field the custom field
     * @param customFieldValuesList a list with custom field values
     * 
     * @return the value for a custom field, or null if not found
     */
    public static CustomFieldValue getValueForCustomField(final CustomField field,
            final List<CustomFieldValue> customFieldValuesList) {
        if (customFieldValuesList == null) {
            return null;
        }

        for (final CustomFieldValue value : customFieldValuesList) {
            // Matching is by the custom field's encoded key only; group index and deletion marks
            // are ignored and the first match wins. Each value must still have its custom field
            // set.
            if (value.getCustomField().getEncodedKey().equals(field.getEncodedKey())) {
                return value;
            }
        }

        return null;
    }

    /**
     * Copy of a customFieldLiks list
     * 
     * @param customFieldLinks the list of custom field links to be copied
     * @return the copy of the parameter
     */
    public static List<CustomFieldLink> copyCustomFieldLinks(final List<CustomFieldLink> customFieldLinks) {
        final List<CustomFieldLink> customFieldLinksCopy = new ArrayList<CustomFieldLink>();
        // Each link is rebuilt from its entity key, link type, default and required flags, so
        // changes to the copies do not reach the originals.
        for (final CustomFieldLink customFieldLink : customFieldLinks) {
            customFieldLinksCopy.add(new CustomFieldLink(customFieldLink.getEntityLinkedKey(), customFieldLink.getLinkType(),
                    customFieldLink.isDefault(), customFieldLink.isRequired()));
        }
        return customFieldLinksCopy;
    }

    /**
     * Copy of the custom field values list
     * 
     * @param customFieldValues the list of custom field values that should be copied
     * @return the copied list
     */
    public static List<CustomFieldValue> copyCustomFieldValues(final List<CustomFieldValue> customFieldValues) {
        // A null or empty argument is returned as is rather than as a new list.
        if (CollectionUtils.isEmpty(customFieldValues)) {
            return customFieldValues;
        }

        List<CustomFieldValue> customFieldValuesClone = new ArrayList<CustomFieldValue>();

        for (final CustomFieldValue value : customFieldValues) {
            // The encoded key is set explicitly only for values marked to be deleted, so the copy
            // still identifies the stored value the deletion applies to.
            final CustomFieldValue customFieldValue = new CustomFieldValue(value);
            if (value.isToBeDeleted()) {
                // if toBeDeleted, lets add the encodedKey
                customFieldValue.setEncodedKey(value.getEncodedKey());
            }
            customFieldValuesClone.add(customFieldValue);
        }

        return customFieldValuesClone;
    }

    /**
     * Gets the score for a custom field data type selection having the given data.
     * 
     * @param field the custom field
     * @param searchValue the search value
     * 
     * @return the score or null if not found
     */
    public static BigDecimal getCustomFieldScore(final CustomField field, final String searchValue) {

        if (field.getDataType() != CustomFieldDataType.SELECTION) {
            return null;
        }

        // The first option with the searched value supplies the score, even if later options
        // repeat the value with another score.
        for (final CustomFieldSelection selection : field.getCustomFieldSelectionOptions()) {
            if (selection.getValue().equals(searchValue)) {
                return selection.getScore();
            }
        }

        // not found
        return null;
    }

    /**
     * 
     * Filters a list of {@linkplain CustomField}s returning only the requested {@linkplain CustomField}
     * 
     * @param customFieldKey
     *            the new key associated to the {@link CustomField}
     * @param customFields
     *            the list of {@linkplain CustomField} to be filtered
     */
    public static CustomField findByCustomFieldKey(final String customFieldKey,
            final Collection<? extends CustomField> customFields) {
        return CollectionsFilter.find(customFields, new CollectionsFilter.Predicate<CustomField>() {
            @Override
            public boolean evaluate(final CustomField customField) {
                return customField.getEncodedKey().equals(customFieldKey);
            }
        });
    }

    /**
     * find the given custom field in collection of custom field sets
     */
    public static CustomField findByCustomFieldKey(final List<CustomFieldSet> customFieldSets, final String customFieldKey) {
        // Sets are searched in list order and the first set containing the key wins.
        for (CustomFieldSet set : customFieldSets) {
            CustomField foundField = CustomFieldUtils.findByCustomFieldKey(customFieldKey, set.getCustomFields());
            if (foundField != null) {
                return foundField;
            }
        }
        return null;
    }

    /**
     * Find the custom field with type selection and exclude the given one
     * 
     * @param customFields the custom fields to search into
     * @param excludeCustomFieldKey the field that should be excluded
     */
    public static List<CustomField> filterByTypeSelection(final List<CustomField> customFields,
            final String excludeCustomFieldKey) {
        return CollectionsFilter.filter(customFields, new CollectionsFilter.Predicate<CustomField>() {
            @Override
            public boolean evaluate(final CustomField customField) {
                // A null exclusion key keeps every selection field.
                return customField.getDataType() == CustomFieldDataType.SELECTION
                        && !customField.getEncodedKey().equals(excludeCustomFieldKey);
            }
        });
    }

    /**
     * Filter out all the custom fields that would add circular dependencies to the provided custom
     * field.<br>
     * It eliminates the custom field itself as well as all the ones that are linked either directly or
     * indirectly.
     * 
     * @param customFields the list of custom fields to be filtered
     * @param customFieldKey the key of the field that dependencies are searched for
     */
    public static List<CustomField> filterCircularDependencies(final List<CustomField> customFields,
            final String customFieldKey) {

        final CustomFieldDependencyTree tree = CustomFieldDependencyTree.createDependencyTree(customFields);
        final List<CustomField> filteredCustomFields = new ArrayList<CustomField>();
        for (final CustomField customField : customFields) {
            // if both fields are not linked than is not circular dependency
            if (!tree.hasAncestor(customField.getEncodedKey(), customFieldKey)) {
                filteredCustomFields.add(customField);
            }
        }
        return filteredCustomFields;
    }

    /**
     * Finds the selection option matching the given value. When the value occurs in several options,
     * the option constrained by the selection of the parent (dependent) field is returned.
     */
    public static CustomFieldSelection getCustomFieldSelectionOptionForValue(final CustomFieldValue customFieldValue,
            final List<CustomFieldValue> selectedCustomFields) {
        // Resolves an option by its displayed value. When that value appears in several options of
        // this field, the option is picked through the parent field instead: the parent's own
        // option is resolved first, recursively up the dependency chain. Then the option whose
        // constraint points at that parent option is taken. For example, "Other" listed under two
        // parent options resolves to the one under the parent option currently selected.
        CustomField currentCustomField = customFieldValue.getCustomField();
        CustomFieldSelection parentCustomFieldSelection = null;
        if (hasDuplicateSelectionValues(customFieldValue.getValue(), currentCustomField)) {
            // Get the parent value
            CustomField parentCustomField = DependentCustomFieldUtils.getDependentCustomField(customFieldValue.getCustomField());
            CustomFieldValue parentCustomFieldValue = CustomFieldUtils.getCustomFieldValue(parentCustomField,
                    customFieldValue.getCustomFieldSetGroupIndex(), selectedCustomFields);
            // Without a parent value in the same set group there is nothing to choose by, so the
            // first option carrying the value is returned.
            if (parentCustomFieldValue == null) {
                return getSelectionValue(customFieldValue.getValue(), currentCustomField);
            }
            parentCustomFieldSelection = getCustomFieldSelectionOptionForValue(parentCustomFieldValue, selectedCustomFields);
            for (CustomFieldSelection selection : currentCustomField.getCustomFieldSelectionOptions()) {
                if (Objects.equal(selection.getConstraint().getValue(), parentCustomFieldSelection.getEncodedKey())) {
                    if (Objects.equal(parentCustomFieldSelection.getValue(), parentCustomFieldValue.getValue())
                            && Objects.equal(selection.getValue(), customFieldValue.getValue())) {
                        return selection;
                    }
                }
            }
            // Reached when no option of this field is constrained to the resolved parent option
            // with the same value; the caller gets null rather than an arbitrary duplicate.
            return null;
        }
        return getSelectionValue(customFieldValue.getValue(), customFieldValue.getCustomField());
    }

    private static boolean hasDuplicateSelectionValues(final String value, CustomField customField) {
        // Check if the custom field has Selection data type first.
        if (customField.getDataType() != CustomFieldDataType.SELECTION) {
            return false;
        }

        // Search for the duplicate values.
        int numberOfElements = 0;
        // Counts options with exactly this value; more than one means the value alone cannot
        // identify an option.
        for (CustomFieldSelection selection : customField.getCustomFieldSelectionOptions()) {
            if (selection.getValue().equals(value)) {
                numberOfElements++;
            }
        }
        return numberOfElements > 1;
    }

    public static CustomFieldSelection getSelectionValue(final String value, CustomField customField) {
        // The first option with the value is returned; null when none matches.
        for (CustomFieldSelection dependentCustomFieldSelection : customField.getCustomFieldSelectionOptions()) {
            if (dependentCustomFieldSelection.getValue().equals(value)) {
                return dependentCustomFieldSelection;
            }
        }
        return null;
    }

    /**
     * Search for the customFieldValue with the given group index and field in the collection of all cfv.
     * Pay attention: toBeDeleted values are not returned !!
     */
    public static CustomFieldValue getCustomFieldValue(final CustomField customField, final Integer groupIndex,
            final List<CustomFieldValue> customFieldValues) {
        for (CustomFieldValue cfv : customFieldValues) {
            // Group indexes are compared null-safely, so a null index matches only values whose
            // index is also null.
            if (Objects.equal(cfv.getCustomFieldSetGroupIndex(), groupIndex) && !cfv.isToBeDeleted()
                    && cfv.getCustomField().getEncodedKey().equals(customField.getEncodedKey())) {
                return cfv;
            }
        }
        return null;
    }

    public static List<CustomFieldValue> getCustomFieldValueOfSet(List<CustomFieldValue> customFieldValues,
            CustomFieldSet customFieldSet) {
        List<CustomFieldValue> customFieldValuesResult = new ArrayList<CustomFieldValue>();
        // A null list of values yields an empty result.
        for (CustomFieldValue cfv : CollectionUtils.emptyIfNull(customFieldValues)) {
            for (CustomField customField : customFieldSet.getCustomFields()) {
                // Values are matched to the set by custom field key, not by the set they
                // reference; result order follows the input values.
                if (cfv.getCustomFieldKey().equals(customField.getEncodedKey())) {
                    customFieldValuesResult.add(cfv);
                }
            }
        }
        return customFieldValuesResult;
    }

    /**
     * Removing toBeDeleted values from given list;
     */
    public static List<CustomFieldValue> removeDeletedValues(final List<CustomFieldValue> customFieldValues) {
        // Builds a new list and leaves the input unchanged; a null input gives an empty list.
        final List<CustomFieldValue> values = new LinkedList<CustomFieldValue>();

        for (CustomFieldValue currentValue : CollectionUtils.emptyIfNull(customFieldValues)) {
            if (!currentValue.isToBeDeleted()) {
                values.add(currentValue);
            }
        }
        return values;
    }

    /**
     * Static conveniency method for creating a list of custom field keys from a list of values
     */
    public static List<String> getCustomFieldKeysFromValues(final List<CustomFieldValue> customFieldValues) {
        return CollectionUtils.toList(customFieldValues, new CollectionUtils.Collectible<CustomFieldValue, String>() {

            @Override
            public String get(final CustomFieldValue item) {
                return item.getCustomFieldKey();
            }
        });
    }

    /**
     * Static conveniency method for creating a list of linked entity keys from a list of values
     */
    public static List<String> getCustomFieldLinkedEntityKeysFromValues(final List<CustomFieldValue> customFieldValues) {
        return CollectionUtils.toList(customFieldValues, new CollectionUtils.Collectible<CustomFieldValue, String>() {

            @Override
            public String get(final CustomFieldValue item) {
                return item.getLinkedEntityKeyValue();
            }
        });
    }

    /**
     * Splits the given list of custom field values into buckets grouped by {@link CustomFieldDataType}
     * of which they belong.<br>
     * For example, if we have found that a list of values has other 2 custom field values of SELECTION
     * type, 4 of CHECKBOX type and 5 of STRING type, then the returned map will look like:<br>
     * key: selection, value: list with 2 elements<br>
     * key: checkbox, value: list with 4 elements<br>
     * key: string, value: list with 5 elements<br>
     * key: number, not included<br>
     * key: date, not included<br>
     * ...
     * <p>
     * Note: In the list of parameters should be included all the custom fields that this value could
     * possible belong to
     * </p>
     * 
     * @param values the values that should be split in buckets
     * @param customFields the available values that a value could link to
     * 
     * @return the list of buckets that the given values into
     */
    public static Map<CustomFieldDataType, List<CustomFieldValue>> splitCustomFiedValuesByDataType(
            final List<CustomFieldValue> values, final List<CustomField> customFields) {

        // Only data types that occur get a key, and the map iterates in the enum's declaration
        // order.
        final Map<CustomFieldDataType, List<CustomFieldValue>> result = new EnumMap<CustomFieldDataType, List<CustomFieldValue>>(
                CustomFieldDataType.class);

        for (final CustomFieldValue value : values) {
            // Every value's custom field key must be present in customFields, because the data
            // type is read from the field that is found.
            final CustomFieldDataType dataType = CustomFieldUtils.getDataTypeForCustomFieldValue(value, customFields);

            if (!result.containsKey(dataType)) {
                result.put(dataType, new ArrayList<CustomFieldValue>());
            }

            result.get(dataType).add(value);
        }
        return result;
    }

    /**
     * Gets the actual data type of the parent custom field for the given custom field value
     */
    public static CustomFieldDataType getDataTypeForCustomFieldValue(final CustomFieldValue value,
            final List<CustomField> customFields) {
        // The field found for the value's key is used directly, so the key must be present in
        // customFields.
        final CustomField field = CollectionsFilter.find(customFields, new CollectionsFilter.Predicate<CustomField>() {
            @Override
            public boolean evaluate(final CustomField cf) {
                return cf.getEncodedKey().equals(value.getCustomFieldKey());
            }
        });

        return field.getDataType();
    }

    /**
     * Gets the actual data type of the given custom field key
     */
    public static CustomFieldDataType getDataTypeForCustomField(final String customFieldKey, final List<CustomField> customFields) {
        // The field found for the key is used directly, so the key must be present in
        // customFields.
        final CustomField field = CollectionsFilter.find(customFields, new CollectionsFilter.Predicate<CustomField>() {
            @Override
            public boolean evaluate(final CustomField cf) {
                return cf.getEncodedKey().equals(customFieldKey);
            }
        });

        return field.getDataType();
    }

    /**
     * To check if the custom datafiled belongs to a LinkedEntityTypeCustomField.
     */
    public static boolean isLinkedEntityTypeCustomDataField(final CustomDataField dataField) {
        return dataField.getCustomField().getDataType().isLinkedEntityTypeCustomField();
    }

    /**
     * Searches a custom field set by its encoded key.<br>
     * 
     * @param customFieldSets the list of custom field sets to search into
     * @param setKey the encoded key of the custom filed set to be searched
     * 
     * @return the searched custom field set or null if the set was not found.
     */
    public static CustomFieldSet searchCustomFieldSet(final List<CustomFieldSet> customFieldSets, final String setKey) {

        for (final CustomFieldSet set : customFieldSets) {

            if (set.getEncodedKey().equals(setKey)) {

                return set;
            }
        }

        return null;
    }

    /**
     * Extracts the set of custom fields from a list of custom fields
     * 
     * @param customFields the list of custom fields to extract the set from
     * 
     * @return the extracted set of custom field sets
     */
    public static Set<CustomFieldSet> extractCustomFieldSetsFromCustomField(final List<CustomField> customFields) {

        // Keeps the order in which sets are first met and lists each set once; fields without a
        // set contribute a single null entry.
        final Set<CustomFieldSet> extractedSets = new LinkedHashSet<CustomFieldSet>();
        for (final CustomField field : customFields) {
            extractedSets.add(field.getCustomFieldSet());
        }

        return extractedSets;
    }

    /**
     * Removes the custom field values each of which links to a custom field that the current user is not
     * allowed to view.
     * 
     * @param currentUser the current user
     * @param customFieldValues the custom field values to be filtered
     * 
     */
    public static void removeNonViewableFields(final User currentUser, final Collection<CustomFieldValue> customFieldValues) {
        // Removes through the iterator, so the given collection is changed in place and must
        // support removal.
        final Iterator<CustomFieldValue> it = customFieldValues.iterator();
        CustomFieldValue value;
        while (it.hasNext()) {
            value = it.next();
            if (!value.getCustomField().isViewableBy(currentUser)) {
                it.remove();
            }
        }
    }

    /**
     * Indicates if required custom field set has missing set group index
     * 
     * @param customFieldSetGroupIndex the group index
     * 
     * @return true if the group index is missing, otherwise false
     */
    public static boolean isMissingSetGroupIndex(final Integer customFieldSetGroupIndex) {
        // The index must not be null, since equals is called on it.
        return customFieldSetGroupIndex.equals(CustomFieldValue.MISSING_SET_GROUP_INDEX);
    }

    /**
     * Indicates if custom field set has a default custom field
     * 
     * @param set the custom field set
     * @param linkedEntityKey the linked entity key
     * 
     * @return true if the custom field set has a default custom field, otherwise false
     */
    public static boolean hasDefaultCustomFields(final CustomFieldSet set, final String linkedEntityKey) {
        for (CustomField field : set.getCustomFields()) {
            if (isCustomFieldDefault(field, linkedEntityKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Indicates if custom field set has a required custom field
     * 
     * @param set the custom field set
     * @param linkedEntityKey the linked entity key
     * 
     * @return true if the custom field set has a required custom field, otherwise false
     */
    public static boolean hasRequiredCustomFields(final CustomFieldSet set, final String linkedEntityKey) {
        for (CustomField field : set.getCustomFields()) {
            if (field.isRequired(linkedEntityKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks if the actual custom field set contains a CustomFieldValue that it shouldn be unique but
     * the same CustomFieldValue already exists in the list of other provided custom field values.
     */
    public static CustomFieldValue uniqueCustomFieldValuesAlreadyExists(List<CustomFieldValue> items) {
        // Every item is compared against the whole list, so the cost grows with the square of its
        // size; the first item found to have a duplicate is returned.
        for (CustomFieldValue customFieldValue : items) {
            if (sameUniqueCustomFieldValueAlreadyExists(customFieldValue, items)) {
                return customFieldValue;
            }
        }

        return null;
    }

    /**
     * A value counts as a duplicate only for a unique custom field: another item has the same
     * custom field key and the same value, and is not equal to the checked value itself. That last
     * test keeps the checked value from matching itself when it is also in the list.
     */
    public static boolean sameUniqueCustomFieldValueAlreadyExists(CustomFieldValue customFieldValueToBeChekced,
            List<CustomFieldValue> items) {
        CustomField providedCustomField = customFieldValueToBeChekced.getCustomField();
        if (providedCustomField != null && providedCustomField.isUnique()) {
            // Empty values are never treated as duplicates, so several unset values of a unique
            // field are allowed.
            if (StringUtils.isEmpty(customFieldValueToBeChekced.getValue())) {
                return false;
            }
            for (final CustomFieldValue customFieldValue : items) {
                if (Objects.equal(customFieldValueToBeChekced.getCustomFieldKey(), customFieldValue.getCustomFieldKey())) {
                    if (Objects.equal(customFieldValueToBeChekced.getValue(), customFieldValue.getValue())
                            && !customFieldValueToBeChekced.equals(customFieldValue)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Filters a list of custom fields keeping only the ones that could be used for the given entity.
     * 
     * @param customFields the list of custom fields to be filtered
     * @param entityKey the entity key
     * 
     * @return the filtered list of custom fields
     */
    public static List<CustomField> getCustomFieldsAvailableForEntity(final List<CustomField> customFields, final String entityKey) {

        final List<CustomField> availableCustomFields = new ArrayList<CustomField>();
        for (final CustomField customField : customFields) {
            if (customField.isAvailableForEntity(entityKey)) {
                availableCustomFields.add(customField);
            }
        }

        return availableCustomFields;
    }

    /**
     * Updates a custom filter constraint according to a dependency filtering.<br>
     * This means the due custom field and field option keys as well as the equals filteroperator and
     * dependent field's data item type are set
     * 
     * @param constraint the constraint to be updated
     * @param dependingField the field that is depending to
     * @param dependingSelection the selection the depending field has
     */
    public static void updateCustomFilterConstraint(final CustomFilterConstraint constraint, final CustomField dependingField,
            final CustomFieldSelection dependingSelection) {

        // Overwrites the constraint's key, value, operator, field type, data type and item type;
        // the value is the depending option's encoded key, not its displayed text.
        constraint.setCustomFieldKey(dependingField.getEncodedKey());
        constraint.setValue(dependingSelection.getEncodedKey());
        // it is always equal since applies to just one single constraint
        constraint.setFilterElement(FilterElement.EQUALS);
        constraint.setDataFieldType(DataFieldType.CUSTOM);
        // always string as the value is an option key from a selection list
        constraint.setDataType(DataType.STRING);
        // The item type is taken from the depending field, which need not match the field being
        // filtered.
        constraint.setDataItemType(dependingField.getDataItemType());
    }

    /**
     * Retrieves the entity class that corresponds to the given custom field type.<br>
     * 
     * Note: not all custom fields have an entity.
     * 
     * @param type the custom field type
     * 
     * @return the entity class
     */
    public static Class<?> getEntityClass(final CustomFieldType type) {
        // Only client, group, loan account and savings account fields map to an entity class;
        // every other type yields null.
        switch (type) {
        case CLIENT_INFO:
            return Client.class;
        case GROUP_INFO:
            return Group.class;
        case LOAN_ACCOUNT_INFO:
            return LoanAccount.class;
        case SAVINGS_ACCOUNT_INFO:
            return SavingsAccount.class;
        default:
            return null;
        }
    }

    /**
     * Provides the name of the JDO field that corresponds to the availability criteria for the given
     * custom field type.
     * 
     * @param type the custom field type
     * 
     * @return the name of the corresponding JDO field or null if the type has no availability criteria
     *         or it does not exist
     */
    public static String getAvailabilityJDOFieldname(final CustomFieldType type) {

        // Client and group fields are filtered by client role, loan and savings account fields by
        // product.
        switch (type) {
        case CLIENT_INFO:
        case GROUP_INFO:
            return CLIENT_TO_ROLE_JDOFIELD;
        case LOAN_ACCOUNT_INFO:
        case SAVINGS_ACCOUNT_INFO:
            return ACCOUNT_TO_PRODUCT_JDOFIELD;
        default:
            return null;
        }
    }

    /**
     * Removes the custom field from CustomFieldValue of the given collection.
     */
    public static void removeCustomFieldFromCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        // Changes the given values in place. Their custom field keys stay, so key-based helpers
        // still work on them, but helpers that read the custom field itself no longer can.
        for (CustomFieldValue value : customFieldValues) {
            value.setCustomField(null);
        }
    }

    /**
     * Collects all {@link CustomField}s of the given {@link CustomFieldSet}s.<br>
     * <br>
     * The collected CustomFields will be returned in the same list as a flat list.
     * 
     * @param customFieldSets the list of {@link CustomFieldSet}s to collect the CFs as source
     * @return list of {@link CustomField}s that are included in the given {@link CustomFieldSet}s. 
     * Returns always a new and empty list instead of <code>empty or null</code>.
     */
    public static List<CustomField> collectCustomFields(List<CustomFieldSet> customFieldSets) {
        // Always a new list, even for null or empty input; sets without custom fields are skipped.
        List<CustomField> customFields = Lists.newLinkedList();
        if (CollectionUtils.isEmpty(customFieldSets)) {
            return customFields;
        }
        
        for (CustomFieldSet set : customFieldSets) {
            if (set.getCustomFields() != null) {
                customFields.addAll(set.getCustomFields());
            }
        }
        
        return customFields;
    }
}
