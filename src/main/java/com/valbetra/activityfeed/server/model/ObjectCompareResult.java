/*
 * Carries what a field-by-field comparison found: plain field change items and nested activity
 * changes.
 */
package com.valbetra.activityfeed.server.model;

import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.core.shared.helper.CollectionUtils;

import java.util.List;

public class ObjectCompareResult {

    private List<FieldChangeItem> fieldChangeItems;
    private List<Activity> activityChanges;

    public List<FieldChangeItem> getFieldChangeItems() {
		return fieldChangeItems;
	}

	public void setFieldChangeItems(List<FieldChangeItem> fieldChangeItems) {
		this.fieldChangeItems = fieldChangeItems;
	}

	public List<Activity> getActivityChanges() {
		return activityChanges;
	}

	public void setActivityChanges(List<Activity> activityChanges) {
		this.activityChanges = activityChanges;
	}

	/**
	 * True when either list is non-empty according to CollectionUtils.isEmpty; the edit builder
	 * relies on this to decide whether an activity is created at all.
	 */
	public boolean containsChanges() {
        boolean areFieldsChanged = !CollectionUtils.isEmpty(this.fieldChangeItems);
        boolean areActivityChanges = !CollectionUtils.isEmpty(this.activityChanges);
        return areFieldsChanged || areActivityChanges;
    }
}
