package com.valbetra.core.client.presenter.callback;

/**
 * Callback notified with a value
 * 
 * @param <T> the type of the value
 */
public interface NotificationCallback<T> {

    /**
     * Notifies the callback with the given value
     */
    void call(T value);

}
