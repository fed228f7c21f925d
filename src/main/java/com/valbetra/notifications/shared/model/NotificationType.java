/*
 * Delivery channels a notification template can use; templates default to SMS.
 */
package com.valbetra.notifications.shared.model;

public enum NotificationType {
	EMAIL, SMS, WEB_HOOK
}
