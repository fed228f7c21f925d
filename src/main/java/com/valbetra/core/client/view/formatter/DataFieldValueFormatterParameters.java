package com.valbetra.core.client.view.formatter;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataViewType;

/**
 * The context in which the value of a {@link DataField} is formatted: the field and the view showing it
 */
public class DataFieldValueFormatterParameters {

    private final DataField dataField;

    private final DataViewType dataViewType;

    public DataFieldValueFormatterParameters(final DataField dataField, final DataViewType dataViewType) {
        this.dataField = dataField;
        this.dataViewType = dataViewType;
    }

    public DataField getDataField() {
        return dataField;
    }

    public DataViewType getDataViewType() {
        return dataViewType;
    }

}
