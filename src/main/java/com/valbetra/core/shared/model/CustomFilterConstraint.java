package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.FilterElement;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A stored filter condition: a native field (named by dataFieldValue) or a custom field (by customFieldKey) of a
 * data item type, compared by a filter element with one or two values. Date values are written in
 * {@link #DATE_FORMAT}.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomFilterConstraint implements Serializable {

    private static final long serialVersionUID = 1797591640547396315L;

    /**
     * The format of the date values of the constraints.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private DataItemType dataItemType;

    @Persistent
    private DataFieldType dataFieldType;

    @Persistent
    private DataType dataType;

    @Persistent
    private FilterElement filterElement;

    /**
     * The name of the native data field the constraint applies to.
     */
    @Persistent
    private String dataFieldValue;

    /**
     * The key of the custom field the constraint applies to.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String customFieldKey;

    @Persistent
    private String value;

    @Persistent
    private String secondValue;

    @Persistent
    private ExpressionOperator linkingOperator = ExpressionOperator.AND;

    public CustomFilterConstraint() {
    }

    public DataItemType getDataItemType() {
        return dataItemType;
    }

    public void setDataItemType(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
    }

    public void setDataFieldType(DataFieldType dataFieldType) {
        this.dataFieldType = dataFieldType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public FilterElement getFilterElement() {
        return filterElement;
    }

    public void setFilterElement(FilterElement filterElement) {
        this.filterElement = filterElement;
    }

    public void setDataFieldValue(String dataFieldValue) {
        this.dataFieldValue = dataFieldValue;
    }

    public String getCustomFieldKey() {
        return customFieldKey;
    }

    public void setCustomFieldKey(String customFieldKey) {
        this.customFieldKey = customFieldKey;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLinkingOperator(ExpressionOperator linkingOperator) {
        this.linkingOperator = linkingOperator;
    }

    /**
     * @return true if the constraint applies to a custom field
     */
    public boolean isCustom() {
        return dataFieldType == DataFieldType.CUSTOM;
    }

    /**
     * @return the filter condition of this constraint, on the custom field key for custom constraints and on the
     *         data field name otherwise
     */
    public FilterConstraintParameter getConstraintParameter() {
        FilterConstraintParameter parameter = new FilterConstraintParameter(isCustom() ? customFieldKey : dataFieldValue,
                dataType, dataItemType);
        parameter.setFilterElement(filterElement);
        parameter.setValue(value);
        parameter.setSecondValue(secondValue);
        parameter.setConstraintType(dataFieldType);
        if (linkingOperator != null) {
            parameter.setLinkingOperator(linkingOperator);
        }
        return parameter;
    }
}
