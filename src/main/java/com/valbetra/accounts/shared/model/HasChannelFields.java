package com.valbetra.accounts.shared.model;

/**
 * Allows model objects to work with a {@link TransactionChannel}'s custom fields
 */
public interface HasChannelFields {

    /**
     * Channel field values are held as plain strings, keyed by ChannelField.
     */
    public void setFieldValue(TransactionChannel.ChannelField field, String value);

    public String getFieldValue(TransactionChannel.ChannelField field);
}
