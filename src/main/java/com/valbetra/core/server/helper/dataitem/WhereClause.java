/*
 * Fills a clause from a filter constraint, taking its position, group number and linking operator
 * along with the SQL text built for it.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.model.FilterConstraintParameter;

public class WhereClause extends SimpleClause {

    public WhereClause(FilterConstraintParameter filterConstraintParameter, String whereStatement) {
        super(whereStatement, filterConstraintParameter.getPosition(), filterConstraintParameter.getGroupNumber(),
                filterConstraintParameter.getLinkingOperator());
    }
}
