package com.valbetra.core.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetDataItemsBaseService;
import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.activityfeed.shared.column.ActivityDataItem;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.core.server.helper.dataitem.DataItemsQueryExecutor;
import com.valbetra.core.server.helper.dataitem.model.DataItemsResult;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.core.server.service.NamesLookupService;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.GenericTransactionTarget.TargetType;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.organization.server.service.TimeService;

import java.util.List;

import javax.jdo.Transaction;

/**
 * Data items service specialized for {@link Activity}
 */
@Singleton
public class GetActivitiyDataItemsService extends GetDataItemsBaseService {

    /**
     * Injected names lookup service
     */
    private final NamesLookupService namesLookupService;

    /**
     * Constructor
     */
    @Inject
    public GetActivitiyDataItemsService(NamesLookupService namesLookupService, TimeService timeService,
            DataItemsQueryExecutor dataItemsQueryExecutor, TransactionContextManager contextManager) {
        // The transaction context manager goes to the base class; createItems below reads it back
        // through the inherited contextManager field.
        super(timeService, dataItemsQueryExecutor, contextManager);
        this.namesLookupService = namesLookupService;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Transactional
    public DataItemsResult<ActivityDataItem> createItems(TransactionInfo transactionInfo, ListFetchingInfo fetchingInfo,
            DataItemsInfo attributesInfo, ListFilter listFilter, DataViewType viewType) {
        // get the items first
        DataItemsResult<ActivityDataItem> result = super.createItems(transactionInfo, fetchingInfo, attributesInfo,
                listFilter, viewType);
        // now set the affected object (depending on type) and a reference to that
        Transaction tx = contextManager.getTransaction();
        // Names are resolved only when the column was requested, because every item costs its own
        // Activity load and name lookup.
        if (attributesInfo.getColumns().contains(ActivityDataField.AFFECTED_ITEM)) {
            List<ActivityDataItem> items = result.getItems();
            for (ActivityDataItem item : items) {
                // The item's encoded key is the Activity's key. The load goes through the current
                // transaction's persistence manager, so it sees that transaction's state.
                Activity activity = tx.getPersistenceManager().getObjectById(Activity.class,
                        item.getEncodedKey());
                // get the info we need for the activity
                TargetType targetType = activity.getType().getAffectedObject();
                // The key may be null, for example for USER_DELETED or for a target type without a
                // key getter. getTargetName then returns null and the item stores null values.
                String targetKey = getTargetKey(activity);
                // The key and the name come from two separate switches, one on the activity and
                // one on the target type. A type added to only one of them ends up with a key but
                // no name.
                String targetName = getTargetName(tx, targetType, targetKey);
                // put the data in the item under the specific class keys
                item.put(ActivityDataField.AFFECTED_ITEM_TYPE, targetType);
                item.put(ActivityDataField.AFFECTED_ITEM_KEY, targetKey);
                item.put(ActivityDataField.AFFECTED_ITEM, targetName);
            }
            // now we should have modified the items with the affected info,
            // add back to result
            result.setItems(items);
        }
        // This block is independent of the one above, so either column can be requested alone.
        // Each block loads the Activity again.
        if (attributesInfo.getColumns().contains(ActivityDataField.AFFECTED_CLIENT)) {
            List<ActivityDataItem> items = result.getItems();
            for (ActivityDataItem item : items) {
                Activity activity = tx.getPersistenceManager().getObjectById(Activity.class,
                        item.getEncodedKey());
                // get the info we need for the affected client
                GenericTransactionTarget affectedClient = getTargetOwner(activity);
                // With no owner, the item keeps no AFFECTED_CLIENT entries at all rather than null
                // values. This happens for client and group activities, and when neither key is
                // set.
                if (affectedClient == null)
                    continue;
                TargetType targetType = affectedClient.getType();
                String targetKey = affectedClient.getKey();
                String targetName = getTargetName(tx, targetType, targetKey);
                // put the data in the item under the specific class keys
                item.put(ActivityDataField.AFFECTED_CLIENT_TYPE, targetType);
                item.put(ActivityDataField.AFFECTED_CLIENT_KEY, targetKey);
                item.put(ActivityDataField.AFFECTED_CLIENT, targetName);
            }
            // now we should have modified the items with the affected client info,
            // add back to result
            result.setItems(items);
        }
        return result;
    }

    /**
     * Same as {@link #createItems(TransactionInfo, ListFetchingInfo, DataItemsInfo, ListFilter, DataViewType)}, in the
     * transaction that the current thread already has (see {@link TransactionContextManager}).
     */
    public DataItemsResult<ActivityDataItem> createItems(ListFetchingInfo fetchingInfo, DataItemsInfo attributesInfo,
            ListFilter listFilter, DataViewType viewType) {
        // The null TransactionInfo is handed to the @Transactional overload, which runs in the
        // thread's existing transaction.
        return createItems(null, fetchingInfo, attributesInfo, listFilter, viewType);
    }

    /**
     * Returns the target name, or null if the target type has no name lookup.
     */
    private String getTargetName(Transaction tx, TargetType targetType, String targetKey) {
        // A missing type or key yields null without touching the lookup service.
        if (targetType == null || targetKey == null)
            return null;
        KeyType lookupType = null;
        // Maps each target type onto the key type the names lookup understands; most share a name,
        // but GLACCOUNT becomes GL_ACCOUNT and GLACCOUNTSCLOSURE becomes GL_ACCOUNTS_CLOSURE.
        switch (targetType) {
            case BRANCH:
                lookupType = KeyType.BRANCH;
                break;
            case CLIENT:
                lookupType = KeyType.CLIENT;
                break;
            case GROUP:
                lookupType = KeyType.GROUP;
                break;
            case LOAN_ACCOUNT:
                lookupType = KeyType.LOAN_ACCOUNT;
                break;
            case LOAN_PRODUCT:
                lookupType = KeyType.LOAN_PRODUCT;
                break;
            case SAVINGS_ACCOUNT:
                lookupType = KeyType.SAVINGS_ACCOUNT;
                break;
            case SAVINGS_PRODUCT:
                lookupType = KeyType.SAVINGS_PRODUCT;
                break;
            case USER:
                lookupType = KeyType.USER;
                break;
            case CENTRE:
                lookupType = KeyType.CENTRE;
                break;
            case TASK:
                lookupType = KeyType.TASK;
                break;
            case GLACCOUNT:
                lookupType = KeyType.GL_ACCOUNT;
                break;
            case GLACCOUNTSCLOSURE:
                lookupType = KeyType.GL_ACCOUNTS_CLOSURE;
                break;
            case LOAN_GROUP:
                lookupType = KeyType.LOAN_GROUP;
                break;
            default:
                break;
        }
        // Target types not listed in the switch get no lookup and no name.
        if (lookupType != null)
            return namesLookupService.getNameForKey(tx, lookupType, targetKey);
        else
            return null;
    }

    /**
     * Picks which key on the activity identifies the affected object. The choice depends on the
     * activity type's affected object, not on which keys happen to be set.
     */
    public String getTargetKey(Activity activity) {
        ActivityType activityType = activity.getType();
        switch (activityType.getAffectedObject()) {
            case BRANCH:
                // we have the branch
                return activity.getBranchKey();
            case CENTRE:
                // we have the centre
                return activity.getCentreKey();
            case CLIENT:
                // we have a client
                return activity.getClientKey();
            case GROUP:
                return activity.getGroupKey();
            case LOAN_ACCOUNT:
                return activity.getLoanAccountKey();
            case LOAN_PRODUCT:
                return activity.getLoanProductKey();
            case SAVINGS_ACCOUNT:
                return activity.getSavingsAccountKey();
            case SAVINGS_PRODUCT:
                return activity.getSavingsProductKey();
            // A deleted user gets no key. Otherwise the assigned user wins over the user who made
            // the change.
            case USER:
                // if deleted, return null
                // if there is an assigned user, return that, else the user that made the change
                if (activityType == ActivityType.USER_DELETED)
                    return null;
                // first check assigned
                else if (activity.getAssignedUserKey() != null)
                    return activity.getAssignedUserKey();
                else
                    return activity.getUserKey();
            case TASK:
                return activity.getTaskKey();
            case GLACCOUNT:
                return activity.getGLAccountKey();
            case GLACCOUNTSCLOSURE:
                return activity.getGlAccountsClosureKey();
            case LOAN_GROUP:
                return activity.getLoanAccountKey();
            default:
                return null;
        }
    }

    /**
     * Returns the target owner as the client or group (if client/group are the targets will have
     * nothing as they are the target object themselves)
     */
    public GenericTransactionTarget getTargetOwner(Activity activity) {
        ActivityType activityType = activity.getType();
        // The default label comes first only in the source; CLIENT and GROUP still reach their own
        // case below.
        switch (activityType.getAffectedObject()) {
            default:
                // check if we have a client or group, the group takes precedence
                GenericTransactionTarget targetOwner = new GenericTransactionTarget();
                // The group key takes precedence, so an activity carrying both a group and a
                // client is attributed to the group.
                if (activity.getGroupKey() != null) {
                    targetOwner.setKey(activity.getGroupKey());
                    targetOwner.setType(TargetType.GROUP);
                    return targetOwner;
                } else if (activity.getClientKey() != null) {
                    targetOwner.setKey(activity.getClientKey());
                    targetOwner.setType(TargetType.CLIENT);
                    return targetOwner;
                } else
                    return null;
            // For client or group activities the owner would be the affected object itself, so
            // nothing is returned.
            case CLIENT:
            case GROUP:
                // dont do anything, not necessary
                return null;
        }
    }
}
