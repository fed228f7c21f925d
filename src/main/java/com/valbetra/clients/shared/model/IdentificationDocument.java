/*
 * Persistent JDO record of one identification document belonging to a client. It holds the type,
 * the number, the issuer and the expiry date. The primary key is generated on first persist, and
 * the package-private constructor serves JDO.
 */
package com.valbetra.clients.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * An identification document of a client
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class IdentificationDocument implements Serializable {

    private static final long serialVersionUID = -2683559347290516134L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Links the document to its owner through the client's 32-character key rather than an object
     * reference.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String clientKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String documentType;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String documentId;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String issuingAuthority;

    /**
     * Kept as a Date with no column override, so its SQL type comes from the default mapping.
     */
    @Persistent
    private Date validUntil;

    // Needed due to JDO.
    IdentificationDocument() {
    }
}
