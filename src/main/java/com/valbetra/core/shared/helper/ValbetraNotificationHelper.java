/*
 * Parses a notices XML string with GWT's XML parser into ValbetraNotification objects and answers
 * queries on such lists. parseXml finds the top-level "notices" element and, for each "notice"
 * child, reads the type and the posting start and end attributes. It collects the notice's "note"
 * messages through getNotificationMessages, and for the RELEASE type it also fills a
 * ValbetraReleaseNotification with a release date and attachments. getLocalizedTitle and
 * getLocalizedBody pick a message by language, and getActiveNotifications keeps the notifications
 * whose posting window includes the current time. The class holds no state; its constants are the
 * exact element and attribute names that are matched.
 */
package com.valbetra.core.shared.helper;

import com.google.gwt.xml.client.DOMException;
import com.google.gwt.xml.client.Document;
import com.google.gwt.xml.client.NamedNodeMap;
import com.google.gwt.xml.client.Node;
import com.google.gwt.xml.client.NodeList;
import com.google.gwt.xml.client.XMLParser;
import com.valbetra.core.client.helpers.DateFormatter;
import com.valbetra.core.shared.model.Language;
import com.valbetra.core.shared.model.ValbetraNotification;
import com.valbetra.core.shared.model.ValbetraNotificationAttachment;
import com.valbetra.core.shared.model.ValbetraNotificationMessage;
import com.valbetra.core.shared.model.ValbetraNotificationType;
import com.valbetra.core.shared.model.ValbetraReleaseNotification;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Helper methods for handling notifications.
 */
public class ValbetraNotificationHelper {

    /**
     * Public; no method in this class reads it.
     */
    public static final Language DEFAULT_NOTIFICATIONS_LANGUAGE = Language.ENGLISH;

    /**
     * Node names are compared with equals, so matching is exact and case-sensitive.
     */
    private static final String XML_NODE_NOTICES = "notices";
    private static final String XML_NODE_NOTICE = "notice";

    /**
     * Attribute on the notice element; the attachment type below uses the same text but is read
     * from attachment elements.
     */
    private static final String XML_NODE_NOTICE_TYPE = "type";
    private static final String XML_NODE_POSTING_START_DATE = "postingStartDate";
    private static final String XML_NODE_POSTING_END_DATE = "postingEndDate";
    /**
     * Each note element carries one message, with its language as an attribute and its title and
     * body as child elements.
     */
    private static final String XML_NODE_NOTE = "note";

    // child nodes
    private static final String XML_NODE_LANGUAGE = "language";
    private static final String XML_NODE_TITLE = "title";
    private static final String XML_NODE_BODY = "body";

    private static final String XML_NODE_ATTACHMENT = "attachment";
    private static final String XML_NODE_ATTACHMENT_TYPE = "type";
    /**
     * All lowercase, unlike the camelCase posting attributes; since the match is exact, the casing
     * must be the same in the XML.
     */
    private static final String XML_NODE_RELEASE_DATE = "releasedate";

    /**
     * Gets notification's title for given {@link Language}.
     */
    public static String getLocalizedTitle(ValbetraNotification notification,
            Language language) {

        // A null notification, a null message list and no matching language all give the same null
        // result.
        if (notification == null || notification.getMessages() == null) {
            return null;
        }

        for (ValbetraNotificationMessage message : notification.getMessages()) {

            // The first message with the requested language wins. A null language argument matches
            // a message whose language stayed null, for example a note with an unrecognised ISO
            // code.
            if (message.getLanguage() == language) {
                return message.getTitle();
            }
        }

        return null;
    }

    /**
     * Gets notification's body for given {@link Language}.
     */
    public static String getLocalizedBody(ValbetraNotification notification, Language language) {

        // Same lookup as getLocalizedTitle, but returns the body.
        if (notification == null || notification.getMessages() == null) {
            return null;
        }

        for (ValbetraNotificationMessage message : notification.getMessages()) {

            if (message.getLanguage() == language) {
                return message.getBody();
            }
        }

        return null;
    }

    /**
     * Parses raw XML and returns list of {@link ValbetraNotification} items.
     */
    public static List<ValbetraNotification> parseXml(String bulletinsXML) {

        // Null or empty input gives null, whereas a valid document with no notice elements gives
        // an empty list.
        if (bulletinsXML == null || bulletinsXML.isEmpty()) {
            return null;
        }

        Document notificationsDoc = XMLParser.parse(bulletinsXML);

        List<ValbetraNotification> notifications = new ArrayList<ValbetraNotification>();

        // get the first notices node
        Node noticesNode = null;
        NodeList childNodes = notificationsDoc.getChildNodes();

        // Only the document's direct children are scanned, and the first "notices" element is
        // used; any later ones are ignored.
        for (int i = 0; i < childNodes.getLength(); i++) {

            Node node = childNodes.item(i);

            if (node == null) {
                continue;
            }

            if (node.getNodeName().equals(XML_NODE_NOTICES)) {
                noticesNode = node;
                break;
            }
        }

        // A document without the notices root throws instead of returning an empty list.
        if (noticesNode == null) {
            throw new DOMException((short) 1, "Invalid schema");
        }

        // get all children nodes and process them
        childNodes = noticesNode.getChildNodes();

        // The child list can include text and whitespace nodes; anything not named "notice" is
        // skipped.
        for (int i = 0; i < childNodes.getLength(); i++) {

            Node node = childNodes.item(i);

            if (node.getNodeName().equals(XML_NODE_NOTICE)) {
                NamedNodeMap attributes = node.getAttributes();

                // The type, postingStartDate and postingEndDate attributes are expected on every
                // notice; the type text must be the exact name of an enum constant, otherwise
                // valueOf throws and the whole parse fails.
                ValbetraNotificationType notificationType = ValbetraNotificationType
                        .valueOf(attributes.getNamedItem(XML_NODE_NOTICE_TYPE).getNodeValue());

                // The posting dates use the same minute-precision, zone-suffixed pattern as the
                // release date.
                Date postingStartDate = DateFormatter.getDate(attributes
                        .getNamedItem(XML_NODE_POSTING_START_DATE).getNodeValue(),
                        "yyyy-MM-dd'T'HH:mmZZZ");
                Date postingEndDate = DateFormatter.getDate(attributes
                        .getNamedItem(XML_NODE_POSTING_END_DATE).getNodeValue(),
                        "yyyy-MM-dd'T'HH:mmZZZ");

                // parse notice node children
                List<ValbetraNotificationMessage> notificationMessages = getNotificationMessages(node);

                ValbetraNotification notification;

                // Only RELEASE notices get the subclass, with the release date and attachments
                // read from the same notice node; every other type becomes a plain notification.
                switch (notificationType) {
                    case RELEASE:
                        notification = new ValbetraReleaseNotification();
                        ((ValbetraReleaseNotification) notification).setReleaseDate(getReleaseDate(node));
                        ((ValbetraReleaseNotification) notification)
                                .setAttachments(getReleaseNotificationAttachments(node));
                        break;
                    default:
                        notification = new ValbetraNotification();
                        break;
                }

                // These fields are set after the switch so that both branches receive them.
                notification.setMessages(notificationMessages);
                notification.setPostingStartDate(postingStartDate);
                notification.setPostingEndDate(postingEndDate);
                notification.setType(notificationType);

                notifications.add(notification);
            }
        }

        return notifications;
    }

    /**
     * Parses raw XML and creates {@link ValbetraNotificationMessage} items.
     */
    private static List<ValbetraNotificationMessage> getNotificationMessages(Node notificationNode) {

        // One message is added per note element, in document order.
        List<ValbetraNotificationMessage> messages = new ArrayList<ValbetraNotificationMessage>();

        NodeList messagesNodes = notificationNode.getChildNodes();

        for (int i = 0; i < messagesNodes.getLength(); i++) {

            Node messagesNode = messagesNodes.item(i);

            if (messagesNode.getNodeName().equals(XML_NODE_NOTE)) {

                NamedNodeMap messageAttributes = messagesNode.getAttributes();

                ValbetraNotificationMessage notificationMessage = new ValbetraNotificationMessage();

                Node notificationMessageLanguage = messageAttributes
                        .getNamedItem(XML_NODE_LANGUAGE);
                // Without a language attribute the message's language stays unset; with an unknown
                // code it becomes null through LanguageUtils.
                if (notificationMessageLanguage != null) {
                    notificationMessage.setLanguage(LanguageUtils
                            .getLanguageFromIsoCode(notificationMessageLanguage.getNodeValue()));
                }

                NodeList messageNodeChildren = messagesNode.getChildNodes();

                for (int j = 0; j < messageNodeChildren.getLength(); j++) {

                    Node messageNodeChild = messageNodeChildren.item(j);

                    // Only the first child node's value is taken; an empty element has no child,
                    // so the field stays unset.
                    Node messageNodeValue = messageNodeChild.getChildNodes().item(0);

                    // If a note contains several title or body elements, the last one with content
                    // overwrites the earlier ones.
                    if (messageNodeValue != null && messageNodeChild.getNodeName().equals(XML_NODE_TITLE)) {
                        notificationMessage.setTitle(messageNodeValue.getNodeValue());
                    }

                    if (messageNodeValue != null && messageNodeChild.getNodeName().equals(XML_NODE_BODY)) {
                        notificationMessage.setBody(messageNodeValue.getNodeValue());
                    }
                }

                messages.add(notificationMessage);
            }
        }
        return messages;
    }

    /**
     * Parses raw XML and creates {@link ValbetraNotificationAttachment} for release notification type.
     */
    private static List<ValbetraNotificationAttachment> getReleaseNotificationAttachments(
            Node notificationNode) {

        List<ValbetraNotificationAttachment> attachments = new ArrayList<ValbetraNotificationAttachment>();

        NodeList childNodes = notificationNode.getChildNodes();

        for (int i = 0; i < childNodes.getLength(); i++) {

            Node node = childNodes.item(i);

            // Each attachment element becomes one attachment: its type comes from the attribute
            // and its URL from the element's first child value.
            if (node.getNodeName().equals(XML_NODE_ATTACHMENT)) {

                ValbetraNotificationAttachment attachment = new ValbetraNotificationAttachment();

                NamedNodeMap attributes = node.getAttributes();

                Node attachmentType = attributes.getNamedItem(XML_NODE_ATTACHMENT_TYPE);

                // The type is set only when the attribute exists and has a value.
                if (attachmentType != null && attachmentType.getNodeValue() != null) {
                    attachment.setType(attachmentType.getNodeValue());
                }

                Node urlNode = node.getChildNodes().item(0);

                if (urlNode != null) {
                    attachment.setUrl(urlNode.getNodeValue());
                }

                attachments.add(attachment);
            }
        }

        return attachments;
    }

    /**
     * Parses XML date and returns it as {@link Date}.
     */
    private static Date getReleaseDate(Node notificationNode) {

        // The first releasedate element with content decides the result; an empty one is skipped
        // and the search continues.
        NodeList childNodes = notificationNode.getChildNodes();

        for (int i = 0; i < childNodes.getLength(); i++) {

            Node node = childNodes.item(i);

            if (node.getNodeName().equals(XML_NODE_RELEASE_DATE)) {

                Node dateNode = node.getChildNodes().item(0);

                if (dateNode != null) {

                    // Unlike the posting dates, a release date that cannot be parsed is caught and
                    // becomes null instead of failing the parse.
                    try {
                        return DateFormatter.getDate(dateNode.getNodeValue(),
                                "yyyy-MM-dd'T'HH:mmZZZ");
                    } catch (Exception e) {
                        return null;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Returns notifications whose posting period contains the current date.
     */
    public static List<ValbetraNotification> getActiveNotifications(
            List<ValbetraNotification> allNotifications) {

        // Null input gives null output; entries in the list are dereferenced, so they must be
        // non-null.
        if (allNotifications == null) {
            return null;
        }
        List<ValbetraNotification> activeNotifications = new ArrayList<ValbetraNotification>();
        for (ValbetraNotification notification : allNotifications) {

            // A notification missing either posting date is never treated as active.
            if (notification.getPostingStartDate() != null
                    && notification.getPostingEndDate() != null) {

                // The current time is read per notification, so each one is compared against the
                // moment the loop reaches it.
                Date now = new Date();

                // Both bounds are inclusive: with a start of 10:00 and an end of 12:00, a check at
                // exactly 12:00 still keeps the notification.
                if (notification.getPostingStartDate().compareTo(now) <= 0
                        && notification.getPostingEndDate().compareTo(now) >= 0) {
                    activeNotifications.add(notification);
                }
            }
        }

        return activeNotifications;
    }

}
