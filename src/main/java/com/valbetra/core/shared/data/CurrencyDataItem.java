package com.valbetra.core.shared.data;

/**
 * data item containing information about a currency; currencies are identified by their code
 */
public class CurrencyDataItem extends DataItem {

    private static final long serialVersionUID = 2278934626120865307L;

    public CurrencyDataItem() {
        super(DataItemType.CURRENCY);
    }

    @Override
    public String getEncodedKey() {
        Object code = getValue(CurrencyDataField.CODE);
        return code == null ? null : code.toString();
    }

    @Override
    public void put(Object dataField, Object value) {
        super.put(CurrencyDataField.valueOf(dataField.toString()), value);
    }
}
