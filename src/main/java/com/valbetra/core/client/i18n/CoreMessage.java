package com.valbetra.core.client.i18n;

import com.google.gwt.i18n.client.Messages;

/**
 * Localized core messages. On the server they are obtained through
 * {@code net.lightoze.gwt.i18n.client.LocaleFactory.get(CoreMessage.class)}.
 */
public interface CoreMessage extends Messages {

    @DefaultMessage("Yes")
    String yes();

    @DefaultMessage("No")
    String no();

}
