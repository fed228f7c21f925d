package com.valbetra.core.shared.data;

import com.valbetra.core.shared.data.helper.DataFieldValueProviderFactory;
import com.valbetra.core.shared.helper.DataFieldEnumValuesProvider;
import com.valbetra.core.shared.helper.ListColumnsUtil;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An item of a list of entities: holds the values of the item by {@link DataField}. The values of the custom fields
 * are held under {@link CustomDataField}s; they arrive in columns named with the {@link ListColumnsUtil#CUSTOM_FIELD_VALUE_PREFIX}
 * followed by the key of the custom field.
 */
@SuppressWarnings("serial") // no serialVersionUID: DataNucleus refuses a query result class that repeats a field name
public abstract class DataItem implements Serializable {

    private DataItemType dataItemType;

    private Map<DataField, Object> dataFieldValues = new HashMap<DataField, Object>();

    public DataItem(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
    }

    /**
     * @return the encoded key of the entity this item stands for
     */
    public abstract String getEncodedKey();

    /**
     * Stores the value of a data field, converted to the type of the field.
     */
    public void put(DataField dataField, Object value) {
        dataFieldValues.put(dataField, convertValue(dataField, value));
    }

    /**
     * Stores the value of a column: a custom field value column (prefixed with "CFV") or a data field.
     */
    public void put(Object dataField, Object value) {
        if (dataField.toString().startsWith(ListColumnsUtil.CUSTOM_FIELD_VALUE_PREFIX)) {
            putCustomFieldValue(dataField.toString(), value);
            return;
        }
        put((DataField) dataField, value);
    }

    /**
     * Stores the value of a custom field column, named with the "CFV" prefix followed by the custom field key.
     */
    public void putCustomFieldValue(String column, Object value) {
        String customFieldKey = column.substring(
                column.indexOf(ListColumnsUtil.CUSTOM_FIELD_VALUE_PREFIX) + ListColumnsUtil.CUSTOM_FIELD_VALUE_PREFIX.length());
        CustomDataField customDataField = new CustomDataField(new CustomField());
        customDataField.setKey(customFieldKey);
        put(customDataField, value);
    }

    public Object getValue(DataField dataField) {
        return dataFieldValues.get(dataField);
    }

    public Object remove(DataField dataField) {
        return dataFieldValues.remove(dataField);
    }

    public Map<DataField, Object> getDataFieldValues() {
        return dataFieldValues;
    }

    public void setDataFieldValues(Map<DataField, Object> dataFieldValues) {
        this.dataFieldValues = dataFieldValues;
    }

    /**
     * @return the values of a custom field of a grouped custom field set (one per group), or an empty list
     */
    @SuppressWarnings("unchecked")
    public List<CustomFieldValue> getCustomListValues(CustomDataField customDataField) {
        Object value = getValue(customDataField);
        if (value instanceof List) {
            return (List<CustomFieldValue>) value;
        }
        List<CustomFieldValue> values = new ArrayList<CustomFieldValue>();
        if (value != null) {
            CustomFieldValue customFieldValue = new CustomFieldValue();
            customFieldValue.setCustomFieldKey(customDataField.getKey());
            customFieldValue.setValue(value.toString());
            values.add(customFieldValue);
        }
        return values;
    }

    /**
     * @return the money value stored for the data field
     */
    public Money getMoneyValue(DataField dataField) {
        return (Money) getValue(dataField);
    }

    /**
     * @return the date value stored for the data field
     */
    public Date getDateValue(DataField dataField) {
        return (Date) getValue(dataField);
    }

    /**
     * Converts a value read for a {@link DataType#MONEY} field.
     */
    protected Money getMoneyValue(DataField dataField, Object value) {
        if (dataField.getDataFieldType() == DataFieldType.CUSTOM) {
            return value == null ? null : value instanceof Money ? (Money) value : Money.from(value.toString());
        }
        return DataFieldValueProviderFactory.createDataFieldValueProvider(dataField).getMoneyValue(dataField, value);
    }

    /**
     * Converts a value read for a numeric field.
     */
    protected Number getNumberValue(DataField dataField, Object value) {
        if (dataField.getDataFieldType() == DataFieldType.CUSTOM) {
            return value == null ? null : value instanceof Number ? (Number) value : new BigDecimal(value.toString());
        }
        return DataFieldValueProviderFactory.createDataFieldValueProvider(dataField).getNumberValue(dataField, value);
    }

    /**
     * Converts a value read for an {@link DataType#ENUM} field.
     */
    protected Enum<?> getEnumValue(DataField dataField, Object value) {
        if (value instanceof Enum) {
            return (Enum<?>) value;
        }
        return DataFieldEnumValuesProvider.getEnumValue(this, dataField, value);
    }

    /**
     * Converts a value read for a {@link DataType#JAVA_BLOB} field.
     */
    protected Object getJavaBlobValue(DataField dataField, Object value) {
        return value;
    }

    private Object convertValue(DataField dataField, Object value) {
        DataType dataType = dataField.getDataType();
        if (dataType == null) {
            return value;
        }
        switch (dataType) {
            case MONEY:
                return getMoneyValue(dataField, value);
            case NUMBER:
            case BIG_DECIMAL:
            case PERCENT:
                return getNumberValue(dataField, value);
            case ENUM:
                return value == null ? null : getEnumValue(dataField, value);
            case JAVA_BLOB:
                return value == null ? null : getJavaBlobValue(dataField, value);
            case BOOLEAN:
                if (value instanceof Number) {
                    return ((Number) value).intValue() != 0;
                }
                return value instanceof String ? Boolean.valueOf((String) value) : value;
            default:
                return value;
        }
    }
}
