package com.valbetra.activityfeed.server.model;

import java.util.Date;

/**
 * The input of a comparison of two states of an object: the class that holds the annotated fields, the two states and, for
 * the activities found, the user that made the change and its time.
 */
public class ObjectCompareInput {

    private Class<?> objectClass;
    private Object originalObject;
    private Object changedObject;
    private String userKey;
    private Date timestamp;

    public ObjectCompareInput(Class<?> objectClass, Object originalObject, Object changedObject) {
        this(objectClass, originalObject, changedObject, null, null);
    }

    public ObjectCompareInput(Class<?> objectClass, Object originalObject, Object changedObject, String userKey,
            Date timestamp) {
        this.objectClass = objectClass;
        this.originalObject = originalObject;
        this.changedObject = changedObject;
        this.userKey = userKey;
        this.timestamp = timestamp;
    }

    public Class<?> getObjectClass() {
        return objectClass;
    }

    public Object getOriginalObject() {
        return originalObject;
    }

    public Object getChangedObject() {
        return changedObject;
    }

    public String getUserKey() {
        return userKey;
    }

    public Date getTimestamp() {
        return timestamp;
    }
}
