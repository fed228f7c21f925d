/*
 * Builds the activity for a newly created entity. The provider chosen by entity type creates an
 * ENTITY_CREATED activity. Only when the annotation asks for values on create is the new object
 * compared against an empty instance of its class, so every filled field shows up as a change from
 * empty. The base class then merges that compare result into the activity.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.server.model.ObjectCompareInput;
import com.valbetra.activityfeed.server.model.ObjectCompareResult;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.util.Date;

public class CreateActivityForAddChange extends BaseCreateActivityForChange {
	
	@Override
	public Activity createActivityForChange(ActivityAuditableEntity originalObject, ActivityAuditableEntity changedObject,
											CaptureChangesAnnotationData annotationData, String userKey, 
											Date timestamp, GenericTransactionTarget.TargetType entityType) {
		
		ActivityProvider activityProvider = ActivityProviderFactory.createActivityProvider(entityType);
		Activity activity = activityProvider.createActivity(ActivityType.ENTITY_CREATED, originalObject, changedObject, userKey, timestamp);
        
        if (annotationData.isLogFieldsValuesOnCreate()) {
            ObjectCompareResult compareResult = getFieldChangeItemsDetailsForCreate(changedObject, userKey, timestamp);
            enhanceActivityWithCompareResult(activity, compareResult);
        }
        
        return activity;
	}
	
	private ObjectCompareResult getFieldChangeItemsDetailsForCreate(Object createdObject, String userKey, Date timestamp) {
		// An empty counterpart of the same class serves as the original side, so the created
		// object's values appear as additions.
		Object emptyOriginalObject = createEmptyObject(createdObject);
		ObjectCompareInput compareInput = new ObjectCompareInput(createdObject.getClass(), emptyOriginalObject, createdObject, userKey, timestamp);
		ObjectCompareResult objectCompareResult = FieldChangeItemUtils.compare(compareInput);
		return objectCompareResult;
	}
}
