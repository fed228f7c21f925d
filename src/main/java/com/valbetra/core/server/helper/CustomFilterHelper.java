package com.valbetra.core.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.service.DeleteCustomFilterService;
import com.valbetra.core.server.service.StoreCustomFilterService;
import com.valbetra.core.server.service.StoreCustomViewService;
import com.valbetra.core.server.util.ColumnConfigurationUtil;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.exception.InvalidColumnConfigurationException;
import com.valbetra.core.shared.exception.InvalidCustomFilterException;
import com.valbetra.core.shared.exception.InvalidCustomViewException;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.model.CustomFilter;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.CustomView;

import java.util.Iterator;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

/**
 * Helper that contains common methods for dealing with custom filters
 */
@Singleton
public class CustomFilterHelper {

    private final DeleteCustomFilterService deleteCustomFilterService;
    private final StoreCustomFilterService storeCustomFilterService;
    private final StoreCustomViewService storeCustomViewService;

    @Inject
    public CustomFilterHelper(DeleteCustomFilterService deleteCustomFilterService,
            StoreCustomFilterService storeCustomFilterService, StoreCustomViewService storeCustomViewService) {
        this.deleteCustomFilterService = deleteCustomFilterService;
        this.storeCustomFilterService = storeCustomFilterService;
        this.storeCustomViewService = storeCustomViewService;
    }

    /**
     * Deletes any custom filters and custom views that are related to specified entity key.
     * Note that in the case where we have more than a single filter constraint, and some of them are not filtered
     * by the entity key and dataItemType, this will update the custom filter and its custom view to
     * remove any references to the entity key.
     *
     * This should be called before entity is actually deleted on the server side
     *
     * @param tx the transaction to run this service in
     * @param entityKey entity key for any custom filter / view we wish to delete
     * @param userKey user key used when storing the updated custom filters / views
     * @param itemType type for the type of item we expect the entity key to be
     * @throws NotAuthorizedException
     * @throws InvalidCustomViewException
     * @throws InvalidCustomFilterException
     * @throws InvalidColumnConfigurationException
     */
    public void deleteAssociatedFiltersAndCustomViews(Transaction tx, String entityKey, String userKey,
            DataItemType itemType) throws NotAuthorizedException, InvalidCustomViewException,
            InvalidCustomFilterException, InvalidColumnConfigurationException {

        PersistenceManager pm = tx.getPersistenceManager();

        // Note: filterConstraints is a collection, and so we will need to also
        // evaluate the contains() method in the query
        ExtendedQuery query = new ExtendedQuery(pm.newQuery(CustomFilter.class));

        // Selects only filters holding a constraint that matches both the entity key and the item
        // type.
        query.addFilter(
                "filterConstraints.contains(cf) && cf.value == valueParam "
                        + "&& cf.dataItemType == dataItemTypeParam", "String valueParam, String dataItemTypeParam",
                entityKey, itemType.toString());

        // Every filter in this list is changed by the loop below, and that change is made inside
        // tx.
        List<CustomFilter> affectedCustomFilters = (List<CustomFilter>) query.execute();
        for (CustomFilter customFilter : affectedCustomFilters) {

            // At least 1 of the filter constraint needs to be updated (so that
            // the custom filter will not be deleted)
            // If the are no filter constraints that were updated, the the
            // custom filter will be deleted
            boolean isModified = false;
            // Iterator.remove is used so the constraint collection can be edited while it is being
            // iterated.
            for (Iterator<CustomFilterConstraint> constraints = customFilter.getFilterConstraints().iterator(); constraints.hasNext();) {
                String value = constraints.next().getValue();

                // Any constraint whose value equals the entity key is removed here, whatever its
                // item type.
                if (value != null && value.equals(entityKey)) {
                    constraints.remove();

                    // Mark that our filter constraint is updated
                    if (customFilter.getFilterConstraints().size() > 0) {
                        isModified = true;
                    }
                }
            }

            // The custom filter has been updated, we'll also need to update its
            // custom view in which it belongs to
            // If there not a custom view that belongs to the updated custom
            // filter, then update only the custom filter
            if (isModified) {

                // 1. Fetch the custom view of the updated filter
                ColumnConfigurationUtil.setupCustomViewColumnFetchPlan(tx);

                // Only the first view that references the filter is updated.
                ExtendedQuery customViewQuery = new ExtendedQuery(pm.newQuery(CustomView.class));
                customViewQuery.addFilter("filter.encodedKey == valueParam", "String valueParam",
                        customFilter.getEncodedKey());

                List<CustomView> affectedCustomView = (List<CustomView>) customViewQuery.execute();

                if (affectedCustomView.size() == 0) {
                    // 2a. The custom view that was associated does not exists,
                    // update only the custom filter

                    storeCustomFilterService.execute(tx, userKey, customFilter);

                } else {
                    // 2b. Update both the custom view and the filter.
                    // Note: we have already updated the filter value, however
                    // we will need to update the filter again after setting
                    // it in the custom view object
                    CustomView view = affectedCustomView.get(0);
                    // The view is stored with the filter attached, so the filter's changes go
                    // through the view store as well.
                    view.setFilter(customFilter);

                    storeCustomViewService.execute(tx, userKey, view);
                }

            }
        }

        // Custom filters left without constraints are deleted only after
        // all the other affected custom filters and custom views were updated
        for (CustomFilter customFilter : affectedCustomFilters) {

            // The filters were already edited in memory, so emptiness is read from the updated
            // constraint collections.
            boolean hasNoConstraints = customFilter.getFilterConstraints().size() == 0;
            if (hasNoConstraints) {
                deleteCustomFilterService.execute(tx, customFilter.getEncodedKey());
            }
        }
    }
}
