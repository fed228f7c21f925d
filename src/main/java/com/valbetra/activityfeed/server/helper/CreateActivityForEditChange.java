/*
 * Builds the activity for an edited entity by comparing the original and changed objects field by
 * field. An activity is produced only when the comparison finds field changes or nested activity
 * changes. Otherwise the method returns null, so callers must treat null as nothing to record.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.server.model.ObjectCompareInput;
import com.valbetra.activityfeed.server.model.ObjectCompareResult;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.util.Date;
import java.util.Objects;

public class CreateActivityForEditChange extends BaseCreateActivityForChange {

	
	@Override
	public Activity createActivityForChange(ActivityAuditableEntity originalObject, ActivityAuditableEntity changedObject,
											CaptureChangesAnnotationData annotationData, String userKey, 
											Date timestamp, GenericTransactionTarget.TargetType entityType) {
		
		// An edit comparison needs both sides, so a null on either side fails here with a
		// NullPointerException before any provider is created.
		Objects.requireNonNull(originalObject);
		Objects.requireNonNull(changedObject);
		
		ActivityProvider activityProvider = ActivityProviderFactory.createActivityProvider(entityType);
		
		ObjectCompareInput objectCompareInput = new ObjectCompareInput(changedObject.getClass(),
																	   originalObject, changedObject, userKey, timestamp);
		ObjectCompareResult compareResult = FieldChangeItemUtils.compare(objectCompareInput);
		
		if (compareResult.containsChanges()) {
	        Activity activity = activityProvider.createActivity(ActivityType.ENTITY_EDITED, originalObject,
	                                                            changedObject, userKey, timestamp);
	        
			enhanceActivityWithCompareResult(activity, compareResult);
			
			return activity;
		} 
		
		return null;
	}
}
