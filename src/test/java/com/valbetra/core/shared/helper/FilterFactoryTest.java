/*
 * Checks how list filters get their constraints and how constraint helpers behave. FilterFactory
 * adds the constraint implied by a view type and an officer constraint where the item type has
 * one, and CustomFilterConstraintsUtils appends the constraints of a saved custom filter. The
 * first test traces all three into one ListFilter and checks their exact order. The other tests
 * check the evaluator built for an equals constraint on a custom field, and the grouping of
 * duplicate-field constraints, including when a document id match runs.
 */
package com.valbetra.core.shared.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.clients.shared.data.ClientsDataField;
import com.valbetra.clients.shared.data.IdentificationDocumentDataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.helpers.CustomFilterConstraintEvaluatorFactory;
import com.valbetra.core.shared.model.CustomFilter;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.DuplicateFieldConstraint;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FilterFactoryTest {

    @Test
    public void filtersGetTheConstraintsOfTheirViewOfficerAndCustomFilter() {
        ListFilter filter = new ListFilter(DataViewType.LOAN_TRANSACTIONS_LOOKUP);
        // For the loan transactions lookup, the view adds a product type EQUALS LOAN constraint,
        // which ends up first.
        FilterFactory.populateFilterWithConstraintParameter(DataViewType.LOAN_TRANSACTIONS_LOOKUP, filter);
        // The client officer constraint goes on CREDIT_OFFICER_KEY. The BRANCH call adds nothing,
        // as the count of three below shows.
        FilterFactory.populateFilterWithOfficerConstraint(DataItemType.CLIENT, "officer", filter);
        FilterFactory.populateFilterWithOfficerConstraint(DataItemType.BRANCH, "officer", filter);

        CustomFilter customFilter = new CustomFilter();
        customFilter.setFilterConstraints(Arrays.asList(
                FilterFactory.createEqualsConstraint(DataItemType.CLIENT, ClientsDataField.BRANCH_KEY, "branch")));
        // The custom filter's BRANCH_KEY constraint is appended last, and the null custom filter
        // on the next line adds nothing.
        CustomFilterConstraintsUtils.populateFilterFromCustomFilter(filter, customFilter);
        CustomFilterConstraintsUtils.populateFilterFromCustomFilter(filter, null);

        List<FilterConstraintParameter> constraints = filter.getConstraints();
        // Three constraints in total, in order: view, client officer, custom filter.
        assertEquals(3, constraints.size());
        assertConstraint(constraints.get(0), TransactionsDataField.PRODUCT_TYPE.toString(), FilterElement.EQUALS, "LOAN");
        assertConstraint(constraints.get(1), "CREDIT_OFFICER_KEY", FilterElement.EQUALS, "officer");
        assertEquals(DataItemType.CLIENT, constraints.get(1).getDataItemType());
        assertConstraint(constraints.get(2), "BRANCH_KEY", FilterElement.EQUALS, "branch");
        assertEquals(DataFieldType.NATIVE, constraints.get(2).getConstraintType());

        // The not-empty key constraint targets the client encoded key, has no value and uses the
        // KEY data type.
        FilterConstraintParameter notEmptyKey = FilterConstraintParameterFactory.createNotEmptyKeyConstraint(DataItemType.CLIENT);
        assertConstraint(notEmptyKey, ClientsDataField.ENCODED_KEY.toString(), FilterElement.NOT_EMPTY, null);
        assertEquals(DataType.KEY, notEmptyKey.getDataType());
        // A null constraint is an EQUALS with a null value, not a separate element.
        assertConstraint(FilterConstraintParameterFactory.createNullConstraint(ClientsDataField.BRANCH_KEY), "BRANCH_KEY",
                FilterElement.EQUALS, null);
        // Match filters are shown for the client view but not for the client overview.
        assertTrue(CustomFilterConstraintsUtils.areMatchFiltersVisibleForViewType(DataViewType.CLIENT));
        assertFalse(CustomFilterConstraintsUtils.areMatchFiltersVisibleForViewType(DataViewType.CLIENT_OVERVIEW));
    }

    @Test
    public void equalsEvaluatorMatchesFieldAndValueAndOtherElementsHaveNone() {
        CustomFilterConstraint constraint = new CustomFilterConstraint();
        constraint.setFilterElement(FilterElement.EQUALS);
        constraint.setCustomFieldKey("parent");
        constraint.setValue("option");

        // Matching needs both the custom field key and the value, and the value match is case
        // sensitive, so "Option" fails.
        assertTrue(CustomFilterConstraintEvaluatorFactory.create(constraint).eval("parent", "option"));
        assertFalse(CustomFilterConstraintEvaluatorFactory.create(constraint).eval("parent", "Option"));
        assertFalse(CustomFilterConstraintEvaluatorFactory.create(constraint).eval("other", "option"));
        constraint.setFilterElement(FilterElement.NOT_EMPTY);
        // NOT_EMPTY has no evaluator, so create returns null, and callers must handle a null
        // evaluator.
        assertNull(CustomFilterConstraintEvaluatorFactory.create(constraint));
    }

    @Test
    public void duplicateConstraintsAreGroupedAndTheDocumentIdCheckNeedsAnActiveConstraint() {
        // The document id constraint sits in group 2 and starts inactive, while the name
        // constraints share group 1 and are active.
        DuplicateFieldConstraint documentId = duplicateConstraint(DataItemType.IDENTIFICATION_DOCUMENT,
                IdentificationDocumentDataField.ID.name(), 2, false);
        DuplicateFieldConstraint lastName = duplicateConstraint(DataItemType.CLIENT, "LAST_NAME", 1, true);
        DuplicateFieldConstraint firstName = duplicateConstraint(DataItemType.CLIENT, "FIRST_NAME", 1, true);
        List<DuplicateFieldConstraint> constraints = Arrays.asList(documentId, lastName, firstName);

        // Group indexes come out ascending, 1 before 2, even though the group 2 constraint is
        // listed first.
        assertEquals(Arrays.asList(1, 2), new ArrayList<Integer>(
                DuplicateFieldConstraintUtils.mapDuplicateFieldConstraintByGroupIndex(constraints).keySet()));
        // Within a group, constraints keep their list order.
        assertEquals(Arrays.asList(lastName, firstName),
                DuplicateFieldConstraintUtils.mapDuplicateFieldConstraintByGroupIndex(constraints).get(1));
        // Each field name is resolved against its own item type, giving ID for the document and
        // LAST_NAME and FIRST_NAME for the client.
        assertEquals(Arrays.asList(IdentificationDocumentDataField.ID, ClientsDataField.LAST_NAME,
                ClientsDataField.FIRST_NAME), DuplicateFieldConstraintUtils.convertDuplicateCheckListToDataFieldList(constraints));
        // The document id match runs only once its own constraint is active; the other active
        // constraints do not trigger it.
        assertFalse(DuplicateFieldConstraintUtils.shouldPerformDocumentIdMatch(constraints));
        BeanUtils.setValueByFieldName(documentId, "active", true);
        assertTrue(DuplicateFieldConstraintUtils.shouldPerformDocumentIdMatch(constraints));
        assertTrue(DuplicateFieldConstraintUtils.hasActiveConstraints(constraints));
    }

    /**
     * Compares a constraint's field name, filter element and value in one call.
     */
    private static void assertConstraint(FilterConstraintParameter constraint, String field, FilterElement element,
            String value) {
        assertEquals(field, constraint.getFilterSelection());
        assertEquals(element, constraint.getFilterElement());
        assertEquals(value, constraint.getValue());
    }

    /**
     * Builds a constraint purely by field access: item type, field name, group index and active
     * flag.
     */
    private static DuplicateFieldConstraint duplicateConstraint(DataItemType type, String field, int group,
            boolean active) {
        DuplicateFieldConstraint constraint = new DuplicateFieldConstraint();
        BeanUtils.setValueByFieldName(constraint, "dataItemType", type);
        BeanUtils.setValueByFieldName(constraint, "dataField", field);
        BeanUtils.setValueByFieldName(constraint, "groupIndex", group);
        BeanUtils.setValueByFieldName(constraint, "active", active);
        return constraint;
    }
}
