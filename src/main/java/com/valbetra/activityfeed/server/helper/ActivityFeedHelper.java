/*
 * Turns a list of activities into one map from every entity key they mention to the kind of entity
 * behind it, so a caller can look the keys up by kind. Most keys are read directly from the
 * activity when its matching association check holds. Task keys also cost one call to the task
 * service, which adds the task's assigned user.
 */
package com.valbetra.activityfeed.server.helper;

import com.google.inject.Inject;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.tasks.server.service.GetTasksService;
import com.valbetra.tasks.shared.model.Task;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityFeedHelper {

    /**
     * Used only by populateTaskKeys, to load each task an activity refers to.
     */
    private final GetTasksService getTasksService;

    @Inject
    public ActivityFeedHelper(GetTasksService getTasksService) {
        this.getTasksService = getTasksService;
    }

    /**
     * Keys are merged across all activities, so a key met twice keeps one entry, and because
     * HashMap.put replaces the value, the kind set by the last matching check wins. An empty list
     * gives an empty map.
     */
    public Map<String, KeyType> getActivityKeysMap(List<Activity> activityList) {
        Map<String, KeyType> keys = new HashMap<>();

        for (Activity activity : activityList) {
            // The acting user's key is skipped when null or empty; the other keys depend only on
            // the activity's association checks.
            if (activity.getUserKey() != null && !activity.getUserKey().isEmpty()) {
                keys.put(activity.getUserKey(), KeyType.USER);
            }

            if (activity.isAssociatedWithAClient()) {
                keys.put(activity.getClientKey(), KeyType.CLIENT);
            }

            if (activity.isAssociatedWithAGroup()) {
                keys.put(activity.getGroupKey(), KeyType.GROUP);
            }

            if (activity.isAssociatedWithACreditOfficer()) {
                keys.put(activity.getAssignedUserKey(), KeyType.USER);
            }

            if (activity.isAssociatedWithABranch()) {
                keys.put(activity.getBranchKey(), KeyType.BRANCH);
            }

            if (activity.isAssociatedWithALoanProduct()) {
                keys.put(activity.getLoanProductKey(), KeyType.LOAN_PRODUCT);
            }

            if (activity.isAssociatedWithASavingsProduct()) {
                keys.put(activity.getSavingsProductKey(), KeyType.SAVINGS_PRODUCT);
            }

            if (activity.isAssociatedWithASavingsAccount()) {
                keys.put(activity.getSavingsAccountKey(), KeyType.SAVINGS_ACCOUNT);
            }

            if (activity.isAssociatedWithALoanAccount()) {
                keys.put(activity.getLoanAccountKey(), KeyType.LOAN_ACCOUNT);
            }

            if (activity.isAssociatedWithACentre()) {
                keys.put(activity.getCentreKey(), KeyType.CENTRE);
            }

            // The assigned centre has no association check; any non-null key is added as a centre.
            if (activity.getAssignedCentreKey() != null) {
                keys.put(activity.getAssignedCentreKey(), KeyType.CENTRE);
            }

            // The order of the checks only matters when one key string matches several of them,
            // since the later put decides the kind.
            populateTaskKeys(keys, activity);

            if (activity.isAssociatedWithGLAccount()) {
                keys.put(activity.getGLAccountKey(), KeyType.GL_ACCOUNT);
            }

            if (activity.isAssociatedWithGLAccountsClosure()) {
                keys.put(activity.getGlAccountsClosureKey(), KeyType.GL_ACCOUNTS_CLOSURE);
            }

            if (activity.isAssociatedWithLineOfCredit()) {
                keys.put(activity.getLineOfCreditKey(), KeyType.LINE_OF_CREDIT);
            }

            // These four checks all store the generic entity key, so if more than one holds, the
            // last decides. For example, a key flagged both as a document template and as a
            // savings transaction ends up as SAVINGS_TRANSACTION.
            if (activity.isAssociatedWithDocumentTemplate()) {
                keys.put(activity.getEntityKey(), KeyType.DOCUMENT_TEMPLATE);
            }

            if (activity.isAssociatedWithAGLJournalEntry()) {
                keys.put(activity.getEntityKey(), KeyType.GL_JOURNAL_ENTRY);
            }

            if (activity.isAssociatedwithLoanTransaction()) {
                keys.put(activity.getEntityKey(), KeyType.LOAN_TRANSACTION);
            }

            if (activity.isAssociatedWithSavingsTransaction()) {
                keys.put(activity.getEntityKey(), KeyType.SAVINGS_TRANSACTION);
            }

        }

        return keys;
    }

    /**
     * Each task-linked activity triggers its own service lookup, and this method keeps no cache.
     * The task key is stored as TASK and the task's assigned user as USER.
     */
    private void populateTaskKeys(Map<String, KeyType> keys, Activity activity) {
        if (activity.isAssociatedWithATask()) {
            String taskKey = activity.getTaskKey();
            Task task = getTasksService.getTask(taskKey);
            keys.put(taskKey, KeyType.TASK);
            keys.put(task.getAssignedUserKey(), KeyType.USER);
        }
    }
}
