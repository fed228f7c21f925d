/*
 * Guice binding annotation placed on parameters to select a specific injected binding by this
 * marker.
 */
package com.valbetra.activityfeed.server.model;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BindingAnnotation
@Target({ ElementType.PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
public @interface QueueNotification {

}
