/*
 * Contract for the create, delete and edit builders that the factory hands out: each turns the two
 * entity states, annotation data, user key, timestamp and entity type into an activity.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.util.Date;

public interface IsCreateActivityForChange {

    Activity createActivityForChange(ActivityAuditableEntity originalObject, ActivityAuditableEntity changedObject,
                                     CaptureChangesAnnotationData annotationData, String userKey, 
                                     Date timestamp, GenericTransactionTarget.TargetType entityType);
}
