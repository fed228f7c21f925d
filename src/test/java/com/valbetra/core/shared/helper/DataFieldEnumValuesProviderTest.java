/*
 * Checks how data fields are resolved and what values they carry. DataFieldEnumValuesProvider
 * supplies the selectable enum constants for a field, narrowed by view type when formatter
 * parameters are given. A ClientDataItem stores raw strings under column names, and getValue turns
 * them back into typed values. DataFieldUtils resolves names to native fields, or to custom fields
 * through a map, and filters and converts field lists, while DataFieldHelper maps an item type to
 * its encoded-key field.
 */
package com.valbetra.core.shared.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.clients.shared.data.ClientDataItem;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.core.client.view.formatter.DataFieldValueFormatterParameters;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.helper.DataFieldHelper;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldDataType;
import com.valbetra.core.shared.model.Gender;
import com.valbetra.loans.shared.data.LoansDataField;
import com.valbetra.savings.shared.model.SavingsTransactionType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class DataFieldEnumValuesProviderTest {

    @Test
    public void enumFieldsOfferTheirChoicesAndItemsStoreConvertedValues() {
        assertArrayEquals(Gender.values(), DataFieldEnumValuesProvider.getEnumValues(ClientsDataField.GENDER, null));
        // For transaction events in the savings transactions lookup, the offered choices are the
        // active savings transaction types.
        assertArrayEquals(SavingsTransactionType.getActiveValues().toArray(),
                DataFieldEnumValuesProvider.getEnumValues(TransactionsDataField.EVENT, new DataFieldValueFormatterParameters(
                        TransactionsDataField.EVENT, DataViewType.SAVINGS_TRANSACTIONS_LOOKUP)));
        // A free-text field such as last name has no enum values and yields null.
        assertNull(DataFieldEnumValuesProvider.getEnumValues(ClientsDataField.LAST_NAME, null));

        ClientDataItem client = new ClientDataItem();
        // Values are stored as strings keyed by column name. A custom field value is stored under
        // CFV followed by the custom field key, which is the key that
        // buildCustomDataField("colour-key") reads.
        client.put("ENCODED_KEY", "client-key");
        client.put("GENDER", "FEMALE");
        client.put("CFVcolour-key", "blue");
        assertEquals("client-key", client.getEncodedKey());
        // The stored "FEMALE" string comes back as the Gender constant.
        assertEquals(Gender.FEMALE, client.getValue(ClientsDataField.GENDER));
        assertEquals("blue", client.getValue(DataFieldUtils.buildCustomDataField("colour-key")));
    }

    @Test
    public void dataFieldsAreFoundByNameTypeAndKey() {
        CustomField colour = new CustomField();
        colour.setEncodedKey("colour-key");
        BeanUtils.setValueByFieldName(colour, "dataType", CustomFieldDataType.STRING);
        // "colour-key" is not a native column, so it is resolved through the supplied map into a
        // custom data field.
        DataField custom = DataFieldUtils.getValueOf(DataItemType.CLIENT, "colour-key",
                Collections.singletonMap("colour-key", colour));
        assertEquals(DataFieldType.CUSTOM, custom.getDataFieldType());
        // Native column names resolve without a map, so null is passed for it.
        assertEquals(ClientsDataField.LAST_NAME, DataFieldUtils.getValueOf(DataItemType.CLIENT, "LAST_NAME", null));

        List<DataField> fields = Arrays.<DataField> asList(ClientsDataField.LAST_NAME, custom, ClientsDataField.BRANCH_KEY);
        assertEquals(Arrays.asList(custom), DataFieldUtils.filterDataFieldsByType(fields, DataFieldType.CUSTOM));
        // BRANCH_KEY is left out of the displayable columns, while LAST_NAME and the custom field
        // remain.
        assertEquals(Arrays.asList(ClientsDataField.LAST_NAME, custom), DataFieldUtils.getDisplayableColumns(fields));
        // None of these three fields counts toward a total, whereas LOAN_CYCLE does.
        assertFalse(DataFieldUtils.containsDataFieldsForTotal(fields));
        assertTrue(DataFieldUtils.containsDataFieldsForTotal(Arrays.asList(ClientsDataField.LOAN_CYCLE)));
        // A custom field converted to its column form and back compares equal to the original.
        assertEquals(custom, DataFieldUtils.convertFieldColumnToDataField(DataFieldUtils.convertDataFieldToFieldColumn(custom)));

        assertEquals(ClientsDataField.ENCODED_KEY, DataFieldHelper.getEncodedKeyDataFieldForDataItemType(DataItemType.CLIENT));
        // Loan group items map to the loans encoded-key field.
        assertEquals(LoansDataField.ENCODED_KEY, DataFieldHelper.getEncodedKeyDataFieldForDataItemType(DataItemType.LOAN_GROUP));
        // The resolved custom field holds the very CustomField object from the map.
        assertSame(colour, ((CustomDataField) custom).getCustomField());
    }
}
