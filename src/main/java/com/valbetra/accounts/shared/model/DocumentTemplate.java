/*
 * Persists a named, typed document template with its creation and last-modified dates under a
 * generated UUID-hex key; the class has only a public no-argument constructor and no accessors.
 */
package com.valbetra.accounts.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A document template (contract, receipt ...) of a product, mapped to its product through the
 * DOCUMENTTEMPLATEMAPPING join table.
 */
@PersistenceCapable(detachable = "true")
public class DocumentTemplate implements Serializable {

    private static final long serialVersionUID = 2950102564633413823L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String name;

    @Persistent
    private DocumentTemplateType type;

    /**
     * With is-second-class set to false, DataNucleus keeps the Date as a plain value rather than a
     * change-tracking wrapper, so a change must assign a new Date instead of mutating the stored
     * one.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    public DocumentTemplate() {
    }
}
