/*
 * Runs CustomFilterHelper.deleteAssociatedFiltersAndCustomViews for one tenant through three
 * transactions on one PersistenceManager: setup, deletion and check. Setup stores a filter with
 * branch constraints north and south that a custom view uses, a filter with only branch north, and
 * a filter with only client north. Deleting branch north should strip the matching constraints and
 * delete the filter left empty. The client filter and the view, whose filter still holds south,
 * should stay.
 */
package com.valbetra.core.server.helper;

import static org.junit.Assert.assertEquals;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.CustomFilter;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.CustomView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

import org.junit.Test;

/**
 * V4: the custom filters that name an entity being deleted are cleaned up on MariaDB.
 */
public class CustomFilterHelperTest {

    private final Injector injector = Guice.createInjector();

    @Test
    public void constraintsOnTheEntityAreRemovedAndFiltersLeftEmptyAreDeleted() throws Exception {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM("test_customfilters");
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            // Both kinds are emptied first, so the check counts only the rows stored here.
            pm.newQuery(CustomView.class).deletePersistentAll();
            pm.newQuery(CustomFilter.class).deletePersistentAll();
            // After the deletion this filter keeps its south constraint, so the view that uses it
            // must survive.
            CustomFilter mixed = filter(pm, constraint(DataItemType.BRANCH, "north"), constraint(DataItemType.BRANCH, "south"));
            CustomView view = new CustomView();
            view.setFilter(mixed);
            pm.makePersistent(view);
            filter(pm, constraint(DataItemType.BRANCH, "north"));
            // Same value but another item type, so this constraint must not match the BRANCH
            // deletion.
            filter(pm, constraint(DataItemType.CLIENT, "north"));
            tx.commit();

            tx.begin();
            // The deletion is committed on its own, so the check transaction reads its stored
            // result.
            injector.getInstance(CustomFilterHelper.class).deleteAssociatedFiltersAndCustomViews(tx, "north", "user",
                    DataItemType.BRANCH);
            tx.commit();

            tx.begin();
            // one entry per stored filter, with its constraints
            List<String> remaining = new ArrayList<String>();
            for (CustomFilter filter : (Collection<CustomFilter>) pm.newQuery(CustomFilter.class).execute()) {
                String constraints = "";
                for (CustomFilterConstraint constraint : filter.getFilterConstraints()) {
                    // Constraints are joined with no separator; every filter left here holds one,
                    // so an entry reads like BRANCH south.
                    constraints += constraint.getDataItemType() + " " + constraint.getValue();
                }
                remaining.add(constraints);
            }
            // Natural-order sorting makes the comparison independent of the order the query
            // returns.
            remaining.sort(null);
            assertEquals(Arrays.asList("BRANCH south", "CLIENT north"), remaining);
            Collection<?> views = (Collection<?>) pm.newQuery(CustomView.class).execute();
            // The first stored view is compared by encoded key with the one saved in setup.
            assertEquals(view.getEncodedKey(), ((CustomView) views.iterator().next()).getEncodedKey());
            tx.commit();
        } finally {
            // Rolls back a transaction left open by a failed step, before the PersistenceManager
            // is closed.
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }

    private static CustomFilter filter(PersistenceManager pm, CustomFilterConstraint... constraints) {
        CustomFilter filter = new CustomFilter();
        filter.setFilterConstraints(new ArrayList<CustomFilterConstraint>(Arrays.asList(constraints)));
        return pm.makePersistent(filter);
    }

    private static CustomFilterConstraint constraint(DataItemType itemType, String value) {
        CustomFilterConstraint constraint = new CustomFilterConstraint();
        constraint.setDataItemType(itemType);
        constraint.setValue(value);
        return constraint;
    }
}
