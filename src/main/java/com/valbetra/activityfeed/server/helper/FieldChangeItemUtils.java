package com.valbetra.activityfeed.server.helper;

import com.google.gson.Gson;
import com.google.common.collect.Sets;
import com.valbetra.activityfeed.server.model.ObjectCompareInput;
import com.valbetra.activityfeed.server.model.ObjectCompareResult;
import com.valbetra.activityfeed.shared.helper.AuditableEntityHelper;
import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.activityfeed.shared.model.FieldAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeItem;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.activityfeed.shared.model.FieldChangeType;
import com.valbetra.core.server.helper.BeanUtils;
import com.valbetra.core.server.helper.DateUtils;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.DelimiterStringBuilder;
import com.valbetra.core.shared.helper.StringJoiner;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.DateFormatType;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.loans.shared.model.CustomRepaymentsSchedule;
import com.valbetra.organization.shared.model.NonWorkingDay;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Allows capturing changes on business objects based on annotations
 */
public class FieldChangeItemUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(FieldChangeItemUtils.class);

    /**
     * Keyed by the toString of each FieldChangeName so that
     * fieldNameRequiresMergingToParentActivity can be called with a plain string.
     */
    private static Set<String> REQUIRE_MERGING_TO_PARENT_ACTIVITY = Sets.newHashSet(
            FieldChangeName.OVERDRAFT_INTEREST_RATE_SETTINGS.toString(),
            FieldChangeName.INTEREST_RATE_SETTINGS.toString(),
            FieldChangeName.TRANSACTION_DETAILS.toString(),
            FieldChangeName.FUNDER_INTEREST_COMMISSION.toString(),
            FieldChangeName.ORGANIZATION_INTEREST_COMMISSION.toString(),
            FieldChangeName.AMORTIZATION_INTERVAL_SETTINGS.toString());

    /**
     * Returns the field change items between two instances of a class. The first parameter is the class that holds the fields for which
     * you need to capture changes, the second and third parameters are the objects to be compared.
     * 
     * @param objectClass
     *            the class that holds the fields for which you need to capture changes
     * @param originalObject
     *            an instance of objectClass
     * @param changedObject
     *            an instance of objectClass
     */
    public static List<FieldChangeItem> getChanges(Class objectClass, Object originalObject,
            Object changedObject) {
        // This input carries no user key or timestamp, and only the field change items are
        // returned. Activities found along the way are discarded.
        ObjectCompareInput compareInput = new ObjectCompareInput(objectClass, originalObject,
                changedObject);
        ObjectCompareResult compareResult = compare(compareInput);
        return compareResult.getFieldChangeItems();
    }

    /**
     * Will compare and return a result depending on the passed input
     * 
     * @param input
     * @return
     */
    public static ObjectCompareResult compare(ObjectCompareInput input) {
        ObjectCompareResult result = new ObjectCompareResult();
        // Both lists are filled in place by addChanges and then handed to the result.
        List<Activity> activityChanges = new ArrayList<Activity>();
        List<FieldChangeItem> changeItems = new ArrayList<FieldChangeItem>();

        FieldChangeItemUtils.addChanges(input, activityChanges, changeItems);

        result.setActivityChanges(activityChanges);
        result.setFieldChangeItems(changeItems);

        return result;
    }

    /**
     * @param input
     *            the class and the objects to be compared, the user key and the timestamp
     * @param activityChanges
     *            the list to which the found activities are added
     * @param changeItems
     *            the list to which the found field change items are added
     */
    private static void addChanges(ObjectCompareInput input, List<Activity> activityChanges,
            List<FieldChangeItem> changeItems) {
        FieldChangeItemUtils.addChanges(input.getObjectClass(), input.getOriginalObject(),
                input.getChangedObject(), activityChanges, changeItems, input.getUserKey(),
                input.getTimestamp());
    }

    /**
     * @param objectClass
     *            the class that holds the annotated fields and methods
     * @param originalObject
     *            the original state of the object
     * @param newObject
     *            the new state of the object
     * @param activityChanges
     *            the list to which the found activities are added
     * @param changeItems
     *            the list to which the found field change items are added
     * @param userKey
     *            the key of the user that performed the activity
     * @param timestamp
     *            the moment in time when the activity happens
     */
    private static void addChanges(Class<?> objectClass, Object originalObject, Object newObject,
            List<Activity> activityChanges, List<FieldChangeItem> changeItems, String userKey,
            Date timestamp) {
        // Method changes are collected before field changes, so their items and activities come
        // first in the result lists.
        FieldChangeItemUtils.addMethodChanges(objectClass, originalObject, newObject, changeItems,
                activityChanges, userKey, timestamp);
        FieldChangeItemUtils.addFieldChanges(objectClass, originalObject, newObject, changeItems,
                activityChanges, userKey, timestamp);
    }

    /**
     * Finds the activity auditable entity from a list that are the same for audit as a given activity auditable entity instance
     * 
     * @param list
     * @param entity
     * @return the first activity auditable entity from a list that are the same for audit as a given activity auditable entity instance
     *         or null if no such entity is found
     */
    private static ActivityAuditableEntity findInList(List<ActivityAuditableEntity> list,
            ActivityAuditableEntity entity) {
        ActivityAuditableEntity activityAuditableEntity = null;
        // A null or empty list returns null, the same as finding no match.
        if (list == null || list.isEmpty()) {
            // Avoid NPE when comparing nulls
            activityAuditableEntity = null;
        } else {
            for (ActivityAuditableEntity value : list) {
                if (AuditableEntityHelper.equalsForAudit(value, entity)) {
                    activityAuditableEntity = value;
                    break;
                }
            }
        }
        return activityAuditableEntity;
    }

    /**
     * Finds the field auditable entity from a list that are the same for audit as a given field auditable entity instance
     * 
     * @param list
     * @param entity
     * @return the first field auditable entity from a list that are the same for audit as a given field auditable entity instance
     *         or null if no such entity is found
     */
    private static FieldAuditableEntity findInList(List<FieldAuditableEntity> list,
            FieldAuditableEntity entity) {
        FieldAuditableEntity fieldAuditableEntity = null;
        // A null or empty list returns null, the same as finding no match.
        if (list == null || list.isEmpty()) {
            // Avoid NPE when comparing nulls
            fieldAuditableEntity = null;
        } else {
            for (FieldAuditableEntity value : list) {
                if (AuditableEntityHelper.equalsForAudit(value, entity)) {
                    fieldAuditableEntity = value;
                    break;
                }
            }
        }
        return fieldAuditableEntity;
    }

    /**
     * Iterates through all fields of a class and tries to find the identifiable fields (identified by the @CaptureChanges and
     * the @CaptureActivity annotations). Updates the passed diff lists with the changes on the identifiable fields by comparing the
     * available states of the fields (one or more of them might be null).
     */
    private static void addFieldChanges(Class objectClass, Object originalObject,
            Object changedObject, List<FieldChangeItem> changes, List<Activity> activities,
            String userKey, Date timestamp) {
        List<Field> fields = BeanUtils.getAllFields(objectClass);
        for (Field field : fields) {
            // Needed so field.get can read private fields.
            field.setAccessible(true);
            Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
            if (declaredAnnotations == null || declaredAnnotations.length == 0) {
                continue;
            }

            for (Annotation annotation : declaredAnnotations) {
                if (annotation instanceof CaptureChanges) {
                    CaptureChanges myAnnotation = (CaptureChanges) annotation;
                    FieldChangeName fieldChangeName = myAnnotation.field();
                    FieldChangeType type = fieldChangeName.getType();

                    List<FieldChangeItem> fieldChanges = null;
                    try {
                        Object originalValue = originalObject == null ? null
                                : field.get(originalObject);
                        Object newValue = changedObject == null ? null : field.get(changedObject);
                        fieldChanges = FieldChangeItemUtils.getFieldChangeItems(fieldChangeName,
                                myAnnotation.dynamicFieldName(), type, originalValue, newValue);
                    } catch (Exception e) {
                        // A failure is logged and only this annotation is skipped. The remaining
                        // annotations and fields are still processed.
                        LOGGER.error(ExceptionUtils.getStackTrace(e));
                    }
                    // getFieldChangeItems returns null when nothing changed, and the entity
                    // branches may return an empty list.
                    if (!CollectionUtils.isEmpty(fieldChanges)) {
                        changes.addAll(fieldChanges);
                    }
                } else if (annotation instanceof CaptureActivity && activities != null) {
                    CaptureActivity myAnnotation = (CaptureActivity) annotation;
                    FieldChangeName fieldChangeName = myAnnotation.field();
                    try {
                        Object originalValue = originalObject == null ? null
                                : field.get(originalObject);
                        Object newValue = changedObject == null ? null : field.get(changedObject);
                        CaptureChangesAnnotationData annotationData = CaptureChangesAnnotationData.createInstance(
                                fieldChangeName, myAnnotation.logFieldsValuesOnCreate(),
                                myAnnotation.logFieldsValuesOnDelete());
                        activities.addAll(FieldChangeItemUtils.getActivitiesForAuditableEntities(
                                originalValue, newValue, annotationData, userKey, timestamp));
                    } catch (Exception e) {
                        // If building the activities fails, none of them are added for this
                        // annotation, since addAll runs only after the whole list is built.
                        LOGGER.error(ExceptionUtils.getStackTrace(e));
                    }
                }
            }
        }

    }

    /**
     * Creates the activity describing the creation, edit or deletion of an activity auditable entity.
     * 
     * @param originalObject
     *            : the first activity auditable entity
     * @param changedObject
     *            : the second activity auditable entity
     * @return Activity: the activity instance fed with changes and activity name yielded if needed, or null if there was no change
     */
    private static Activity getActivity(ActivityAuditableEntity originalObject,
            ActivityAuditableEntity changedObject,
            CaptureChangesAnnotationData captureChangesAnnotationData, String userKey,
            Date timestamp) {
        Activity activity = null;
        // The entity type is taken from the original entity when there is one, otherwise from the
        // new one.
        GenericTransactionTarget.TargetType entityType = getEntityType(originalObject, changedObject);

        ActivityType activityType = getActivityType(originalObject, changedObject);

        // Both entities null gives no activity type and therefore no activity.
        if (activityType != null) {
            // factory to get an IsCreateActivityForChange instance
            IsCreateActivityForChange createActivityForChange = CreateActivityForChangeFactory.create(activityType);
            activity = createActivityForChange.createActivityForChange(originalObject,
                    changedObject, captureChangesAnnotationData, userKey, timestamp, entityType);

            if (activity != null) {

                // Renaming applies only to names in REQUIRE_MERGING_TO_PARENT_ACTIVITY. It sets
                // each field change's detail name and each nested activity's field change name to
                // this parent name.
                enhanceChangesWhenMergeToParent(captureChangesAnnotationData.getFieldChangeName(),
                        activity.getFieldChanges(), activity.getActivityChanges());
                activity.setFieldChangeName(captureChangesAnnotationData.getFieldChangeName());
            }
        }

        return activity;
    }

    /**
     * Get the entity type of a given activity auditable entity among several entity types
     * 
     * @param originalObject
     *            candidate activity auditable entity
     * @param changedObject
     *            other candidate activity auditable entity
     * @return the entity type found among original and changed objects (if any)
     */
    private static GenericTransactionTarget.TargetType getEntityType(ActivityAuditableEntity originalObject,
            ActivityAuditableEntity changedObject) {
        GenericTransactionTarget.TargetType entityType = null;
        if (originalObject != null) {
            entityType = originalObject.getEntityType();
        } else if (changedObject != null) {
            entityType = changedObject.getEntityType();
        }
        return entityType;
    }

    /**
     * Get the activity type among several activity types depending on the nullity of the related values
     * 
     * @param originalObject
     *            candidate activity auditable entity
     * @param changedObject
     *            other candidate activity auditable entity
     */
    private static ActivityType getActivityType(ActivityAuditableEntity originalObject,
            ActivityAuditableEntity changedObject) {
        ActivityType activityType = null;
        if (originalObject != null && changedObject != null) {
            // entity being edited
            activityType = ActivityType.ENTITY_EDITED;
        } else if (originalObject == null && changedObject != null) {
            // entity being created
            activityType = ActivityType.ENTITY_CREATED;
        } else if (originalObject != null && changedObject == null) {
            // entity being deleted
            activityType = ActivityType.ENTITY_DELETED;
        }
        return activityType;
    }

    /**
     * 
     * when fieldName requires to be merged to a parent activity this method will re assign the correct field names
     * 
     * @param fieldChangeName
     * @param changedItems
     * @param activityChanges
     */
    private static void enhanceChangesWhenMergeToParent(FieldChangeName fieldChangeName,
            List<FieldChangeItem> changedItems, List<Activity> activityChanges) {
        if (fieldNameRequiresMergingToParentActivity(fieldChangeName.toString())) {
            if (!CollectionUtils.isEmpty(changedItems)) {
                for (FieldChangeItem item : changedItems) {
                    item.setFieldDetailName(fieldChangeName.toString());
                }
            }

            if (!CollectionUtils.isEmpty(activityChanges)) {
                for (Activity activityChange : activityChanges) {
                    activityChange.setFieldChangeName(fieldChangeName);
                }
            }
        }
    }

    /**
     * when activity <code>fieldChangeName</code> is included in the list of fields to be merged
     * to parent activity
     * 
     * @param fieldChangeName
     * @return
     */
    public static boolean fieldNameRequiresMergingToParentActivity(String fieldChangeName) {
        // The argument must match the enum's toString form, e.g. the value of
        // FieldChangeName.TRANSACTION_DETAILS.toString().
        return REQUIRE_MERGING_TO_PARENT_ACTIVITY.contains(fieldChangeName);
    }

    /**
     * Builds the activities for a single activity auditable entity or a list of them, depending on the type of the field change name.
     * 
     * @param originalObject
     * @param changedObject
     * @param captureChangesAnnotationData
     * @param userKey
     * @param timestamp
     * @return activities that were found
     */
    private static List<Activity> getActivitiesForAuditableEntities(Object originalObject,
            Object changedObject, CaptureChangesAnnotationData captureChangesAnnotationData,
            String userKey, Date timestamp) {
        List<Activity> resultActivities = new ArrayList<Activity>();
        Activity activity = null;
        FieldChangeName fieldChangeName = captureChangesAnnotationData.getFieldChangeName();

        // Field change names of any other type yield an empty list.
        switch (fieldChangeName.getType()) {
        case ACTIVITY_AUDITABLE_ENTITY:
            // Handle ActivityAuditableEntity objects
            activity = getActivity((ActivityAuditableEntity) originalObject,
                    (ActivityAuditableEntity) changedObject, captureChangesAnnotationData, userKey,
                    timestamp);
            if (activity != null) {
                resultActivities.add(activity);
            }
            break;
        case LIST_ACTIVITY_AUDITABLE_ENTITY:
            // Handle lists of ActivityAuditableEntity objects
            List<ActivityAuditableEntity> originalList = originalObject != null
                    ? (List<ActivityAuditableEntity>) originalObject
                    : new ArrayList<ActivityAuditableEntity>();
            List<ActivityAuditableEntity> newList = changedObject != null
                    ? (List<ActivityAuditableEntity>) changedObject
                    : new ArrayList<ActivityAuditableEntity>();

            // Entities that may have been edited or deleted must appear at least one time
            // in originalList.
            // Entities that have been edited must also appear at least one time in newList.
            // Entities that have been added must be in newList only.
            // The order in the original and new lists may be different.
            //
            // We iterate over originalList to find entities that have been edited or deleted, we then call
            // getActivity to determine whether they were indeed modified.
            for (ActivityAuditableEntity oldValue : originalList) {
                // Pairing follows the same rules as for field auditable lists: first audit-equal
                // match wins and order is ignored.
                ActivityAuditableEntity newValue = findInList(newList, oldValue);
                if (newValue != null) {
                    // An entity that has been edited is present in both original and new lists.
                    activity = getActivity(oldValue, newValue, captureChangesAnnotationData,
                            userKey, timestamp);
                } else {
                    // An entity that has been removed is in original list but not the new one
                    activity = getActivity(oldValue, null, captureChangesAnnotationData, userKey,
                            timestamp);
                }
                if (activity != null) {
                    resultActivities.add(activity);
                }
            }
            // We iterate over newList to find entities that have been created.
            for (ActivityAuditableEntity newValue : newList) {
                if (findInList(originalList, newValue) == null) {
                    activity = getActivity(null, newValue, captureChangesAnnotationData, userKey,
                            timestamp);
                    resultActivities.add(activity);
                }
            }
            break;
        default:
            break;
        }
        return resultActivities;
    }

    /**
     *
     * Depending on the entities, this method will return a field change item that reflects these entities being created, replaced or
     * deleted, or null if the entity names are the same.
     *
     * @param field
     * @param dynamicFieldName
     * @param originalObject
     * @param changedObject
     * @return
     */
    private static FieldChangeItem getFieldChangeItem(FieldChangeName field, boolean dynamicFieldName,
            FieldAuditableEntity originalObject, FieldAuditableEntity changedObject) {
        FieldChangeItem fieldChangeItem = null;
        FieldAuditableEntity referencedEntity = null;
        if (originalObject != null && changedObject != null) {
            // Entities matched for audit are compared only by entity name, and case-sensitively.
            // Equal names give no item, even if other properties differ.
            if (!originalObject.getEntityName().equals(changedObject.getEntityName())) {
                // The entity have been replaced by another entity
                fieldChangeItem = new FieldChangeItem(field, originalObject.getEntityName(),
                        changedObject.getEntityName());
                referencedEntity = originalObject;
            }
        } else if (originalObject != null && changedObject == null) {
            // We removed the entity
            fieldChangeItem = new FieldChangeItem(field, originalObject.getEntityName(), null);
            referencedEntity = originalObject;
        } else if (originalObject == null && changedObject != null) {
            // The entity is new
            fieldChangeItem = new FieldChangeItem(field, null, changedObject.getEntityName());
            referencedEntity = changedObject;
        }
        // not all FieldChangeItem objects are dynamic so we use the possibility
        // to set these dynamic parameters (dynamic name and dynamic key) only when we have
        // dynamicFieldName set to true
        if (fieldChangeItem != null && referencedEntity != null && dynamicFieldName) {
            fieldChangeItem.setFieldDetailName(referencedEntity.getDynamicFieldNameKey());
            fieldChangeItem.setFieldDetailKey(referencedEntity.getDynamicFieldKey());
        }
        return fieldChangeItem;
    }

    /**
     * Get a list of field change item objects among several tasks depending on the type of objects being manipulated.
     *
     * @param field
     * @param dynamicFieldName
     * @param originalObject
     * @param changedObject
     * @return
     */
    private static List<FieldChangeItem> getFieldChangeItemsForAuditableEntities(
            FieldChangeName field, boolean dynamicFieldName, Object originalObject, Object changedObject) {

        List<FieldChangeItem> changeItems = new ArrayList<FieldChangeItem>();

        FieldChangeItem fieldChangeItem = null;
        switch (field.getType()) {
        case FIELD_AUDITABLE_ENTITY:
            // Handle FieldAuditableEntity objects
            fieldChangeItem = getFieldChangeItem(field, dynamicFieldName,
                    (FieldAuditableEntity) originalObject, (FieldAuditableEntity) changedObject);

            if (fieldChangeItem != null) {
                changeItems.add(fieldChangeItem);
            }
            break;
        case LIST_FIELD_AUDITABLE_ENTITY:
            // Handle lists of FieldAuditableEntity objects
            List<FieldAuditableEntity> originalList = originalObject != null
                    ? (List<FieldAuditableEntity>) originalObject
                    : new ArrayList<FieldAuditableEntity>();
            List<FieldAuditableEntity> newList = changedObject != null
                    ? (List<FieldAuditableEntity>) changedObject
                    : new ArrayList<FieldAuditableEntity>();
            // Entities that may have been edited or deleted must appear at least one time
            // in originalList.
            // Entities that have been edited must also appear at least one time in newList.
            // Entities that have been added must be in newList only.
            // The order in the original and new lists may be different.
            // We iterate over originalList to determine whether some entities have been either
            // edited or deleted. Otherwise, they are ignored.
            for (FieldAuditableEntity oldValue : originalList) {
                // Entries are paired by equalsForAudit with the first match winning, so list order
                // does not matter. Each entry scans the other list, so the cost grows with the
                // product of the list sizes. Two audit-equal entries in the original list both
                // pair with the same new entry.
                FieldAuditableEntity newValue = findInList(newList, oldValue);
                if (newValue != null) {
                    // The entity is in both lists,
                    // it means this is just an update
                    fieldChangeItem = getFieldChangeItem(field, dynamicFieldName, oldValue,
                            newValue);
                } else {
                    // We removed the field auditable entity from the list
                    fieldChangeItem = getFieldChangeItem(field, dynamicFieldName, oldValue, null);
                }
                if (fieldChangeItem != null) {
                    changeItems.add(fieldChangeItem);
                }
            }
            // We iterate over newList to detect whether some entities have been created or not.
            for (FieldAuditableEntity newValue : newList) {
                // Entries with no audit-equal match in the original list are reported as created.
                if (findInList(originalList, newValue) == null) {
                    // It's just a creation
                    fieldChangeItem = getFieldChangeItem(field, dynamicFieldName, null, newValue);
                    // No null check is needed, because with only a new entity getFieldChangeItem
                    // always builds an item.
                    changeItems.add(fieldChangeItem);
                }
            }
            break;
        default:
            break;
        }

        return changeItems;
    }

    /**
     * Traverses the methods of the passed class and invokes them for extracting the values of the fields and the annotations associated with
     * them. If the found annotation is the @CaptureChanges it will yield a diff and update the passed diff list, if it is the
     * 
     * @CaptureActivity it will update the passed activities list.
     */
    private static void addMethodChanges(Class objectClass, Object originalObject,
            Object changedObject, List<FieldChangeItem> changes, List<Activity> activities,
            String userKey, Date timestamp) {
        // getDeclaredMethods returns only the methods declared on objectClass itself, not
        // inherited ones, while fields come from BeanUtils.getAllFields. Annotated methods are
        // invoked with no arguments and without setAccessible, so they must be accessible
        // no-argument getters. Otherwise invoke throws, and the exception is logged and that
        // annotation skipped.
        Method[] declaredMethods = objectClass.getDeclaredMethods();
        for (Method method : declaredMethods) {
            Annotation[] declaredAnnotations = method.getDeclaredAnnotations();
            if (declaredAnnotations == null || declaredAnnotations.length == 0) {
                continue;
            }

            for (Annotation annotation : declaredAnnotations) {
                if (annotation instanceof CaptureChanges) {
                    CaptureChanges myAnnotation = (CaptureChanges) annotation;
                    FieldChangeName field = myAnnotation.field();
                    FieldChangeType type = field.getType();
                    List<FieldChangeItem> fieldChanges = null;
                    try {
                        Object originalValue = originalObject == null ? null
                                : method.invoke(originalObject);
                        Object newValue = changedObject == null ? null
                                : method.invoke(changedObject);
                        // dynamicFieldName is always false for methods; the annotation's own
                        // setting is not read here.
                        fieldChanges = FieldChangeItemUtils.getFieldChangeItems(field, false, type,
                                originalValue, newValue);
                    } catch (Exception e) {
                        LOGGER.error(ExceptionUtils.getStackTrace(e));
                    }
                    // Only null is tested here; an empty list simply adds nothing.
                    if (fieldChanges != null) {
                        changes.addAll(fieldChanges);
                    }
                } else if (annotation instanceof CaptureActivity && activities != null) {
                    CaptureActivity myAnnotation = (CaptureActivity) annotation;
                    FieldChangeName fieldChangeName = myAnnotation.field();
                    try {
                        Object originalValue = originalObject == null ? null
                                : method.invoke(originalObject);
                        Object newValue = changedObject == null ? null
                                : method.invoke(changedObject);
                        CaptureChangesAnnotationData annotationData = CaptureChangesAnnotationData.createInstance(
                                fieldChangeName, myAnnotation.logFieldsValuesOnCreate(),
                                myAnnotation.logFieldsValuesOnDelete());
                        activities.addAll(FieldChangeItemUtils.getActivitiesForAuditableEntities(
                                originalValue, newValue, annotationData, userKey, timestamp));
                    } catch (Exception e) {
                        LOGGER.error(ExceptionUtils.getStackTrace(e));
                    }
                }
            }
        }
    }

    /**
     * 
     * Returns the list of field change items after comparing the original with the new value, or null if nothing changed.
     * 
     * @param field
     * @param dynamicFieldName
     * @param type
     * @param originalValue
     * @param newValue
     * @return
     */
    @SuppressWarnings("unchecked")
    private static List<FieldChangeItem> getFieldChangeItems(FieldChangeName field,
            boolean dynamicFieldName, FieldChangeType type, Object originalValue, Object newValue)
            {
        List<FieldChangeItem> changeItems = new ArrayList<FieldChangeItem>();

        boolean change = false;

        // Returns null rather than an empty list when nothing changed. Callers test for null, and
        // some also test for empty.
        if (originalValue == null && newValue == null) {
            // no change to null fields
            return null;
        }

        // change records that both values are non-null, which fieldValuesAreTheSame needs before
        // it trims them.
        if (originalValue != null && newValue != null) {
            // check if change only on non null values.
            change = true;
        }

        // The item is built before the switch but is discarded on every early return.
        FieldChangeItem fieldChange = new FieldChangeItem(field);

        String newStringValue = null;
        String oldStringValue = null;

        switch (type) {
        case FIELD_AUDITABLE_ENTITY:
        case LIST_FIELD_AUDITABLE_ENTITY:
            // Entity types bypass the string comparison below and may return an empty list.
            return getFieldChangeItemsForAuditableEntities(field, dynamicFieldName, originalValue,
                    newValue);

        case ENUM:
            oldStringValue = originalValue == null ? null : originalValue.toString();
            newStringValue = newValue == null ? null : newValue.toString();
            break;

        case DATE:
            // Dates are compared as epoch milliseconds, so a difference of one millisecond is
            // recorded as a change. The stored values are millisecond counts, not formatted dates.
            oldStringValue = (originalValue == null ? null
                    : Long.toString(((Date) originalValue).getTime()));
            newStringValue = (newValue == null ? null : Long.toString(((Date) newValue).getTime()));
            break;
        case DECIMAL:
            // Decimals are compared by their plain string after stripping trailing zeros, so scale
            // alone never counts as a change. For example, 2.500 and 2.5 both give "2.5", and 1E+2
            // gives "100".
            BigDecimal originalBDValue = (BigDecimal) originalValue;
            BigDecimal newlBDValue = (BigDecimal) newValue;
            // since BigDecimalUtils have null safety we can safely change null with 0 to avoid null pointer exception
            if (BigDecimalUtils.isZero(originalBDValue)) {
                originalBDValue = BigDecimal.ZERO;
            }
            if (BigDecimalUtils.isZero(newlBDValue)) {
                newlBDValue = BigDecimal.ZERO;
            }

            // The null test looks at the raw value, not the replaced one, so a missing value still
            // yields a null string whatever isZero reports for null.
            oldStringValue = originalValue == null ? null : originalBDValue.stripTrailingZeros()
                    .toPlainString();
            newStringValue = newValue == null ? null : newlBDValue.stripTrailingZeros()
                    .toPlainString();
            break;

        case INTEGER:
            oldStringValue = originalValue == null ? null : ((Integer) originalValue).toString();
            newStringValue = newValue == null ? null : ((Integer) newValue).toString();
            break;
        case BOOLEAN:
            oldStringValue = originalValue == null ? null : ((Boolean) originalValue).toString();
            newStringValue = newValue == null ? null : ((Boolean) newValue).toString();
            break;

        case LIST_ENUM:
            List<Enum<?>> originalEnumsList;
            List<Enum<?>> newEnumsList;

            // The permissions field holds a Permissions object rather than a list, so its enum
            // values are copied into a list before diffing.
            if (field == FieldChangeName.PERMISSIONS) {
                Permissions originalPermissions = (Permissions) originalValue;
                Permissions newPermissions = (Permissions) newValue;

                originalEnumsList = originalPermissions == null ? new ArrayList<Enum<?>>()
                        : new ArrayList<Enum<?>>(originalPermissions.getPermissions());
                newEnumsList = newPermissions == null ? new ArrayList<Enum<?>>()
                        : new ArrayList<Enum<?>>(newPermissions.getPermissions());
            } else {
                // default
                originalEnumsList = originalValue == null ? new ArrayList<Enum<?>>()
                        : (List<Enum<?>>) originalValue;
                newEnumsList = newValue == null ? new ArrayList<Enum<?>>()
                        : (List<Enum<?>>) newValue;
            }

            List<Enum<?>> addedEnumsList = new ArrayList<Enum<?>>();
            List<Enum<?>> removedEnumsList = new ArrayList<Enum<?>>();

            // Only the difference is stored, not the full lists. For example, old [A, B] and new
            // [B, C] give original value ["A"] and new value ["C"]. Order is ignored and
            // membership uses equals, so an entry repeated in one list and absent from the other
            // is reported once per occurrence.
            for (Enum<?> enumValue : originalEnumsList) {
                if (!newEnumsList.contains(enumValue)) {
                    removedEnumsList.add(enumValue);
                }
            }

            for (Enum<?> enumValue : newEnumsList) {
                if (!originalEnumsList.contains(enumValue)) {
                    addedEnumsList.add(enumValue);
                }
            }

            Gson gson = new Gson();
            oldStringValue = (removedEnumsList.isEmpty() ? null : gson.toJson(removedEnumsList));
            newStringValue = (addedEnumsList.isEmpty() ? null : gson.toJson(addedEnumsList));

            // Clearing change when only one side has entries keeps fieldValuesAreTheSame from
            // trimming a null string. The item is then recorded, because one side is non-empty.
            if (oldStringValue == null && newStringValue == null) {
                // no change actually occurred.
                return null;
            } else if (oldStringValue == null || newStringValue == null) {
                // one of the values is null, so the case-insensitive comparison of non null values does not apply
                change = false;
            }

            break;

        case LIST_INTEGER:
            // Unlike the other list types, a null original list is not replaced by an empty one,
            // hence the null checks in both loops below.
            List<Integer> originalIntegerList = (List<Integer>) originalValue;
            List<Integer> newIntegerList = newValue == null ? new ArrayList<Integer>()
                    : (List<Integer>) newValue;

            List<Integer> addedIntegerList = new ArrayList<Integer>();
            List<Integer> removedIntegerList = new ArrayList<Integer>();

            if (originalIntegerList != null) {
                for (Integer intValue : originalIntegerList) {
                    if (!newIntegerList.contains(intValue)) {
                        removedIntegerList.add(intValue);
                    }
                }
            }

            for (Integer intValue : newIntegerList) {
                if (originalIntegerList == null || !originalIntegerList.contains(intValue)) {
                    addedIntegerList.add(intValue);
                }
            }

            Gson integerGson = new Gson();
            oldStringValue = (removedIntegerList.isEmpty() ? null
                    : integerGson.toJson(removedIntegerList));
            newStringValue = (addedIntegerList.isEmpty() ? null
                    : integerGson.toJson(addedIntegerList));

            if (oldStringValue == null && newStringValue == null) {
                // no change actually occurred.
                return null;
            } else if (oldStringValue == null || newStringValue == null) {
                // one of the values is null, so the case-insensitive comparison of non null values does not apply
                change = false;
            }

            break;

        case LIST_DATE_DTO:
            List<DateDTO> originalDateDTOList = originalValue == null ? new ArrayList<DateDTO>()
                    : (List<DateDTO>) originalValue;
            List<DateDTO> newDateDTOList = newValue == null ? new ArrayList<DateDTO>()
                    : (List<DateDTO>) newValue;

            List<String> addedDateDTOList = new ArrayList<String>();

            List<String> removedDateDTOList = new ArrayList<String>();

            // Membership uses DateDTO equality, but each reported date is formatted with month
            // name and day only. The stored strings therefore carry no year.
            for (DateDTO value : originalDateDTOList) {
                if (!newDateDTOList.contains(value)) {
                    removedDateDTOList.add(DateUtils.formatDate(DateUtils.toDateMidnight(value).toDate(), "MMMMM dd"));
                }
            }

            for (DateDTO value : newDateDTOList) {
                if (!originalDateDTOList.contains(value)) {
                    addedDateDTOList.add(DateUtils.formatDate(DateUtils.toDateMidnight(value).toDate(), "MMMMM dd"));
                }
            }

            Gson dateGson = new Gson();
            oldStringValue = removedDateDTOList.isEmpty() ? null
                    : dateGson.toJson(removedDateDTOList);
            newStringValue = addedDateDTOList.isEmpty() ? null : dateGson.toJson(addedDateDTOList);

            if (oldStringValue == null && newStringValue == null) {
                // no change actually occurred.
                return null;
            } else if (oldStringValue == null || newStringValue == null) {
                // one of the values is null, so the case-insensitive comparison of non null values does not apply
                change = false;
            }

            break;
        case ORDERED_LIST_ENUM:
            switch (field) {
            // Elements are joined in list order, so reordering the same entries alone is recorded
            // as a change.
            case REPAYMENT_ALLOCATION_ORDER:
                oldStringValue = originalValue == null ? null
                : StringJoiner.joinElements((List<Enum>) originalValue, ",");
                newStringValue = newValue == null ? null
                        : StringJoiner.joinElements((List<Enum>) newValue, ",");
                break;

            default:
                break;
            }
            break;
        case ORDERED_LIST_OBJECTS:
            switch (field) {
            // Days are joined in list order, so reordering the same non-working days is recorded
            // as a change.
            case NON_WORKING_DAYS:
                oldStringValue = originalValue == null ? null
                        : FieldChangeItemUtils
                        .joinNonWorkingDayElements((List<NonWorkingDay>) originalValue);
                newStringValue = newValue == null ? null
                        : FieldChangeItemUtils
                        .joinNonWorkingDayElements((List<NonWorkingDay>) newValue);
                break;

            default:
                break;
            }
            break;
        case MAP_ENUM_STRING:
            switch (field) {
            case DATES_FORMATS:
                // Returns a separate item per date format rather than one item for the whole map,
                // and skips the string comparison below.
                return getDateFormatsChanges(originalValue, newValue);
            default:
                break;
            }
            break;

        default:
            // Any other type must hold String values. A different class throws ClassCastException
            // here, which the calling loop logs before skipping that annotation.
            oldStringValue = originalValue == null ? null : (String) originalValue;
            newStringValue = newValue == null ? null : (String) newValue;
        }

        if (fieldValuesAreTheSame(change, oldStringValue, newStringValue)) {
            // no change worth recording
            return null;
        }

        fieldChange.setNewValue(newStringValue);
        fieldChange.setOriginalValue(oldStringValue);
        changeItems.add(fieldChange);
        return changeItems;
    }

    /**
     * Returns the list of field change items after comparing the original with the new date formats map, or null if the maps are
     * missing or have different sizes.
     *
     * @param originalValue
     * @param newValue
     * @return
     */
    private static List<FieldChangeItem> getDateFormatsChanges(Object originalValue, Object newValue) {
        List<FieldChangeItem> changeItems = new ArrayList<FieldChangeItem>();

        Map<DateFormatType, String> oldMap = (Map<DateFormatType, String>) originalValue;
        Map<DateFormatType, String> newMap = (Map<DateFormatType, String>) newValue;

        // A null map or a size difference returns null, so adding or removing a format key is
        // never recorded. Only the DATE_FORMAT and DATE_TIME_FORMAT values are compared.
        if (oldMap == null || newMap == null || oldMap.size() != newMap.size()) {
            // only maps of the same size are compared
            return null;
        }

        String oldDateFormat = oldMap.get(DateFormatType.DATE_FORMAT);
        String newDateFormat = newMap.get(DateFormatType.DATE_FORMAT);

        // Recursing with type STRING applies the trimmed, case-insensitive comparison to each
        // format on its own. If neither format changed, the result is an empty list rather than
        // null.
        List<FieldChangeItem> dateFormatChanges = getFieldChangeItems(FieldChangeName.DATE_FORMAT, false,
                FieldChangeType.STRING, oldDateFormat, newDateFormat);
        if (!CollectionUtils.isEmpty(dateFormatChanges)) {
            changeItems.addAll(dateFormatChanges);
        }

        String oldDateTimeFormat = oldMap.get(DateFormatType.DATE_TIME_FORMAT);
        String newDateTimeFormat = newMap.get(DateFormatType.DATE_TIME_FORMAT);

        List<FieldChangeItem> dateTimeFormatChanges = getFieldChangeItems(FieldChangeName.DATE_TIME_FORMAT, false,
                FieldChangeType.STRING, oldDateTimeFormat, newDateTimeFormat);
        if (!CollectionUtils.isEmpty(dateTimeFormatChanges)) {
            changeItems.addAll(dateTimeFormatChanges);
        }

        return changeItems;
    }

    /**
     * elements must not be null. Null entries are skipped, and each remaining day of week is
     * appended with a comma delimiter.
     */
    public static String joinNonWorkingDayElements(List<NonWorkingDay> elements) {
        DelimiterStringBuilder builder = new DelimiterStringBuilder(",");
        for (NonWorkingDay element : elements) {
            if (element != null) {
                builder.append(element.getDayOfWeek().toString());
            }
        }
        return builder.toString();
    }

    /**
     * Checks if 2 field values as strings differ just by case or surrounding whitespace, or are both empty. If true then no
     * fieldChangeItem should be instantiated because of that
     *
     * @param change
     *            - indicates whether of not none of the 2 values is null
     * @param oldStringValue
     * @param newStringValue
     */
    private static boolean fieldValuesAreTheSame(boolean change, String oldStringValue,
            String newStringValue) {
        // The trim calls need both strings non-null, which is why every list branch clears change
        // whenever only one side has entries. Values that differ only by case or surrounding
        // whitespace count as unchanged, e.g. " Active" and "active". So do two values that
        // StringUtils.isEmpty treats as empty.
        return (change
                && oldStringValue.trim().equalsIgnoreCase(newStringValue.trim()))
                || (StringUtils.isEmpty(oldStringValue) && StringUtils.isEmpty(newStringValue));
    }

    /**
     * Calls compare on the {@link CustomRepaymentsSchedule} passed entities in order to compute the diff to be added to activity
     * stream
     * 
     * @param oldSchedule
     * @param newSchedule
     * @param userKey
     * @param timestamp
     * @return
     */
    public static ObjectCompareResult getScheduleChanges(CustomRepaymentsSchedule oldSchedule,
            CustomRepaymentsSchedule newSchedule, String userKey, Date timestamp) {
        // Passes the user key and timestamp so that activities built from the schedule carry them.
        ObjectCompareInput compareInput = new ObjectCompareInput(CustomRepaymentsSchedule.class,
                oldSchedule, newSchedule, userKey, timestamp);
        return compare(compareInput);
    }

}
