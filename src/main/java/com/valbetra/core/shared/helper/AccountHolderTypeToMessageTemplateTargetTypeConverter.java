package com.valbetra.core.shared.helper;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.notifications.shared.model.MessageTemplateTargetType;

import java.util.HashSet;
import java.util.Set;

/**
 * Converts an {@see AccountHolderType} to the corresponding {@link MessageTemplateTargetType}}
 */
public final class AccountHolderTypeToMessageTemplateTargetTypeConverter {

    private AccountHolderTypeToMessageTemplateTargetTypeConverter() {
    }

    /**
     * Gets the associated {@link MessageTemplateTargetType}-s for a specified account holder type
     * 
     * @param type {@link AccountHolderType} value
     * @return the set containing the derived {@link MessageTemplateTargetType}-s
     */
    public static Set<MessageTemplateTargetType> getAssociatedTypes(final AccountHolderType type) {
        // A new HashSet is built on every call, so callers may change it freely. On return it
        // always holds exactly one element.
        final Set<MessageTemplateTargetType> result = new HashSet<MessageTemplateTargetType>();
        switch (type) {
            case CLIENT:
                result.add(MessageTemplateTargetType.CLIENT);
                break;
            case GROUP:
                result.add(MessageTemplateTargetType.GROUP);
                break;
            // A holder type with no mapping fails here instead of returning an empty set.
            default:
                throw new IllegalStateException(type + "Unknown MessageTemplateTargetType for AccountHolderType: "
                        + type);
        }
        return result;
    }
}
