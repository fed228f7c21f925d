/*
 * Static helpers that translate between data fields and the stored FieldColumn records, resolve
 * field names to fields for each item type, and filter or sort field lists. A data field is either
 * NATIVE, meaning an enum constant that is stored by its name, or CUSTOM, meaning a
 * CustomDataField wrapping a CustomField. Resolution goes through getValueOf, which
 * convertFieldColumnToDataField also uses when it reads stored columns back. The reverse
 * conversion stores the enum name or the custom field, and its overload reuses matching existing
 * columns rather than creating new ones. The only shared state is the comparator, which is built
 * on first use and then cached.
 */
package com.valbetra.core.shared.helper;

import com.google.common.base.Predicate;
import com.valbetra.accounting.shared.column.GLJournalEntryDataField;
import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.data.CustomPredefinedFeeDataField;
import com.valbetra.accounts.shared.data.PredefinedFeeDataField;
import com.valbetra.accounts.shared.data.TransactionChannelDataField;
import com.valbetra.accounts.shared.data.TransactionDetailsDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.admin.shared.column.UserDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.GroupsDataField;
import com.valbetra.clients.shared.data.IdentificationDocumentDataField;
import com.valbetra.core.shared.collections.filter.CollectionsFilter;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.FieldColumn;
import com.valbetra.loans.shared.data.DisbursementDetailsDataField;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.loans.shared.data.PrincipalPaymentSettingsDataField;
import com.valbetra.loans.shared.data.RepaymentCollectionDataField;
import com.valbetra.loans.shared.data.RepaymentDataField;
import com.valbetra.loans.shared.data.TrancheDataField;
import com.valbetra.notifications.shared.model.NotificationMessageDataField;
import com.valbetra.organization.shared.data.BranchDataField;
import com.valbetra.organization.shared.data.CentreDataField;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.tasks.shared.model.data.TaskDataField;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Utilities to help working with dataFields
 */
public class DataFieldUtils {

    /**
     * Appended to a caller-supplied prefix by getParentKeyCustomFieldAlias to name the parent-key
     * alias.
     */
    private static final String CF_PARENT_SUFFIX = "_PARENT";

    /**
     * Cache for getAlphabeticalComparator; it stays null until the first call, and every later
     * call returns the same instance.
     */
    private static Comparator<DataField> listColumnComparator;

    /**
     * True only when the field is CUSTOM and its item type is TRANSACTION;
     * isDisbursementDetailsCustomDataField applies it to fields seen from a LOANS root.
     */
    private static Predicate<DataField> IS_TRANSACTION_CHANNEL_CUSTOM_FIELD = new Predicate<DataField>() {

        @Override
        public boolean apply(final DataField dataField) {

            // Each check is ANDed into result, so any single false condition makes the result
            // false.
            boolean result = true;
            result &= dataField.getDataFieldType() == DataFieldType.CUSTOM;
            // Uses equals on the field's item type, so a field whose getDataItemType returns null
            // throws here rather than evaluating to false.
            result &= dataField.getDataItemType().equals(DataItemType.TRANSACTION);

            return result;
        }
    };

    /**
     * @param rootDataItemType the root item
     * @param dataField the field to check
     * @return {@code true} in case is disbursementDetail Custom Field
     */
    public static boolean isDisbursementDetailsCustomDataField(final DataItemType rootDataItemType,
            final DataField dataField) {
        // The root check runs first and short-circuits, so the predicate is only applied when the
        // root is LOANS.
        return rootDataItemType == DataItemType.LOANS && IS_TRANSACTION_CHANNEL_CUSTOM_FIELD.apply(dataField);
    }

    /**
     * @param rootDataItemType the root item
     * @param filterConstraint the custom filter constraint
     * @return {@code true} in case is disbursementDetail constraint
     */
    public static boolean isDisbursementDetailsConstraint(final DataItemType rootDataItemType,
            final CustomFilterConstraint filterConstraint) {
        // This is the constraint-side counterpart of isDisbursementDetailsCustomDataField: it
        // needs a LOANS root, a TRANSACTION item type on the constraint and a custom constraint.
        return rootDataItemType == DataItemType.LOANS
                && filterConstraint.getDataItemType() == DataItemType.TRANSACTION && filterConstraint.isCustom();
    }

    /**
     * Gets the DataField comparator. Does not handle NonItemDataFields
     * 
     */
    public static Comparator<DataField> getAlphabeticalComparator() {
        // The comparator is created on the first call and reused afterwards; it holds no per-call
        // state, so sharing one instance is enough.
        if (listColumnComparator == null) {
            listColumnComparator = new Comparator<DataField>() {

                @Override
                public int compare(final DataField o1, final DataField o2) {

                    String o1String = null;
                    String o2String = null;

                    // Custom fields sort by their display name and native fields by toString; a
                    // field reporting a custom type must therefore be a CustomDataField, or the
                    // cast throws ClassCastException.
                    if (o1.getDataFieldType().isCustom()) {
                        o1String = ((CustomDataField) o1).getName();
                    } else {
                        o1String = o1.toString();
                    }

                    if (o2.getDataFieldType().isCustom()) {
                        o2String = ((CustomDataField) o2).getName();
                    } else {
                        o2String = o2.toString();
                    }

                    // String.compareTo orders by character code and is case-sensitive, so "Zeta"
                    // sorts before "alpha"; custom and native fields are mixed in a single
                    // ordering.
                    return o1String.compareTo(o2String);
                }
            };
        }
        return listColumnComparator;
    }

    /**
     * This method is used to convert the string representation of a dataField into the apropriate
     * enum value
     * 
     * @return the appropriate DataField
     * @exception IllegalArgumentException if dataFieldString is not found in the DataItemType
     *                enumeration
     */
    public static DataField getValueOf(final DataItemType dataItemType, final String dataFieldString,
            final Map<String, CustomField> keysToCustomFields) {

        // The custom-field map is checked before the enum lookup, so a key present in the map
        // resolves to a CustomDataField even when an enum constant with the same name exists;
        // passing null skips custom resolution entirely.
        if (keysToCustomFields != null && keysToCustomFields.containsKey(dataFieldString)) {
            return new CustomDataField(keysToCustomFields.get(dataFieldString));
        }

        // Each case delegates to the matching enum's valueOf, which throws
        // IllegalArgumentException for an unknown name and NullPointerException for a null name.
        switch (dataItemType) {
            case CLIENT:
                return ClientsDataField.valueOf(dataFieldString);
            case GROUP:
                return GroupsDataField.valueOf(dataFieldString);
            case SAVINGS:
                return SavingsDataField.valueOf(dataFieldString);
            case LOANS:
                return LoansDataField.valueOf(dataFieldString);
            case BRANCH:
                return BranchDataField.valueOf(dataFieldString);
            case CENTRE:
                return CentreDataField.valueOf(dataFieldString);
            case JOURNAL_ENTRY:
                return GLJournalEntryDataField.valueOf(dataFieldString);
            // All three transaction item types resolve names against the same
            // TransactionsDataField enum.
            case SAVINGS_TRANSACTION:
            case LOAN_TRANSACTION:
            case TRANSACTION:
                return TransactionsDataField.valueOf(dataFieldString);
            case ACTIVITY:
                return ActivityDataField.valueOf(dataFieldString);
            case USER:
                return UserDataField.valueOf(dataFieldString);
            case NOTIFICATION_MESSAGE:
                return NotificationMessageDataField.valueOf(dataFieldString);
            case REPAYMENT_COLLECTION:
                return RepaymentCollectionDataField.valueOf(dataFieldString);
            case TASK:
                return TaskDataField.valueOf(dataFieldString);
            case IDENTIFICATION_DOCUMENT:
                return IdentificationDocumentDataField.valueOf(dataFieldString);
            case PRINCIPAL_PAYMENT_SETTINGS:
                return PrincipalPaymentSettingsDataField.valueOf(dataFieldString);
            case TRANCHE:
                return TrancheDataField.valueOf(dataFieldString);
            case REPAYMENT:
                return RepaymentDataField.valueOf(dataFieldString);
            case DISBURSEMENT_DETAILS:
                return DisbursementDetailsDataField.valueOf(dataFieldString);
            case TRANSACTION_DETAILS:
                return TransactionDetailsDataField.valueOf(dataFieldString);
            case TRANSACTION_CHANNEL:
                return TransactionChannelDataField.valueOf(dataFieldString);
            case CUSTOM_PREDEFINED_FEE:
                return CustomPredefinedFeeDataField.valueOf(dataFieldString);
            case PREDEFINED_FEE:
                return PredefinedFeeDataField.valueOf(dataFieldString);
            // Item types not listed here yield null instead of an exception, so callers must
            // handle a null field.
            default:
                return null;
        }
    }

    /**
     * Helper method to convert List<CustomField> to List<CustomDataField> since CustomDataField
     * wraps CustomField entity (used in filters)
     */
    public static List<CustomDataField> convertToCustomDataFields(final List<CustomField> customFields) {

        // A null input is passed through as null rather than turned into an empty list; an empty
        // input gives a new empty list.
        if (customFields == null) {
            return null;
        }
        List<CustomDataField> customDataFields = new ArrayList<CustomDataField>();

        for (final CustomField customField : customFields) {
            customDataFields.add(new CustomDataField(customField));
        }

        return customDataFields;
    }

    /**
     * Keeps, in their original order, the fields whose item type is the given one, compared by
     * identity; the input list is not modified.
     */
    public static List<DataField> filterDataFields(final List<DataField> dataFields, final DataItemType dataItemType) {

        List<DataField> filteredDataFields = new ArrayList<DataField>();

        for (DataField dataField : dataFields) {
            if (dataField.getDataItemType() == dataItemType) {
                filteredDataFields.add(dataField);
            }
        }

        return filteredDataFields;
    }

    /**
     * Helper method to filter data fields by provided DataFieldType
     */
    public static <T extends DataField> List<T> filterDataFieldsByType(final Collection<T> dataFields,
            final DataFieldType dataFieldType) {
        // Keeps the items whose field type is exactly the requested one, for example only CUSTOM
        // fields out of a mixed column list.
        return CollectionsFilter.filter(dataFields, new CollectionsFilter.Predicate<T>() {

            @Override
            public boolean evaluate(final T item) {
                return item.getDataFieldType() == dataFieldType;
            }
        });
    }

    /**
     * Builds a new FieldColumn with no existing identity; the two-argument
     * convertDataFieldsToFieldColumns calls this only when no stored column matches.
     */
    public static FieldColumn convertDataFieldToFieldColumn(final DataField dataField) {

        FieldColumn fieldColumn = new FieldColumn();

        // A native field is stored as its enum name, which getValueOf can later turn back into the
        // constant using the column's item type.
        if (dataField.getDataFieldType() == DataFieldType.NATIVE) {
            fieldColumn.setDataField(dataField.toString());
            fieldColumn.setDataItemType(dataField.getDataItemType());
        } else {
            // Any field that is not NATIVE is treated as custom and cast to CustomDataField; the
            // wrapped CustomField itself is stored rather than its name.
            CustomField customField = ((CustomDataField) dataField).getCustomField();
            fieldColumn.setCustomField(customField);
            fieldColumn.setDataItemType(dataField.getDataItemType());
        }

        return fieldColumn;
    }

    /**
     * return the list of DataFields converted to FieldColumns
     */
    public static ArrayList<FieldColumn> convertDataFieldsToFieldColumns(final List<DataField> dataFields) {

        // The result keeps the order of the input fields, one column per field.
        ArrayList<FieldColumn> columns = new ArrayList<FieldColumn>(dataFields.size());

        for (DataField dataField : dataFields) {

            columns.add(convertDataFieldToFieldColumn(dataField));
        }
        return columns;
    }

    /**
     * searches in a list of FieldColumn objects if a DataField object is present
     */
    private static FieldColumn searchDataFieldInFieldColumnList(final DataField dataField,
            final List<FieldColumn> fieldColumns) {

        // The first stored column that matches wins, so with duplicate stored columns only the
        // earliest one is reused.
        for (FieldColumn field : fieldColumns) {

            // A native match needs both the same item type and the same enum name, because the
            // same constant name can occur in different item types' enums.
            if (dataField.getDataFieldType() == DataFieldType.NATIVE
                    && dataField.getDataItemType().equals(field.getDataItemType())
                    && dataField.toString().equals(field.getDataField())) {

                // native column has not been changed, returning the existing
                // id
                return field;
            } else if (dataField.getDataFieldType() == DataFieldType.CUSTOM && field.getCustomField() != null) {
                // comparing the custom field key with the key of the custom
                // DataField
                CustomDataField customDataField = ((CustomDataField) dataField);
                // A custom match compares only the field's key with the stored custom field's
                // encoded key, and ignores item type.
                if (customDataField.getKey().equals(field.getCustomField().getEncodedKey())) {
                    return field;
                }
            }
        }
        // Null signals that nothing matched, and the caller then builds a fresh column.
        return null;
    }

    /**
     * return the list of DataFields converted to FieldColumns
     */
    public static ArrayList<FieldColumn> convertDataFieldsToFieldColumns(final List<DataField> dataFields,
            final List<FieldColumn> existingFieldColumnList) {

        // Rebuilds the column list in the order of dataFields, reusing matching stored columns so
        // that they keep their existing identity. Stored columns with no matching field are left
        // out of the result.
        ArrayList<FieldColumn> newFieldColumnList = new ArrayList<FieldColumn>(dataFields.size());

        for (DataField dataField : dataFields) {

            // The search is linear, so the overall cost is the number of fields times the number
            // of stored columns.
            FieldColumn existingFieldColumn = searchDataFieldInFieldColumnList(dataField, existingFieldColumnList);

            if (existingFieldColumn != null) {
                newFieldColumnList.add(existingFieldColumn);
            } else {
                newFieldColumnList.add(convertDataFieldToFieldColumn(dataField));
            }
        }
        return newFieldColumnList;
    }

    /**
     * Return the DataField given a FieldColumn
     * 
     * @return {@link DataField}
     */
    public static DataField convertFieldColumnToDataField(final FieldColumn fieldColumn) {
        // Null is returned when the column holds neither a native name nor a custom field.
        DataField dataField = null;

        // A native name takes precedence over a custom field. It is resolved without a
        // custom-field map, so only the enum lookup applies, and an unknown name throws
        // IllegalArgumentException.
        if (fieldColumn.getDataField() != null) {
            dataField = getValueOf(fieldColumn.getDataItemType(), fieldColumn.getDataField(), null);
            return dataField;
        }
        // The wrapper is built from the stored CustomField, which is the object that
        // convertDataFieldToFieldColumn stored.
        if (fieldColumn.getCustomField() != null) {
            dataField = new CustomDataField(fieldColumn.getCustomField());
        }

        return dataField;
    }

    /**
     * returns the list of DataFields converted from a list of FieldColumn objects
     */
    public static ArrayList<DataField> convertFieldColumnsToDataFields(final List<FieldColumn> fieldColumns) {
        ArrayList<DataField> listColumns = new ArrayList<DataField>();
        for (FieldColumn column : fieldColumns) {
            listColumns.add(convertFieldColumnToDataField(column));
        }
        return listColumns;
    }

    /**
     * Converts a String Column of a loaded table to a CustomDataField
     */
    public static CustomDataField convertStringColumnToCustomDataField(final String customFieldColumnName) {

        // The key is everything after the first occurrence of "CFV"; for example "LOAN_CFVxyz"
        // yields "xyz". The name is expected to contain that marker.
        String customFieldKey = customFieldColumnName.substring(customFieldColumnName.indexOf("CFV")
                + "CFV".length());
        CustomField customField = new CustomField();
        customField.setEncodedKey(customFieldKey);

        CustomDataField customDataField = new CustomDataField(customField);

        return customDataField;
    }

    /**
     * Returns true as soon as one field has a numeric data type and is not DEPRECATED; a null or
     * empty list gives false.
     */
    public static boolean containsDataFieldsForTotal(final List<? extends DataField> dataFields) {
        if (dataFields != null) {
            for (DataField column : dataFields) {
                // Deprecated numeric fields are skipped, so a list whose only numeric columns are
                // deprecated reports no totals.
                if (column.getDataType().isNumber()
                        && column.getDisplayingCapabilities() != DisplayingCapabilities.DEPRECATED) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Creates the name of the custom field that contains the Parent.
     */
    public static String getParentKeyCustomFieldAlias(final String prefix) {
        // For example, the prefix "CF" produces "CF_PARENT".
        return prefix + CF_PARENT_SUFFIX;
    }

    /**
     * Builds a {@link CustomDataField} from its key.
     */
    public static CustomDataField buildCustomDataField(final String key) {
        // The key is set on the wrapper while the wrapped CustomField stays empty. In
        // convertStringColumnToCustomDataField, by contrast, the key goes into the CustomField's
        // encoded key.
        CustomDataField customParentDataField = new CustomDataField(new CustomField());
        customParentDataField.setKey(key);
        return customParentDataField;
    }

    /**
     * Keeps, in order, only the columns whose displaying capabilities report them as displayable.
     */
    public static <T extends DataField> List<T> getDisplayableColumns(final List<T> columns) {
        return CollectionsFilter.filter(columns, new CollectionsFilter.Predicate<T>() {

            @Override
            public boolean evaluate(final T item) {
                return item.getDisplayingCapabilities().isDisplayable();
            }
        });
    }
}
