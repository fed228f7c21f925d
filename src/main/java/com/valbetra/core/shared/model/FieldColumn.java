package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataItemType;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A stored column of a view: a native data field (by name) or a custom field, of a data item type.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class FieldColumn implements Serializable {

    private static final long serialVersionUID = -6706255553957532016L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private DataItemType dataItemType;

    /**
     * The name of the native data field of the column.
     */
    @Persistent
    private String dataField;

    @Persistent(defaultFetchGroup = "true")
    private CustomField customField;

    public FieldColumn() {
    }

    public DataItemType getDataItemType() {
        return dataItemType;
    }

    public void setDataItemType(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
    }

    public String getDataField() {
        return dataField;
    }

    public void setDataField(String dataField) {
        this.dataField = dataField;
    }

    public CustomField getCustomField() {
        return customField;
    }

    public void setCustomField(CustomField customField) {
        this.customField = customField;
    }
}
