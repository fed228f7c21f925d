/*
 * Declares which template targets each kind of message recipient can serve, and checks whether a
 * given target is among them.
 */
package com.valbetra.notifications.shared.model;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * The recipients for the Message Template
 *
 */
public enum MessageTemplateRecipientType {

    CLIENT(MessageTemplateTargetType.CLIENT),
    CREDIT_OFFICER(MessageTemplateTargetType.CLIENT, MessageTemplateTargetType.GROUP),
    CUSTOM_FIELD(MessageTemplateTargetType.CLIENT, MessageTemplateTargetType.GROUP),
    GROUP_ROLE(MessageTemplateTargetType.GROUP);

    /**
     * Each constant gets its own list. The field initializer runs before the constructor body, so
     * the list already exists when the varargs targets are appended.
     */
    private List<MessageTemplateTargetType> availableForTargets = Lists.newArrayList();

    MessageTemplateRecipientType(MessageTemplateTargetType... availableFor) {
        for (MessageTemplateTargetType target : availableFor) {
            availableForTargets.add(target);
        }
    }

    /**
     * For example, CREDIT_OFFICER gives true for CLIENT or GROUP and false for LOANS.
     */
    public boolean isAvailableToTarget(MessageTemplateTargetType targetType) {
        return availableForTargets.contains(targetType);
    }

}
