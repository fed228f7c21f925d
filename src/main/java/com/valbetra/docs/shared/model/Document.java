package com.valbetra.docs.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A document attached to an entity (its holder)
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Document implements Serializable {

    private static final long serialVersionUID = 2217403926845301748L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String name;

    /**
     * The location of the file in the remote storage
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String location;

    /**
     * The key of the entity the document is attached to
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String documentHolderKey;

    /**
     * The type of the entity the document is attached to
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private OwnerType documentHolderType;

    // Needed due to JDO.
    Document() {
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getDocumentHolderKey() {
        return documentHolderKey;
    }

    public OwnerType getDocumentHolderType() {
        return documentHolderType;
    }
}
