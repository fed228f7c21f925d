package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.server.model.ObjectCompareResult;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.core.server.helper.BeanUtils;
import com.valbetra.core.shared.helper.CollectionUtils;

import java.lang.reflect.Field;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseCreateActivityForChange implements IsCreateActivityForChange {

    private static final Logger LOGGER = LoggerFactory.getLogger(BaseCreateActivityForChange.class);

    /**
     * Copies the field changes and child activities from the comparison, then points each child
     * back to this activity as its parent. A null or empty child list skips the loop.
     */
    protected void enhanceActivityWithCompareResult(Activity activity, ObjectCompareResult compareResult) {

        activity.setFieldChanges(compareResult.getFieldChangeItems());
        activity.setActivityChanges(compareResult.getActivityChanges());

        if (!CollectionUtils.isEmpty(activity.getActivityChanges())) {
            for (Activity activityChange : activity.getActivityChanges()) {
                activityChange.setParent(activity);
            }
        }

    }

    /**
     * Creates an empty instance of the auditable object and set the auditable fields to null.
     *
     *
     * @param auditableObject
     *            the auditable object.
     *
     * @return the object with empty auditable fields.
     */
    protected Object createEmptyObject(Object auditableObject) {
        Object emptyOriginalObject = null;

        try {
            // Needs an accessible no-argument constructor. A failure is logged and rethrown
            // unchecked, so callers never get a null object back.
            emptyOriginalObject = auditableObject.getClass().newInstance();
            setAuditableFieldsToNull(emptyOriginalObject);
        } catch (IllegalAccessException | InstantiationException e) {
            LOGGER.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }

        return emptyOriginalObject;
    }

    /**
     * Sets all fields of the auditable class to null.
     *
     * @param object
     *            the object.
     *
     * @throws IllegalArgumentException
     *             if the fields could not be accessed.
     */
    private void setAuditableFieldsToNull(Object object) throws IllegalArgumentException {
        // getDeclaredFields returns only fields declared on the runtime class itself. Annotated
        // fields inherited from superclasses keep their constructor values.
        Field[] fields = object.getClass().getDeclaredFields();

        for (Field field : fields) {
            CaptureChanges captureChangesAnnotation = field.getAnnotation(CaptureChanges.class);
            CaptureActivity captureActivity = field.getAnnotation(CaptureActivity.class);

            // Only fields annotated with CaptureChanges or CaptureActivity are cleared.
            // Unannotated fields keep their constructor values.
            if (captureChangesAnnotation != null || captureActivity != null) {
                BeanUtils.setFieldValue(object, field, null);
            }
        }
    }
}
