/*
 * Stores the channel and channel-field values of one transaction and exposes them to the activity
 * feed, which records changes to the fields marked with CaptureChanges. The channel is held by its
 * encoded key string rather than as an object reference. The seven ChannelField values map
 * one-to-one onto seven string fields through setFieldValue and getFieldValue, so callers can read
 * and write them without naming each field.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The details of a transaction: the channel it was made through and the values of the channel fields.
 */
@PersistenceCapable(detachable = "true")
public class TransactionDetails implements Serializable, HasChannelFields, ActivityAuditableEntity {

    private static final long serialVersionUID = 8838592587526960553L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Only the channel's key is stored, so loading these details does not load the channel. The
     * 32-character length matches TransactionChannel's encoded key.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.TRANSACTION_CHANNEL)
    private String transactionChannelKey;

    /**
     * The savings account the funds of the transaction go to, if any
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String targetSavingsAccountKey;

    /**
     * This field and the six below each back one ChannelField value. Both switch statements must
     * be extended together whenever a value is added to the enum.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.IDENTIFIER)
    private String identifier;

    @Persistent
    @CaptureChanges(field = FieldChangeName.ACCOUNT_NAME)
    private String accountName;

    @Persistent
    @CaptureChanges(field = FieldChangeName.ACCOUNT_NUMBER)
    private String accountNumber;

    @Persistent
    @CaptureChanges(field = FieldChangeName.BANK_NUMBER)
    private String bankNumber;

    @Persistent
    @CaptureChanges(field = FieldChangeName.CHECK_NUMBER)
    private String checkNumber;

    @Persistent
    @CaptureChanges(field = FieldChangeName.ROUTING_NUMBER)
    private String routingNumber;

    @Persistent
    @CaptureChanges(field = FieldChangeName.RECEIPT_NUMBER)
    private String receiptNumber;

    public TransactionDetails() {
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityKey()}
     */
    @Override
    public String getEntityKey() {
        // Null until the details are persisted, since the key is generated by the UUID hex
        // strategy.
        return encodedKey;
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityName()}
     */
    @Override
    public String getEntityName() {
        // The encoded key also serves as the name, because the details have nothing else to
        // identify them.
        return encodedKey;
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityType()}
     */
    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.TRANSACTION_DETAILS;
    }

    /**
     * An empty key counts the same as null, so callers should use this rather than a plain null
     * check.
     */
    public boolean hasTransactionChannelKey() {
        return transactionChannelKey != null && !transactionChannelKey.isEmpty();
    }

    public String getTransactionChannelKey() {
        return transactionChannelKey;
    }

    /**
     * Writes the field that matches the given ChannelField, and a null value clears it. A null
     * field throws NullPointerException from the switch. An enum value with no case is silently
     * ignored.
     */
    @Override
    public void setFieldValue(TransactionChannel.ChannelField field, String value) {
        switch (field) {
            case IDENTIFIER:
                identifier = value;
                break;
            case ACCOUNT_NAME:
                accountName = value;
                break;
            case ACCOUNT_NUMBER:
                accountNumber = value;
                break;
            case BANK_NUMBER:
                bankNumber = value;
                break;
            case CHECK_NUMBER:
                checkNumber = value;
                break;
            case ROUTING_NUMBER:
                routingNumber = value;
                break;
            case RECEIPT_NUMBER:
                receiptNumber = value;
                break;
        }
    }

    /**
     * Reads through the same mapping as setFieldValue. The default branch returns null for a value
     * with no case, and a null field throws NullPointerException.
     */
    @Override
    public String getFieldValue(TransactionChannel.ChannelField field) {
        switch (field) {
            case IDENTIFIER:
                return identifier;
            case ACCOUNT_NAME:
                return accountName;
            case ACCOUNT_NUMBER:
                return accountNumber;
            case BANK_NUMBER:
                return bankNumber;
            case CHECK_NUMBER:
                return checkNumber;
            case ROUTING_NUMBER:
                return routingNumber;
            case RECEIPT_NUMBER:
                return receiptNumber;
            default:
                return null;
        }
    }
}
