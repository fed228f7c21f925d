/*
 * Holds a named client or group type as a JDO-persistent record that is read-only here, since it
 * has only getters. The key is generated as a 32-character hex UUID on persist, and the account
 * holder type ties the role to the kind of holder it applies to.
 */
package com.valbetra.core.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A type of client or group (e.g. "Individual", "Company"), for the account holder type it applies to.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class ClientRole implements Serializable {

    private static final long serialVersionUID = -5937315287611049331L;

    /**
     * No setter, so the value comes only from the persistence layer.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String name;

    @Persistent
    private AccountHolderType clientType;

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getName() {
        return name;
    }

    public AccountHolderType getClientType() {
        return clientType;
    }
}
