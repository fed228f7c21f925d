/*
 * Builds a FilterConstraintsParser for a custom field filter, pointing it at the value column
 * under the given custom field alias and handing it the organization's current time. Custom
 * boolean parameters are parsed as strings.
 */
package com.valbetra.core.server.helper.dataitem.factory;

import com.valbetra.core.server.helper.dataitem.FilterConstraintsParser;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import org.joda.time.DateTime;

public final class FilterConstraintParserFactory {

    /**
     * Appended to the alias, so the alias "cfv1" gives the selection field "cfv1.value".
     */
    private static final String VALUE_COLUMN = ".value";

    public FilterConstraintsParser createCustomFieldFilterConstraintParser(FilterConstraintParameter filterConstraintParameter, String customFieldValueAlias, DateTime currentOrganizationTime,
            Integer filterConstraintSelectionCount)
    {
        DataType dataType = filterConstraintParameter.getDataType();
        //boolean as string
        if(filterConstraintParameter.isCustom() && filterConstraintParameter.getDataType() == DataType.BOOLEAN)
        {
            dataType = DataType.STRING;
        }

        String selectionDataField = customFieldValueAlias + VALUE_COLUMN;

        FilterConstraintsParser filterConstraintsParser = new FilterConstraintsParser(selectionDataField, filterConstraintParameter, dataType,
                filterConstraintSelectionCount);
        // The organization time is passed through a setter after construction rather than through
        // the constructor.
        filterConstraintsParser.setCurrentOrganizationTime(currentOrganizationTime);

        return filterConstraintsParser;
    }
}
