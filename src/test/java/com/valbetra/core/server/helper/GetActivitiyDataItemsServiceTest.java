/*
 * Runs the activity data items service against the tenant's stored data, and checks two things. A
 * filter on the target client, sorted by transaction date descending, must return only that
 * client's activities, newest first, with the client's name in the name columns. The TODAY filter
 * must follow the organization's time zone rather than the server's. Each test resets the stored
 * activities and organization through store, then calls createItems with a TransactionInfo so the
 * service begins its own transaction.
 */
package com.valbetra.core.server.helper;

import static org.junit.Assert.assertEquals;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataItem;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.api.server.handler.activityfeed.model.JSONActivity;
import com.valbetra.api.server.helper.GetActivityFeedApiHelper;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.persistence.transaction.TransactionalModule;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.helper.BeanUtils;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.core.shared.model.Organization;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.junit.Test;

/**
 * F2: the activity feed of one client, listed from the activities stored on MariaDB, then turned into
 * {@link JSONActivity} by the API helper.
 */
public class GetActivitiyDataItemsServiceTest {

    private static final String TENANT = "test_activityfeed";

    private final Injector injector = Guice.createInjector(new TransactionalModule());

    @Test
    public void feedOfOneClientListsItsActivitiesWithTheClientName() {
        Client ana = new Client("C1", "Ana", null, "Lee");
        Client bob = new Client("C2", "Bob", null, "Ray");
        // store deletes every activity and organization before saving, so this test runs with no
        // organization and the service falls back to the server's time zone.
        store(ana, bob);
        Activity created = activity(ActivityType.ENTITY_CREATED, 1000, ana);
        Activity edited = activity(ActivityType.ENTITY_EDITED, 2000, ana);
        // Bob's activity, the newest at 3000 ms, is there for the client filter to exclude;
        // without the filter it would head the descending list.
        store(created, edited, activity(ActivityType.ENTITY_EDITED, 3000, bob));

        ListFilter filter = new ListFilter(DataViewType.ACTIVITIES_LOOKUP);
        filter.addConstraint(new FilterConstraintParameter(ActivityDataField.TARGET_CLIENT_KEY, FilterElement.EQUALS,
                ana.getEncodedKey(), DataFieldType.NATIVE));
        List<DataField> columns = new ArrayList<DataField>(Arrays.asList(ActivityDataField.EVENT,
                ActivityDataField.AFFECTED_CLIENT, ActivityDataField.TARGET_CLIENT_NAME));
        // Sorting on TRANSACTION_DATE descending puts edited (2000 ms) before created (1000 ms);
        // the thread has no open transaction here, so createItems begins one from the
        // TransactionInfo.
        List<ActivityDataItem> items = injector.getInstance(GetActivitiyDataItemsService.class).createItems(
                new TransactionInfo(TENANT, null),
                new ListFetchingInfo(ActivityDataField.TRANSACTION_DATE, SortingOrder.DESCENDING, 0, 10),
                new DataItemsInfo(columns, false, DataItemType.ACTIVITY), filter, DataViewType.ACTIVITIES_LOOKUP)
                .getItems();
        List<String> rows = new ArrayList<String>();
        for (ActivityDataItem item : items) {
            // Each row joins the item key and the three column values; AFFECTED_CLIENT and
            // TARGET_CLIENT_NAME both resolve to Ana's first and last name, giving "Ana Lee"
            // twice.
            rows.add(item.getEncodedKey() + " " + item.getValue(ActivityDataField.EVENT) + " "
                    + item.getValue(ActivityDataField.AFFECTED_CLIENT) + " "
                    + item.getValue(ActivityDataField.TARGET_CLIENT_NAME));
        }
        assertEquals(Arrays.asList(edited.getEncodedKey() + " ENTITY_EDITED Ana Lee Ana Lee",
                created.getEncodedKey() + " ENTITY_CREATED Ana Lee Ana Lee"), rows);

        // the API helper, in the transaction of the request
        TransactionContextManager contextManager = injector.getInstance(TransactionContextManager.class);
        // processRequest takes only the activities and no TransactionInfo, so the test begins the
        // thread's transaction itself; ending it in finally keeps a failed assertion from leaving
        // it open on this thread.
        contextManager.begin(new TransactionInfo(TENANT, null));
        try {
            List<JSONActivity> json = injector.getInstance(GetActivityFeedApiHelper.class).processRequest(
                    Arrays.asList(created, edited));
            // Keys go into a set, so the check holds whatever order the helper returns the
            // activities in.
            Set<String> keys = new HashSet<String>();
            for (JSONActivity activity : json) {
                assertEquals("Ana Lee", activity.getClientName());
                keys.add(activity.getActivity().getEncodedKey());
            }
            assertEquals(new HashSet<String>(Arrays.asList(created.getEncodedKey(), edited.getEncodedKey())), keys);
        } finally {
            contextManager.end();
        }
    }

    @Test
    public void todayIsTheDayOfTheOrganization() {
        // an organization 12 hours ahead of UTC: its day is not the server's
        DateTimeZone timeZone = DateTimeZone.forID("Etc/GMT-12");
        // TimeService reads timeZoneID from the single stored organization as a unique result, so
        // this must be the only organization stored.
        Organization organization = new Organization();
        BeanUtils.setValueByFieldName(organization, "timeZoneID", timeZone.getID());
        // Midnight at the start of the organization's current day: at 13:00 UTC, for instance, the
        // organization is already at 01:00 of the next day.
        DateTime today = new LocalDate(timeZone).toDateTimeAtStartOfDay(timeZone);
        Activity first = new Activity("user", ActivityType.ENTITY_CREATED, today.toDate());
        Activity last = new Activity("user", ActivityType.ENTITY_EDITED, today.plusDays(1).minusSeconds(1).toDate());
        // first and last sit on the two edges of the organization's day and dayBefore one second
        // before it, so a TODAY filter computed in another zone would drop an edge item or let
        // dayBefore in.
        Activity dayBefore = new Activity("user", ActivityType.ENTITY_EDITED, today.minusSeconds(1).toDate());
        store(organization, first, last, dayBefore);

        ListFilter filter = new ListFilter(DataViewType.ACTIVITIES_LOOKUP);
        filter.addConstraint(new FilterConstraintParameter(ActivityDataField.TRANSACTION_DATE, FilterElement.TODAY,
                null, DataFieldType.NATIVE));
        List<ActivityDataItem> items = injector.getInstance(GetActivitiyDataItemsService.class).createItems(
                new TransactionInfo(TENANT, null),
                new ListFetchingInfo(ActivityDataField.TRANSACTION_DATE, SortingOrder.DESCENDING, 0, 10),
                new DataItemsInfo(new ArrayList<DataField>(Arrays.asList(ActivityDataField.EVENT)), false,
                        DataItemType.ACTIVITY), filter, DataViewType.ACTIVITIES_LOOKUP).getItems();
        List<String> keys = new ArrayList<String>();
        for (ActivityDataItem item : items) {
            keys.add(item.getEncodedKey());
        }
        assertEquals(Arrays.asList(last.getEncodedKey(), first.getEncodedKey()), keys);
    }

    /**
     * Stores the objects, after removing the stored activities and organization
     */
    private void store(Object... objects) {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            // Only activities and organizations are deleted, not clients, so each test starts with
            // no activities and at most the organization it stores itself.
            pm.newQuery(Activity.class).deletePersistentAll();
            pm.newQuery(Organization.class).deletePersistentAll();
            pm.makePersistentAll(objects);
            tx.commit();
        } finally {
            // If commit was not reached the transaction is still active, and rolling it back
            // discards the deletions too.
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }
    }

    private static Activity activity(ActivityType type, long time, Client client) {
        Activity activity = new Activity("user", type, new Date(time));
        activity.setClientKey(client.getEncodedKey());
        return activity;
    }
}
