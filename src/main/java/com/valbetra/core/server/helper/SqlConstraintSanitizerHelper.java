package com.valbetra.core.server.helper;

import com.valbetra.core.server.helper.dataitem.FilterConstraintGroup;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Escapes the values of filter constraints before they are written into SQL
 */
public class SqlConstraintSanitizerHelper {

    /**
     * Modify values of the filter constraints so they are escaped properly (IN constraints are left as they are)
     * 
     * @param constraintGroup the group of the constraints to escape
     */
    public static void sanitazeFilterConstraintParams(FilterConstraintGroup constraintGroup) {
        for (FilterConstraintParameter parameter : constraintGroup.getConstraints()) {
            if (parameter.getFilterElement() == FilterElement.IN) {
                continue;
            }
            // the value itself is escaped where it is quoted (FilterConstraintsParser.enquote), once per query
            if (parameter.getSecondValue() != null) {
                parameter.setSecondValue(StringEscapeUtils.escapeSql(parameter.getSecondValue()));
            }
        }
    }
}
