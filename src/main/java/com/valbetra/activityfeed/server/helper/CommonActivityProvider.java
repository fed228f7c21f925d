/*
 * Activity provider for entities that need no extra fields: postCreateActivity leaves the activity
 * exactly as the base provider built it.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;

public class CommonActivityProvider extends BaseActivityProvider {

    @Override
    protected void postCreateActivity(Activity activity, ActivityAuditableEntity originalObject, 
                                      ActivityAuditableEntity changedObject) {
    }
}
