package com.valbetra.activityfeed.shared.model;

/**
 * Filter of the activity feed.
 */
public class ActivitiesFilter {

    /**
     * The kinds of entity the activity feed can be filtered by
     */
    public enum ActivityFeedTarget {
        BRANCH, CLIENT, GROUP, CENTRE, LOAN_PRODUCT, SAVINGS_PRODUCT, LOAN_ACCOUNT, SAVINGS_ACCOUNT, USER
    }
}
