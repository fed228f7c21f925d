/*
 * Turns a list of activities into JSON activities that carry the names of their targets, fetched
 * in one lookup query. processRequest first rewrites DATE field changes, including those in nested
 * activity changes, from epoch-millisecond strings to DateTime text. It then indexes the top-level
 * activities by encoded key and queries the data-item service for those keys, asking for the name
 * columns listed in DATAFIELDS_TO_BE_RETRIEVED. Each returned item is matched back to its activity
 * by encoded key, wrapped in a JSONActivity, and has its column values copied into bean properties
 * named by the same map.
 */
package com.valbetra.api.server.helper;

import com.google.common.base.Joiner;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataItem;
import com.valbetra.activityfeed.shared.model.ActivitiesFilter;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.activityfeed.shared.model.FieldChangeType;
import com.valbetra.api.server.handler.activityfeed.model.JSONActivity;
import com.valbetra.core.server.helper.GetActivitiyDataItemsService;
import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.beanutils.BeanUtils;
import org.joda.time.DateTime;

@Singleton
public class GetActivityFeedApiHelper {

    /**
     * Runs the single lookup query that supplies the extra name columns for all activities of one
     * request.
     */
    private final GetActivitiyDataItemsService getActivitiyDataItemsService;
    /**
     * Maps API filter parameter names, such as "branchID", to activity feed targets; it is filled
     * in the static block and is not read by this class.
     */
    public static final Map<String, ActivitiesFilter.ActivityFeedTarget> API_FILTER_TO_ACTIVITY_FILTER_MAPPER =
            new HashMap<String, ActivitiesFilter.ActivityFeedTarget>();
    /**
     * Keys are the columns requested from the lookup, and values are the JSONActivity property
     * names they are copied into, so one entry both requests a column and decides where its value
     * lands.
     */
    private static final Map<ActivityDataField, String> DATAFIELDS_TO_BE_RETRIEVED =
            new HashMap<ActivityDataField, String>();

    static {
        // Both maps are filled once, when the class is loaded, before any instance can use them.
        initFilterToActivityMapper();
        initDataFieldsMapper();
    }

    @Inject
    public GetActivityFeedApiHelper( final GetActivitiyDataItemsService getActivitiyDataItemsService) {
        this.getActivitiyDataItemsService = getActivitiyDataItemsService;
    }

    /**
     * The output follows the order of the items returned by the service, not the input order, and
     * only activities that come back as an item appear in it.
     */
    public List<JSONActivity> processRequest(List<Activity> activitiesList) {
        // A null or empty list returns a new empty list before the service is called, so no lookup
        // runs with an empty key list.
        if(activitiesList == null || activitiesList.isEmpty()) {
return new ArrayList<JSONActivity>();
        }

        // Dates are rewritten in place on the Activity objects, so the JSONActivity objects built
        // later from them see the converted text.
        processActivities(activitiesList);

        // Create a map with encoded key and activity to create easy lookups between activities and data items result
        Map<String, Activity> keyIndexedActivitiesMap = indexActivities(activitiesList);

        DataItemsInfo dataItemsInfo = createDataItemsInfo();
        // One query covers all keys at once; totals and counts are switched off in
        // createDataItemsInfo.
        DataItemsResult<ActivityDataItem> activitiesExtraFields =
                getActivitiyDataItemsService.createItems(new ListFetchingInfo(), dataItemsInfo, createListFilter(keyIndexedActivitiesMap
                        .keySet()), DataViewType.ACTIVITIES_LOOKUP);

        return createEnrichedObjectsWithExtraFields(keyIndexedActivitiesMap, activitiesExtraFields);
    }

    /**
     * Recurses into nested activity changes so their date fields are converted too; nested
     * activities are not indexed and are not looked up on their own.
     */
    private void processActivities(List<Activity> activitiesList) {
        for (Activity activity: activitiesList) {
            if (activity.getActivityChanges() != null && !activity.getActivityChanges().isEmpty()) {
                processActivities(activity.getActivityChanges());
            }
            if (activity.getFieldChanges() != null && !activity.getFieldChanges().isEmpty()) {
                processFieldChangeItemDates(activity);
            }
        }
    }

    /**
     * Only DATE fields are touched: a value such as "0" becomes new DateTime(0).toString(), which
     * is ISO text in the JVM default zone, while a non-numeric value throws NumberFormatException
     * out of processRequest.
     */
    private void processFieldChangeItemDates(Activity activity) {
        for (FieldChangeItem item: activity.getFieldChanges()) {
            // JSON/XML activity feed = time in zone/zoneId AS String
            if (item.getField().getType() == FieldChangeType.DATE) {
                String originalValue = item.getOriginalValue();
                String newValue = item.getNewValue();
                if (originalValue != null) {
                    item.setOriginalValue(new DateTime(Long.parseLong(originalValue)).toString());
                }

                if (newValue != null) {
                    item.setNewValue(new DateTime(Long.parseLong(newValue)).toString());
                }
            }
        }
    }

    /**
     * Looks up each returned item's activity by the ENCODED_KEY value and wraps it in a
     * JSONActivity, enriched with that item's columns.
     */
    private List<JSONActivity> createEnrichedObjectsWithExtraFields(Map<String, Activity> keyIndexedActivitiesMap,
            DataItemsResult<ActivityDataItem> extraFieldsItems) {
        List<JSONActivity> activities = new ArrayList<JSONActivity>();
        List<ActivityDataItem> items = extraFieldsItems.getItems();
        for (ActivityDataItem extraFieldsItem: items) {
            String encodedKey = (String) extraFieldsItem.getValue(ActivityDataField.ENCODED_KEY);
            Activity activity = keyIndexedActivitiesMap.get(encodedKey);

            JSONActivity jsonActivity = new JSONActivity(activity);
            enrichActivity(jsonActivity, extraFieldsItem);
            activities.add(jsonActivity);
        }

        return activities;
    }

    /**
     * Columns with no property name in DATAFIELDS_TO_BE_RETRIEVED are skipped, so only mapped name
     * columns reach the bean.
     */
    private void enrichActivity(JSONActivity jsonActivity, ActivityDataItem extraFieldsItem) {
        Map<DataField, Object> dataFieldValues = extraFieldsItem.getDataFieldValues();
        for (Iterator<Map.Entry<DataField, Object>> it = dataFieldValues.entrySet().iterator(); it.hasNext();) {
            Map.Entry<DataField, Object> dataField = it.next();

            String propertyName = DATAFIELDS_TO_BE_RETRIEVED.get(dataField.getKey());
            if (propertyName == null) {
                continue;
            }

            setBeanProperty(jsonActivity, propertyName, dataField.getValue());
        }
    }

    /**
     * BeanUtils resolves the property by its name on the bean; access and invocation failures
     * leave that one property unset, and the other columns are still copied.
     */
    private void setBeanProperty(Object bean, String propertyName, Object value) {
        try {
            BeanUtils.setProperty(bean, propertyName, value);
        } catch (IllegalAccessException e) {
            // ignored, the property is left unset
        } catch (InvocationTargetException e) {
            // ignored, the property is left unset
        }
    }

    /**
     * Requests exactly the mapped columns; the false flags skip totals and item counting, which
     * the enrichment does not use.
     */
    private DataItemsInfo createDataItemsInfo() {
        DataItemsInfo dataItemsInfo =
                new DataItemsInfo(new ArrayList<DataField>(DATAFIELDS_TO_BE_RETRIEVED.keySet()), false, DataItemType.ACTIVITY);
        dataItemsInfo.setIncludeTotals(false);
        dataItemsInfo.setCountTotalNumItems(false);

        return dataItemsInfo;
    }

    private ListFilter createListFilter(Set<String> activitiesEncodedKeysSet) {
        ListFilter listFilter = new ListFilter(DataViewType.ACTIVITIES_LOOKUP);
        // Example: the keys {"a1", "b2"} give "a1,b2" for the IN constraint; the order follows the
        // HashMap key set and has no meaning.
        String activitiesKeysCSV = Joiner.on(',').join(activitiesEncodedKeysSet);
        listFilter.addConstraint(new FilterConstraintParameter(ActivityDataField.ENCODED_KEY, FilterElement.IN, activitiesKeysCSV,
                DataFieldType.NATIVE));

        // Requiring a null parent key limits the lookup to top-level activities.
        FilterConstraintParameter parentConstraint =
                new FilterConstraintParameter(ActivityDataField.PARENT_ACTIVITY_KEY, FilterElement.EQUALS, null, DataFieldType.NATIVE);
        listFilter.addConstraint(parentConstraint);

        return listFilter;
    }

    /**
     * If two activities share an encoded key, the later one replaces the earlier, and only it can
     * be matched.
     */
    private Map<String, Activity> indexActivities(List<Activity> activities) {
        Map<String, Activity> indexedActivities = new HashMap<String, Activity>();
        for (Activity activity: activities) {
            indexedActivities.put(activity.getEncodedKey(), activity);
        }

        return indexedActivities;
    }

    /**
     * Each API parameter name maps to one feed target; the names are matched exactly, including
     * case.
     */
    private static void initFilterToActivityMapper() {
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put("branchID", ActivitiesFilter.ActivityFeedTarget.BRANCH);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put("clientID", ActivitiesFilter.ActivityFeedTarget.CLIENT);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put("groupID", ActivitiesFilter.ActivityFeedTarget.GROUP);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put("centreID", ActivitiesFilter.ActivityFeedTarget.CENTRE);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put("loanProductID", ActivitiesFilter.ActivityFeedTarget.LOAN_PRODUCT);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put("savingsProductID", ActivitiesFilter.ActivityFeedTarget.SAVINGS_PRODUCT);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put("loanAccountID", ActivitiesFilter.ActivityFeedTarget.LOAN_ACCOUNT);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put("savingsAccountID", ActivitiesFilter.ActivityFeedTarget.SAVINGS_ACCOUNT);
        API_FILTER_TO_ACTIVITY_FILTER_MAPPER.put("userID", ActivitiesFilter.ActivityFeedTarget.USER);
    }

    /**
     * Adding a line here also needs a matching settable property on JSONActivity, or BeanUtils
     * will not fill it.
     */
    private static void initDataFieldsMapper() {
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_BRANCH_NAME, "branchName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_CLIENT_NAME, "clientName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_CENTRE_NAME, "centreName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_LOAN_PRODUCT_NAME, "loanProductName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_SAVINGS_PRODUCT_NAME, "savingsProductName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_LOAN_ACCOUNT_NAME, "loanAccountName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_SAVINGS_ACCOUNT_NAME, "savingsAccountName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_USER_NAME, "userName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_GL_ACCOUNT_NAME, "glAccountName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_TASK_NAME, "taskName");
        DATAFIELDS_TO_BE_RETRIEVED.put(ActivityDataField.TARGET_GROUP_NAME, "groupName");
    }
}
