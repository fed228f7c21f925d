package com.valbetra.organization.shared.data;

import com.valbetra.notifications.shared.model.NotificationTemplateDataItem;

import java.util.List;

/**
 * Interface to be implemented by data items when they allow to be mapped to a list
 * of {@link NotificationTemplateDataItem} instances
 * 
 */
public interface HasNotificationTemplates {

    /**
     * Implementers set here their notification templates
     * 
     * @param notificationTemplateDataItems
     */
    void setNotificationTemplateDataItems(
            List<NotificationTemplateDataItem> notificationTemplateDataItems);

    /**
     * Implementers retrieve here their notification templates
     */
    List<NotificationTemplateDataItem> getNotificationTemplateDataItems();
}
