/*
 * Persists a transaction channel with a generated key, a unique short id, a display name and an
 * activated flag that starts true. ChannelField lists the kinds of detail a transaction through a
 * channel can carry, and TransactionDetails maps each kind to a field of its own.
 */
package com.valbetra.accounts.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * A channel through which transactions are made (cash, cheque, bank transfer ...).
 */
@PersistenceCapable(detachable = "true")
public class TransactionChannel implements Serializable {

    private static final long serialVersionUID = -1316358016786946104L;

    /**
     * The details a transaction made through a channel can carry.
     */
    public enum ChannelField {
        IDENTIFIER,
        ACCOUNT_NAME,
        ACCOUNT_NUMBER,
        BANK_NUMBER,
        CHECK_NUMBER,
        ROUTING_NUMBER,
        RECEIPT_NUMBER
    }

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Must be unique across channels and is at most 32 characters in the database, the same size
     * as the generated key.
     */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id;

    @Persistent
    private String name;

    /**
     * New channels start active unless the flag is changed.
     */
    @Persistent
    private boolean activated = true;

    public TransactionChannel() {
    }

    /**
     * The encoded key stays null until the channel is persisted, when the UUID hex strategy fills
     * it.
     */
    public TransactionChannel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getName() {
        return name;
    }

    public boolean isActivated() {
        return activated;
    }
}
