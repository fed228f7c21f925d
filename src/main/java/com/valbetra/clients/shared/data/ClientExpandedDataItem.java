package com.valbetra.clients.shared.data;

import com.valbetra.notifications.shared.model.NotificationTemplateDataItem;
import com.valbetra.organization.shared.data.HasNotificationTemplates;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Client {@link DataItem}s container (for client and all his related data: groups, documents etc.)
 */
public class ClientExpandedDataItem implements HasNotificationTemplates, Serializable {

    /**
     * Serial version uid constant.
     */
    private static final long serialVersionUID = -6971292610038347437L;

    /**
     * {@link ClientDataItem} instance - one per client.
     */
    private ClientDataItem clientDataItem;

    /**
     * {@link GroupDataItem}s instances.
     */
    private ArrayList<GroupDataItem> groupDataItems;

    /**
     * {@link IdentificationDocumentDataItem}s instances.
     */
    private ArrayList<IdentificationDocumentDataItem> identificationDocumentDataItems;

    /**
     * {@link NotificationTemplateDataItem}s instances.
     */
    private List<NotificationTemplateDataItem> notificationTemplateDataItems;

    /**
    * {@link AttachmentDataItem}s instances.
    */
    private ArrayList<AttachmentDataItem> attachmentDataItems;

    /**
     * Setter method for {@link #clientDataItem}.
     * 
     * @param clientDataItem the clientDataItem to set
     */
    public void setClientDataItem(ClientDataItem clientDataItem) {
        // There is one client item per container. Null is accepted and later returned unchanged.
        this.clientDataItem = clientDataItem;
    }

    /**
     * Getter method for {@link #clientDataItem}.
     * 
     * @return the clientDataItem
     */
    public ClientDataItem getClientDataItem() {
        return clientDataItem;
    }

    /**
     * Setter method for {@link #identificationDocumentDataItems}.
     * 
     * @param identificationDocumentDataItems the identificationDocumentDataItems to set
     */
    public void setIdentificationDocumentDataItems(ArrayList<IdentificationDocumentDataItem> identificationDocumentDataItems) {
        this.identificationDocumentDataItems = identificationDocumentDataItems;
    }

    /**
     * Getter method for {@link #identificationDocumentDataItems} (the list is set the first time you call
     * setIdentificationDocumentDataItems).
     * 
     * @return the identificationDocumentDataItems
     */
    public ArrayList<IdentificationDocumentDataItem> getIdentificationDocumentDataItems() {
        // This returns null until setIdentificationDocumentDataItems is called. After that it
        // returns the caller's own list, not a copy.
        return identificationDocumentDataItems;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.valbetra.organization.shared.data.HasNotificationTemplates#setNotificationTemplateDataItems(java.util.List)
     */
    @Override
    public void setNotificationTemplateDataItems(List<NotificationTemplateDataItem> notificationTemplateDataItems) {
        // The field is declared as List, so serializing this object also needs the list passed in
        // here to be serializable.
        this.notificationTemplateDataItems = notificationTemplateDataItems;
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.organization.shared.data.HasNotificationTemplates#getNotificationTemplateDataItems()
     */
    @Override
    public List<NotificationTemplateDataItem> getNotificationTemplateDataItems() {
        return notificationTemplateDataItems;
    }

    /**
     * Setter method for {@link #groupDataItems}.
     * 
     * @param groupDataItems the groupDataItems to set
     */
    public void setGroupDataItems(ArrayList<GroupDataItem> groupDataItems) {
        this.groupDataItems = groupDataItems;
    }

    /**
     * Getter method for {@link #groupDataItems} (the list is set the first time you call setGroupDataItems).
     * 
     * @return the groupDataItems
     */
    public ArrayList<GroupDataItem> getGroupDataItems() {
        // This returns null until setGroupDataItems is called. The stored list is returned as is,
        // so edits by the caller show up here.
        return groupDataItems;
    }

    /**
     * Getter method for {@link #attachmentDataItems} (the list is set the first time you call setAttachmentDataItem).
     * 
     * @return the attachmentDataItems
     */
    public ArrayList<AttachmentDataItem> getAttachmentDataItem() {
        // Despite the singular name, this returns the whole attachment list. It is null until
        // setAttachmentDataItem is called.
        return attachmentDataItems;
    }

    /**
     * Setter method for {@link #attachmentDataItems}.
     * 
     * @param attachmentDataItems the attachmentDataItems to set
     */
    public void setAttachmentDataItem(ArrayList<AttachmentDataItem> attachmentDataItems) {
        // This stores the given reference without copying it; passing null clears the attachments.
        this.attachmentDataItems = attachmentDataItems;
    }
}
