/*
 * Describes how currency rows are read by the generic data item generator. Each supported column
 * maps to a field of the single CURRENCY table under the alias "currency". getDataField turns a
 * field name into its enum constant, getSelectDataFieldStatement turns that constant into a select
 * item, and getDefaultFromStatement supplies the table.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.CurrencyDataField;
import com.valbetra.core.shared.data.CurrencyDataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.ListFilter;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.Transaction;

public class CurrencyDataItemGenerator extends DataItemGenerator<CurrencyDataItem, CurrencyDataField> {

    public CurrencyDataItemGenerator(final ListFetchingInfo fetchingInfo,
                                     final ListFilter filter,
                                     final DataItemGeneratorParams generatorParams) {
        super(fetchingInfo, DataItemType.CURRENCY, filter, generatorParams);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected List<CurrencyDataField> getMandatoryDataFields() {
        // No column is mandatory; each call returns a new empty list.
        return new ArrayList<CurrencyDataField>();
    }

    @Override
    protected CurrencyDataField getDataField(final String dataFieldValue) {
        // Enum.valueOf throws IllegalArgumentException for a name matching no constant and
        // NullPointerException for null.
        return CurrencyDataField.valueOf(dataFieldValue);
    }

    @Override
    protected String getSelectDataFieldStatement(final CurrencyDataField dataField) {
        StringBuilder itemToSelect = new StringBuilder();

        itemToSelect.append(getSelectItems(dataField));

        return itemToSelect.toString();
    }

    private String getSelectItems(final CurrencyDataField column) {
        StringBuilder itemToSelect = new StringBuilder();

        final String alias = getAlias(column);

        // The ":alias" placeholder is replaced after the switch, so SYMBOL gives
        // "currency.symbol"; any field without a case falls to default and yields an empty string.
        switch (column) {
            case NAME:
                itemToSelect.append(":alias.name");
                break;
            case SYMBOL:
                itemToSelect.append(":alias.symbol");
                break;
            case CODE:
                itemToSelect.append(":alias.code");
                break;
            case IS_BASE_CURRENCY:
                itemToSelect.append(":alias.isBaseCurrency");
                break;
            default:
                break;
        }
        return itemToSelect.toString().replace(":alias", alias);
    }

    @Override
    public int getTotalItemsCount(final Transaction tx) {
        return 1;
    }

    @Override
    protected String getDefaultFromStatement() {
        // The table name is quoted with backticks, giving "`CURRENCY` currency".
        return "`" + Currency.class.getSimpleName().toUpperCase() + "` " + getDefaultAlias();
    }

    /**
     * The column is ignored because every field sits on the default table.
     */
    private String getAlias(final CurrencyDataField column) {
        return getDefaultAlias();
    }

    @Override
    protected String getFromStatement(final CurrencyDataField column) {
        // Returns null for every column, since no column needs a table or condition beyond the
        // default one.
        return null;
    }

    @Override
    protected String getWhereStatement(final CurrencyDataField dataField) {
        return null;
    }

    @Override
    protected String getDefaultAlias() {
        return "currency";
    }

}
